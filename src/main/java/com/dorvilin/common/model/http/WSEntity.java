/*
 * A WebSocket message made of a type, a key and a nonce, with constructors for the two-field and
 * three-field forms. It is Serializable and has no logic beyond the accessors.
 */
package com.dorvilin.common.model.http;

import java.io.Serializable;

/**
 * WebSocket 消息
 * The type field is the message type, key the identifier, and nonce a random string.
 */
public class WSEntity implements Serializable {

    private String type;

    private String key;

    private String nonce;

    /**
     * The no-argument constructor leaves every field null.
     */
    public WSEntity() {
    }

    /**
     * This constructor leaves nonce null; use the three-argument form when a nonce is needed.
     */
    public WSEntity(String type, String key) {
        this.type = type;
        this.key = key;
    }

    public WSEntity(String type, String key, String nonce) {
        this.type = type;
        this.key = key;
        this.nonce = nonce;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
