/*
 * Short-page formwork record tagged SGF with a number, a name and a list of short-page numbers.
 * Packing appends one CRLF-terminated SGF line after the DData base output. Unpacking reads the
 * number, name and list from array positions 0, 1 and 2.
 */
package com.dorvilin.common.model.device.shortpage_formwork;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

import java.util.List;

@DataClass(mark = "SGF")
public class DShortPageFormworkV1<T extends DShortPageFormworkV1> extends DData<T> implements DShortPageFormwork<T> {

    @PublicField(index = 2,type = 7)
    private String name; // 名称
    /**
     * Holds short-page numbers, written as one list field by to_append_list and parsed back by
     * toIntegerList.
     */
    @PublicField(index = 3,type = 8,list_type = 1)
    private List<Integer> shortPages;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        return super.Public_Package_No_Reflex()
                .append(to_append("SGF"))
                .append(to_append(no()))
                .append(to_append_text(getName()))
                .append(to_append_list(getShortPages()))
                .append("\r\n");
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Mirrors the packing order: number at position 0, name at 1, short-page list at 2.
        setNo(toInteger(all_fields,0))
                .setName(toText(all_fields,1))
                .setShortPages(toIntegerList(all_fields,2))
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

    public List<Integer> getShortPages() {
        return shortPages;
    }

    public T setShortPages(List<Integer> shortPages) {
        this.shortPages = shortPages;
        return (T) this;
    }
}
