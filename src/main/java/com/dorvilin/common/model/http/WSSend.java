/*
 * Message model that adds an arbitrary accept payload to the type, key and optional nonce handed
 * to WSEntity's constructors.
 */
package com.dorvilin.common.model.http;

public class WSSend extends WSEntity{

    private Object accept ;

    public WSSend() {
    }

    public WSSend(String type, String key, Object accept) {
        super(type, key);
        this.accept = accept;
    }

    public WSSend(String type, String key, String nonce, Object accept) {
        super(type, key, nonce);
        this.accept = accept;
    }

    public Object getAccept() {
        return accept;
    }

    public void setAccept(Object accept) {
        this.accept = accept;
    }

}
