/*
 * Pairs one decoded Server-protocol value with the text still left after it, which the superclass
 * holds; obj is an Object, so the caller casts it.
 */
package com.dorvilin.common.model.device._inner;

/**
 * @Description Server协议解包结果
 * The value read and the content left.
 **/
public class ServerUnPackageObject extends ServerUnPackage {

    private Object obj;

    public ServerUnPackageObject() {
    }

    public ServerUnPackageObject(String surplusContent, Object obj) {
        super(surplusContent);
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
