/*
 * Holds the remaining content of a server-protocol packet as a single string, set through the
 * constructor or the setter.
 */
package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.model.inter.GJSONModel;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description Server协议未包装数据
 **/
public class ServerUnPackage implements GJSONModel {

    /**
     * One string here, where the public-protocol counterpart keeps an array of pieces.
     */
    @ApiModelProperty(value = "剩余数据包内容", name = "surplusContent")
    private String surplusContent;

    public ServerUnPackage() {
    }

    public ServerUnPackage(String surplusContent) {
        this.surplusContent = surplusContent;
    }

    public String getSurplusContent() {
        return surplusContent;
    }

    public void setSurplusContent(String surplusContent) {
        this.surplusContent = surplusContent;
    }
}
