/*
 * Holds one numbered parameter value and converts it to and from one text line. Packing appends
 * the TMS mark after DData's output, then the number and the value, then CRLF. Unpacking reads the
 * number and the value from positions 0 and 1.
 */
package com.dorvilin.common.model.device.data_parameter;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

@DataClass(mark = "TMS", ignorePublicField = "code,last")
public class DDataParameterV1<T extends DDataParameterV1> extends DData<T> implements DDataParameter<T> {

    /**
     * 参数值
     */
    @PublicField(type = 1, index = 2)
    private Integer value ;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        return super.Public_Package_No_Reflex()
                .append(to_append("TMS"))
                .append(to_append(no()))
                .append(to_append(getValue()))
                .append("\r\n") ;
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Both positions are parsed with toInteger. The calls chain because setNo and setValue
        // each return this as T.
        setNo(toInteger(all_fields, 0))
                .setValue(toInteger(all_fields, 1)) ;
        return (T) this;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public T setValue(Integer value) {
        this.value = value;
        return (T) this;
    }
}
