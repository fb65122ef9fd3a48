/*
 * Text-parameter record tagged TMT that holds a number and one text value. Packing appends one
 * CRLF-terminated TMT line after the DData base output, and unpacking reads the number and value
 * from positions 0 and 1.
 */
package com.dorvilin.common.model.device.text_parameter;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

/**
 * The annotation lists code and last under ignorePublicField, and this class's own pack and unpack
 * methods neither write nor read them.
 */
@DataClass(mark = "TMT",ignorePublicField = "code,last")
public class DTextParameterV1<T extends DTextParameterV1> extends DData<T> implements DTextParameter<T> {

    @PublicField(index = 2,type = 7)
    private String value;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        return super.Public_Package_No_Reflex()
                .append(to_append("TMT"))
                .append(to_append(no()))
                .append(to_append_text(getValue()))
                .append("\r\n");
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        setNo(toInteger(all_fields,0)).setValue(toText(all_fields,1));
        return (T) this;
    }

    @Override
    public String getValue() {
        return value;
    }

    public T setValue(String value) {
        this.value = value;
        return (T) this;
    }
}
