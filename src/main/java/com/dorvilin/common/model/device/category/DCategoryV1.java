/*
 * Models a category record with a name, a dept number and a DPrintV2 print setting, and converts
 * it to and from one text line. Packing appends the CLS mark after DData's output, then the
 * number, the name as text and the dept. It then appends the six print values in the order type1,
 * barcode1, sign1, type2, barcode2, sign2, and ends with CRLF. Unpacking reads the same nine
 * values from positions 0 to 8 and rebuilds the print setting.
 */
package com.dorvilin.common.model.device.category;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;
import com.dorvilin.common.model.device.plu.module.DPrintV2;

import java.util.Objects;

@DataClass(mark = "CLS")
public class DCategoryV1<T extends DCategoryV1> extends DData<T> implements DCategory<T> {

    /**
     * 部门名称
     */
    @PublicField(type = 7, index = 2)
    private String name;

    /**
     * 所属部门
     */
    @PublicField(type = 1, index = 3)
    private Integer dept;

    /**
     * 打印设置
     */
    @PublicField(type = 60, field_class = DPrintV2.class, index = 4, field_length = 6)
    private DPrintV2 print;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // print() is used instead of getPrint(), so a record with no print setting still packs,
        // using whatever values a fresh DPrintV2 holds.
        return super.Public_Package_No_Reflex()
                .append(to_append("CLS"))
                .append(to_append(no()))
                .append(to_append_text(getName()))
                .append(to_append(getDept()))
                .append(to_append(print().getType1()))
                .append(to_append(print().getBarcode1()))
                .append(to_append(print().getSign1()))
                .append(to_append(print().getType2()))
                .append(to_append(print().getBarcode2()))
                .append(to_append(print().getSign2()))
                .append("\r\n") ;
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Positions 3 to 8 map to the print values in packing order. Any earlier print object is
        // replaced with a new one, not updated.
        setNo(toInteger(all_fields, 0))
                .setName(toText(all_fields, 1))
                .setDept(toInteger(all_fields, 2))
                .setPrint(new DPrintV2<>().setType1(toInteger(all_fields, 3))
                        .setBarcode1(toInteger(all_fields, 4))
                        .setSign1(toInteger(all_fields, 5))
                        .setType2(toInteger(all_fields, 6))
                        .setBarcode2(toInteger(all_fields, 7))
                        .setSign2(toInteger(all_fields, 8)));
        return (T) this;
    }

    public DPrintV2 print() {
        // A null print gives a new DPrintV2 on every call. That object is not stored, so
        // getPrint() still returns null.
        return Objects.nonNull(print) ? print : new DPrintV2();
    }

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    @Override
    public Integer getDept() {
        return dept;
    }

    public T setDept(Integer dept) {
        this.dept = dept;
        return (T) this;
    }

    @Override
    public DPrintV2 getPrint() {
        return print;
    }

    public T setPrint(DPrintV2 print) {
        this.print = print;
        return (T) this;
    }
}
