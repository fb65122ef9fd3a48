/*
 * Result of cutting a piece off Server-protocol text: subString holds the piece that was cut, and
 * the superclass keeps what follows it for the next read.
 */
package com.dorvilin.common.model.device._inner;

/**
 * @Description Server协议截取
 * The piece taken and the content left.
 **/
public class ServerUnPackageSubstring extends ServerUnPackage {

    private String subString;

    public ServerUnPackageSubstring() {
    }

    public ServerUnPackageSubstring(String surplusContent, String subString) {
        super(surplusContent);
        this.subString = subString;
    }

    public String getSubString() {
        return subString;
    }

    public void setSubString(String subString) {
        this.subString = subString;
    }
}
