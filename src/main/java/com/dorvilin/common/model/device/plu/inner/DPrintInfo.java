/*
 * One print slot as a chainable bean: a DPrintType, a DPrintBarcode and an integer sign, with each
 * setter returning this.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

/**
 * One receipt slot of DPrint: print type, barcode and sign.
 */
public class DPrintInfo extends FieldModel {

    /**
     * Type and barcode are nested objects here, unlike the flat Integer columns that DPrintV2 uses
     * for the same slot data.
     */
    @ApiModelProperty(value = "打印类型",name = "type")
    private DPrintType type;

    @ApiModelProperty(value = "打印条码",name = "barcode")
    private DPrintBarcode barcode;

    @ApiModelProperty(value = "标识",name = "sign")
    private Integer sign;

    public DPrintType getType() {
        return type;
    }

    public DPrintInfo setType(DPrintType type) {
        this.type = type;
        return this;
    }

    public DPrintBarcode getBarcode() {
        return barcode;
    }

    public DPrintInfo setBarcode(DPrintBarcode barcode) {
        this.barcode = barcode;
        return this;
    }

    public Integer getSign() {
        return sign;
    }

    public DPrintInfo setSign(Integer sign) {
        this.sign = sign;
        return this;
    }
}
