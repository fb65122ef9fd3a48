/*
 * A salesperson job title, written and read as one SAJ line. Packing appends the SAJ mark, no and
 * name after the superclass output and ends the line with CRLF. Unpacking reads the same values
 * back from the split fields.
 */
package com.dorvilin.common.model.device.salejob;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

/**
 * 营业员职称
 * One SAJ line of no and name.
 */
@DataClass(mark = "SAJ", ignorePublicField = "code,last")
public class DSaleJobV1<T extends DSaleJobV1> extends DData<T> implements DSaleJob<T> {

    /**
     * 职称名称
     */
    @PublicField(type = 7, index = 2)
    private String name;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // The field order here must match the indexes that Public_UnPackage_No_Reflex reads, or a
        // round trip shifts no and name.
        return super.Public_Package_No_Reflex()
                .append(to_append("SAJ"))
                .append(to_append(no()))
                .append(to_append_text(getName()))
                .append("\r\n");
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Array index 0 is no and 1 is name, one less than name's @PublicField index 2.
        setNo(toInteger(all_fields, 0))
                .setName(toText(all_fields, 1));
        return (T) this;
    }

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }
}
