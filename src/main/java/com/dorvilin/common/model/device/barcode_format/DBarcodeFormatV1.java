/*
 * Maps a V1 barcode-format record to and from its text line. Public_Package_No_Reflex appends the
 * BAR mark and the six fields in index order, and Public_UnPackage_No_Reflex reads them back by
 * position from a split line. The @PublicField indexes 1 to 6 give that same order, and the
 * DataClass annotation leaves out code and last.
 */
package com.dorvilin.common.model.device.barcode_format;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

/**
 * V1版条码
 * One BAR line of no, format, check, nConst1, nConst2 and dis.
 */
@DataClass(mark = "BAR", ignorePublicField = "code,last")
public class DBarcodeFormatV1<T extends DBarcodeFormatV1> extends DData<T> implements DBarcodeFormat<T> {

    /**
     * 条码格式
     */
    @PublicField(type = 1, index = 2)
    private Integer format;

    /**
     * 校验码
     */
    @PublicField(type = 1, index = 3)
    private Integer check;

    /**
     * no_const1
     */
    @PublicField(type = 1, index = 4)
    private Integer nConst1;

    /**
     * no_const2
     */
    @PublicField(type = 1, index = 5)
    private Integer nConst2;

    /**
     * 描述
     */
    @PublicField(type = 7, index = 6)
    private String dis;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // Appends to whatever the parent builder holds: first the BAR mark, then the fields by
        // @PublicField index. dis, the only type-7 field, goes through to_append_text while the
        // others use to_append, and CRLF ends the line.
        return super.Public_Package_No_Reflex()
                .append(to_append("BAR"))
                .append(to_append(no()))
                .append(to_append(getFormat()))
                .append(to_append(getCheck()))
                .append(to_append(getnConst1()))
                .append(to_append(getnConst2()))
                .append(to_append_text(getDis()))
                .append("\r\n");
    }

    /**
     * Index 0 is no, 1 to 4 are format, check, nConst1 and nConst2, and 5 is dis.
     */
    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Positions are one lower than the @PublicField indexes, e.g. format has index 2 and is
        // read from all_fields[1]. This order must match the appends in Public_Package_No_Reflex,
        // or the fields shift.
        setNo(toInteger(all_fields, 0))
                .setFormat(toInteger(all_fields, 1))
                .setCheck(toInteger(all_fields, 2))
                .setnConst1(toInteger(all_fields, 3))
                .setnConst2(toInteger(all_fields, 4))
                .setDis(toText(all_fields, 5));
        return (T) this;
    }

    @Override
    public Integer getFormat() {
        return format;
    }

    /**
     * Setters return this as T, so a subclass can chain its own setters after them.
     */
    public T setFormat(Integer format) {
        this.format = format;
        return (T) this;
    }

    @Override
    public Integer getCheck() {
        return check;
    }

    public T setCheck(Integer check) {
        this.check = check;
        return (T) this;
    }

    @Override
    public Integer getnConst1() {
        return nConst1;
    }

    public T setnConst1(Integer nConst1) {
        this.nConst1 = nConst1;
        return (T) this;
    }

    @Override
    public Integer getnConst2() {
        return nConst2;
    }

    public T setnConst2(Integer nConst2) {
        this.nConst2 = nConst2;
        return (T) this;
    }

    @Override
    public String getDis() {
        return dis;
    }

    public T setDis(String dis) {
        this.dis = dis;
        return (T) this;
    }
}
