/*
 * contents_copyOfRange returns one of these in DAIFeature.un_package_method, which reads the first
 * taken piece as one column's text; the superclass keeps the rest for the next field.
 */
package com.dorvilin.common.model.device._inner;

/**
 * @Description 公开协议拆分数据
 * The pieces taken and the pieces left.
 **/
public class PublicUnPackageArray extends PublicUnPackage {

    private String[] contents;

    public PublicUnPackageArray() {
    }

    public PublicUnPackageArray(String[] surplusContents, String[] contents) {
        super(surplusContents);
        this.contents = contents;
    }

    public String[] getContents() {
        return contents;
    }

    public void setContents(String[] contents) {
        this.contents = contents;
    }
}
