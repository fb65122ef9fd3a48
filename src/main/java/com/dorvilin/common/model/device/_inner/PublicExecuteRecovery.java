/*
 * Upload operation with the word UPL, holding integer ids. It packs exactly as the delete
 * operation does: Package writes one line per id plus END, and the body comes from index_body.
 */
package com.dorvilin.common.model.device._inner;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @Description 公开协议回收操作
 **/
@ApiModel("公开协议回收操作")
public class PublicExecuteRecovery extends PublicExecute {

    private List<Integer> ids;

    public PublicExecuteRecovery() {
        super(null, "UPL");
    }

    public PublicExecuteRecovery(String type) {
        super(type, "UPL");
    }

    public PublicExecuteRecovery(String type, Integer... ids) {
        this(type);
        add(ids);
    }

    public PublicExecuteRecovery add(Integer... ids) {
        if (ids != null && ids.length > 0) {
            // Returns the result of the list add, which is this same object.
            return add(Arrays.asList(ids));
        }
        return this;
    }

    /**
     * Keeps order and duplicates and creates the list on the first id; a null or empty list
     * changes nothing.
     */
    public PublicExecuteRecovery add(List<Integer> ids) {
        if (ids != null && !ids.isEmpty()) {
            for (Integer id : ids) {
                if (this.ids == null) {
                    this.ids = new ArrayList<>();
                }
                this.ids.add(id);
            }
        }
        return this;
    }


    @Override
    public String Package() {
        return index(ids);
    }

    @Override
    public String Package_No_Reflex_Top() {
        // No header line, because every body line names execute and type.
        return "";
    }


    @Override
    public String Package_No_Reflex_Body() {
        // A 0 anywhere in ids makes the body a single 0 line.
        return index_body(ids);
    }

    @Override
    public void clear() {
        if (ids != null && !ids.isEmpty()) ids.clear();
    }

    @Override
    public PublicExecute clone() {
        // The copy keeps the same ids list object.
        PublicExecute clone = super.clone();
        if (clone != null) {
            ((PublicExecuteRecovery) clone).setIds(this.ids);
        }
        return clone;
    }

    @Override
    public int size() {
        return Objects.isNull(ids) ? 0 : ids.size();
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
