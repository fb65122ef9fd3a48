/*
 * Holds a bitmap record with its content and name and converts it to and from one text line.
 * Packing appends the BMP mark after DData's own output, then the number, the content and the
 * name, then CRLF. Unpacking reads the number, content and name from positions 0 to 2.
 */
package com.dorvilin.common.model.device.bitmap;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

@DataClass(mark = "BMP", ignorePublicField = "code,last")
public class DBitMapV1<T extends DBitMapV1> extends DData<T> implements DBitMap<T> {

    /**
     * 图片内容
     */
    @PublicField(type = 70,index = 2)
    private String bmp ;

    /**
     * 图片名称
     */
    @PublicField(type = 7,index = 3)
    private String name ;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // The name is written with to_append_text and read back with toText. The content uses the
        // plain to_append and toString pair.
        return super.Public_Package_No_Reflex()
                .append(to_append("BMP"))
                .append(to_append(no()))
                .append(to_append(getBmp()))
                .append(to_append_text(getName()))
                .append("\r\n") ;
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        setNo(toInteger(all_fields, 0))
                .setBmp(toString(all_fields,1))
                .setName(toText(all_fields,2));
        return (T) this;
    }

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    @Override
    public String getBmp() {
        return bmp;
    }

    public T setBmp(String bmp) {
        this.bmp = bmp;
        return (T) this;
    }
}
