/*
 * Describes one picture by its url, its thumbnail and a type string documented as 0 for main and 1
 * for secondary. Each setter returns this, so a picture can be built in one chained expression.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

public class DPricture extends FieldModel {
    @ApiModelProperty(value = "文件地址",name = "url")
    private String url;
    @ApiModelProperty(value = "缩略图",name = "thumbnail")
    private String thumbnail;
    /**
     * Stored as text, so callers pass the codes as strings such as "0" or "1", not as numbers.
     */
    @ApiModelProperty(value = "图片类型",name = "type",example = "0-主图,1-副图")
    private String type;

    public String getUrl() {
        return url;
    }

    public DPricture setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public DPricture setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public String getType() {
        return type;
    }

    public DPricture setType(String type) {
        this.type = type;
        return this;
    }
}
