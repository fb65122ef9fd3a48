/*
 * Font record marked FNT whose single fnt string is written after the inherited package output and
 * read back from the first unpacked field.
 */
package com.dorvilin.common.model.device.font;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;

@DataClass(mark = "FNT",ignorePublicField = "code,last")
public class DFontV1<T extends  DFontV1> implements DFont<T>{

    // 字体名称
    @PublicField(index = 2,type = 70)
    private String fnt;


    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // Appends the FNT marker and the font name to the parent output, then ends the record with
        // CRLF.
        return DFont.super.Public_Package_No_Reflex()
                .append(to_append("FNT"))
                .append(to_append(getFnt()))
                .append("\r\n");
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Only position 0 is read, as the font name; any further fields are ignored.
        setFnt(toString(all_fields,0));
        return (T)this;
    }

    @Override
    public String getFnt() {
        return fnt;
    }

    public DFontV1<T> setFnt(String fnt) {
        this.fnt = fnt;
        return this;
    }
}
