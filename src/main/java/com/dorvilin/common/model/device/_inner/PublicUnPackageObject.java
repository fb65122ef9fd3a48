/*
 * Pairs one decoded value with the public-protocol pieces that remain, which the superclass holds;
 * obj is an Object, so callers cast it to the type they expect.
 */
package com.dorvilin.common.model.device._inner;

/**
 * @Description 公开协议解包结果
 * The value read and the pieces left.
 **/
public class PublicUnPackageObject extends PublicUnPackage {

    private Object obj;

    public PublicUnPackageObject() {
    }

    public PublicUnPackageObject(String[] surplusContents, Object obj) {
        super(surplusContents);
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
