/*
 * Short-page record tagged SCG with a number, a name and a list of PLU numbers. Packing appends
 * one CRLF-terminated SCG line after whatever the DData base produces. Unpacking reads the number,
 * name and list from array positions 0, 1 and 2.
 */
package com.dorvilin.common.model.device.shortpage;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

import java.util.List;

@DataClass(mark = "SCG")
public class DShortPageV1<T extends DShortPageV1> extends DData<T> implements DShortPage<T> {

    @PublicField(index = 2,type = 7)
    private String name; // 名称
    /**
     * Written with to_append_list and read back with toIntegerList, so the whole list travels as a
     * single field.
     */
    @PublicField(index = 3,type = 8,list_type = 1)
    private List<Integer> pluNos;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        return super.Public_Package_No_Reflex()
                .append(to_append("SCG"))
                .append(to_append(no()))
                .append(to_append_text(getName()))
                .append(to_append_list(getPluNos()))
                .append("\r\n");
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Positions here run one below the PublicField indexes: number at 0, name at 1, PLU list
        // at 2.
        setNo(toInteger(all_fields,0))
                .setName(toText(all_fields,1))
                .setPluNos(toIntegerList(all_fields,2))
        ;
        return (T) this;
    }

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    public List<Integer> getPluNos() {
        return pluNos;
    }

    public T setPluNos(List<Integer> pluNos) {
        this.pluNos = pluNos;
        return (T) this;
    }
}
