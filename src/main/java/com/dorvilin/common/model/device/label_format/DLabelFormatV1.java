/*
 * Label format record marked LAT that extends DData and packs no(), its name and pf in a fixed
 * order. Unpacking reads them back from the same positions, so both methods must change together.
 */
package com.dorvilin.common.model.device.label_format;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

@DataClass(mark = "LAT",ignorePublicField = "code,last")
public class DLabelFormatV1<T extends  DLabelFormatV1> extends DData<T> implements DLabelFormat<T> {

    @PublicField(index = 2,type = 7)
    private String name ;

    @PublicField(index = 3,type = 70)
    private String pf;


    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // The name goes through to_append_text rather than to_append, matching the toText read on
        // unpack.
        return super.Public_Package_No_Reflex().append(to_append("LAT"))
                .append(to_append(no()))
                .append(to_append_text(getName()))
                .append(to_append(getPf()))
                .append("\r\n");
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Positions 0, 1 and 2 feed setNo, the name and pf, the order in which they follow the LAT
        // marker when packed.
        setNo(toInteger(all_fields,0))
                .setName(toText(all_fields,1))
                .setPf(toString(all_fields,2));
        return (T)this;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns this cast to T so calls chain in the subclass's own type.
     */
    public T setName(String name) {
        this.name = name;
        return (T)this;
    }

    @Override
    public String getPf() {
        return pf;
    }

    public T setPf(String pf) {
        this.pf = pf;
        return (T)this;
    }
}
