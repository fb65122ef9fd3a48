package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * AI 商品类型：在 PLU 行中只占一列，写成一个不含分隔符的值
 */
public class DAIType extends FieldModel<DAIType> {

    @ApiModelProperty(value = "商品类型：0-普通商品（默认）；1-AI商品 (训练过的商品)；2-AI待训练商品(用户创建商品)",name = "type")
    private Integer type;

    public DAIType() {
    }

    public DAIType(Integer type) {
        this.type = type;
    }

    /**
     * One token, with no tab and no line end: the type, or empty when unset.
     */
    @Override
    public StringBuilder Public_Package_No_Reflex() {
        return super.Public_Package_No_Reflex().append(Objects.nonNull(type) ? type : "");
    }

    /**
     * Reads the token that Public_Package_No_Reflex writes. A blank token leaves the type unset;
     * a non-numeric one throws NumberFormatException.
     */
    @Override
    public DAIType Public_UnPackage_No_Reflex(String content) {
        this.type = StringUtils.isNotBlank(content) ? Integer.valueOf(content.trim()) : null;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public DAIType setType(Integer type) {
        this.type = type;
        return this;
    }
}
