/*
 * Shortcut-key record tagged SCP that holds page, index, PLU, number, name and board.
 * Public_Package_No_Reflex writes one CRLF-terminated SCP line in PublicField index order.
 * Public_UnPackage_No_Reflex reads the same fields from array positions 0 to 5, each one below its
 * PublicField index. Setters return the instance cast to T so calls can be chained, and setBoard
 * normalises its input through BarcodeScale.
 */
package com.dorvilin.common.model.device.shortkey;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.em.BarcodeScale;

@DataClass(mark = "SCP")
public class DShortKeyV1<T extends DShortKeyV1> implements DShortKey<T> {

    @PublicField(index = 1,type = 1)
    private Integer page;
    @PublicField(index = 2,type = 1)
    private Integer index;
    @PublicField(index = 3,type = 1)
    private Integer plu;
    @PublicField(index = 4,type = 1,defaultVal ="0")
    private Integer no;
    @PublicField(index = 5,type = 7,defaultVal = "SK1")
    private String name;
    @PublicField(index = 6,type = 1,defaultVal ="1")
    private Integer board;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // prepose() runs before any getter is read, so whatever it sets is included in the line.
        // Unlike the DData-based types, nothing from a superclass is prepended.
        prepose();
        return new StringBuilder()
                .append(to_append("SCP"))
                .append(to_append(getPage()))
                .append(to_append(getIndex()))
                .append(to_append(getPlu()))
                .append(to_append(no()))
                .append(to_append_text(getName()))
                .append(to_append(getBoard()))
                .append("\r\n");
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Each array position feeds one setter. name passes "SK1" as the fallback, matching its
        // annotation default, and board goes through setBoard's normalisation.
        this.setPage(toInteger(all_fields,0))
                .setIndex(toInteger(all_fields,1))
                .setPlu(toInteger(all_fields,2))
                .setNo(toInteger(all_fields,3))
                .setName(toText(all_fields,4,"SK1"))
                .setBoard(toInteger(all_fields,5))
        ;
        // Unchecked cast that holds only when the runtime class is T, as with a subclass that
        // declares itself as T.
        return (T)this;
    }

    @Override
    public Integer getPage() {
        return page;
    }

    @Override
    public T setPage(Integer page) {
        this.page = page;
        return (T)this;
    }

    @Override
    public Integer getIndex() {
        return index;
    }

    @Override
    public T setIndex(Integer index) {
        this.index = index;
        return (T)this;
    }

    public Integer getPlu() {
        return plu;
    }

    @Override
    public T setPlu(Integer plu) {
        this.plu = plu;
        return (T)this;
    }

    public Integer getNo() {
        return no;
    }

    @Override
    public Integer no() {
        return this.no;
    }

    public T setNo(Integer no) {
        this.no = no;
        return (T)this;
    }

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T)this;
    }

    @Override
    public Integer getBoard() {
        return board;
    }

    @Override
    public T setBoard(Integer board) {
        // Stores BarcodeScale.board(board).getBoard() rather than the raw argument, so the stored
        // value can differ from what was passed. Unpacked values go through the same mapping.
        this.board = BarcodeScale.board(board).getBoard();
        return (T)this;
    }
}
