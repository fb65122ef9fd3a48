/*
 * Carries the remaining pieces of a public-protocol packet as a plain array, set through the
 * constructor or the setter.
 */
package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.model.inter.GJSONModel;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 公开协议未包装数据
 **/
public class PublicUnPackage implements GJSONModel {

    @ApiModelProperty(value = "剩余数据包内容", name = "surplusContents")
    private String[] surplusContents;

    public PublicUnPackage() {
    }

    /**
     * Stores the array it is given, so later changes to that array show here.
     */
    public PublicUnPackage(String[] surplusContents) {
        this.surplusContents = surplusContents;
    }

    public String[] getSurplusContents() {
        return surplusContents;
    }

    public void setSurplusContents(String[] surplusContents) {
        this.surplusContents = surplusContents;
    }
}
