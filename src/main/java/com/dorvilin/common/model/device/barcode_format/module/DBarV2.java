/*
 * One version-2 barcode entry made of a field group number and a field content value, both
 * nullable. sno() and scontent() return plain ints that fall back to 0 when a field is null.
 */
package com.dorvilin.common.model.device.barcode_format.module;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModel;

import java.util.Objects;

@ApiModel(value = "V2条码内容格式")
@DataClass()
public class DBarV2 extends FieldModel {

    /**
     * 字段分组
     */
    @PublicField(type = 1, index = 1)
    private Integer sno;

    /**
     * 字段内容
     */
    @PublicField(type = 1, index = 2, defaultVal = "0")
    private Integer scontent;

    /**
     * For example, on a new DBarV2 with nothing set, this returns 0 while getSno() returns null.
     */
    public int sno() {
        return Objects.nonNull(sno) ? sno : 0;
    }
    public int scontent() {
        return Objects.nonNull(scontent) ? scontent : 0;
    }

    public Integer getSno() {
        return sno;
    }

    public DBarV2 setSno(Integer sno) {
        this.sno = sno;
        return this;
    }

    public Integer getScontent() {
        return scontent;
    }

    public DBarV2 setScontent(Integer scontent) {
        this.scontent = scontent;
        return this;
    }
}
