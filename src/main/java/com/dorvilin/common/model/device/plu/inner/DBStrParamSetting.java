/*
 * Adds a string content field to DBParamSetting. setContent returns the self-typed subclass T, so
 * settings can be built by chained calls.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

public class DBStrParamSetting<T extends DBStrParamSetting> extends DBParamSetting<T>{

    /**
     * Fastjson reads and writes this field under the short key d, not under content.
     */
    @ApiModelProperty(value = "内容",name = "content")
    @JSONField(name = "d")
    private String content;


    public DBStrParamSetting() {}

    public DBStrParamSetting(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public T setContent(String content) {
        this.content = content;
        return (T)this;
    }
}
