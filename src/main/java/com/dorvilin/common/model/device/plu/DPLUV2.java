/*
 * Extends DPLUV1 with a central library number, a central library name and an AI type code, each a
 * plain field with a getter and setter. Parsing compressed strings is left entirely to the DPLUV1
 * constructor.
 */
package com.dorvilin.common.model.device.plu;

import io.swagger.annotations.ApiModelProperty;

public class DPLUV2 extends DPLUV1<DPLUV2> {

    @ApiModelProperty(value = "中央商品库No",name = "centralPluNo")
    private String centralPluNo;

    @ApiModelProperty(value = "中央商品库名称",name = "centralPluName")
    private String centralPluName;

    @ApiModelProperty(value = "商品类型：0-普通商品（默认）；1-AI商品 (训练过的商品)；2-AI待训练商品(用户创建商品)",name = "aiType")
    private Integer aiType;

    /**
     * Always treats the input as base64, so it is the same as new DPLUV2(data, true).
     */
    public static DPLUV2 unzipParse(String data){
        return new DPLUV2(data,true);
    }

    public DPLUV2(){
        super();
    }

    /**
     * 压缩串解析为实例对象
     * @param data
     * @param base64    true 原串为base64串
     */
    public DPLUV2(String data, boolean base64){
        // This constructor itself sets none of the three fields declared in this class.
        super(data,base64);
    }


    public String getCentralPluNo() {
        return centralPluNo;
    }

    public void setCentralPluNo(String centralPluNo) {
        this.centralPluNo = centralPluNo;
    }

    public String getCentralPluName() {
        return centralPluName;
    }

    public void setCentralPluName(String centralPluName) {
        this.centralPluName = centralPluName;
    }

    public Integer getAiType() {
        return aiType;
    }

    public void setAiType(Integer aiType) {
        this.aiType = aiType;
    }
}
