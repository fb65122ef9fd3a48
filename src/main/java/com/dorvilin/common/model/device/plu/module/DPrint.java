/*
 * Groups an item's print data: two print records and one bitmap setting, each set through a setter
 * that returns this for chaining. The class only holds these values, and nothing in it links the
 * bitmap to either record.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.model.device.plu.inner.DBitmap;
import com.dorvilin.common.model.device.plu.inner.DPrintInfo;
import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

@Deprecated
public class DPrint extends FieldModel {

    @ApiModelProperty(value = "单据1",name = "printInfo1")
    private DPrintInfo printInfo1;

    @ApiModelProperty(value = "单据2",name = "printInfo2")
    private DPrintInfo printInfo2;

    /**
     * A DBitmap carries its data as string content, which fastjson serializes under the key d.
     */
    @ApiModelProperty(value = "位图信息",name = "bitmap")
    private DBitmap bitmap;


    public DPrintInfo getPrintInfo1() {
        return printInfo1;
    }

    public DPrint setPrintInfo1(DPrintInfo printInfo1) {
        this.printInfo1 = printInfo1;
        return this;
    }

    public DPrintInfo getPrintInfo2() {
        return printInfo2;
    }

    public DPrint setPrintInfo2(DPrintInfo printInfo2) {
        this.printInfo2 = printInfo2;
        return this;
    }

    public DBitmap getBitmap() {
        return bitmap;
    }

    public DPrint setBitmap(DBitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }
}
