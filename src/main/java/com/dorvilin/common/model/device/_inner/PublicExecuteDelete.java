/*
 * Delete operation with the word CLR, holding integer ids. Package writes one line per id plus an
 * END line, and the body alone follows index_body, where any 0 in the list reduces the body to a
 * single 0 line.
 */
package com.dorvilin.common.model.device._inner;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @Description 公开协议删除操作
 **/
@ApiModel("公开协议删除操作")
public class PublicExecuteDelete extends PublicExecute {

    private List<Integer> ids;

    public PublicExecuteDelete() {
        super(null, "CLR");
    }

    public PublicExecuteDelete(String type) {
        super(type, "CLR");
    }

    public PublicExecuteDelete(String type, Integer... ids) {
        this(type);
        add(ids);
    }

    public PublicExecuteDelete add(Integer... ids) {
        if (ids != null && ids.length > 0) {
            add(Arrays.asList(ids));
        }
        return this;
    }

    /**
     * Adds ids one at a time, null elements included, and creates the list on the first id;
     * repeats are kept.
     */
    public PublicExecuteDelete add(List<Integer> ids) {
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
        // No separate header, because body lines carry execute and type themselves.
        return "";
    }

    @Override
    public String Package_No_Reflex_Body() {
        return index_body(ids);
    }

    @Override
    public void clear() {
        if (ids != null && !ids.isEmpty()) ids.clear();
    }

    @Override
    public PublicExecute clone() {
        // The copy shares the ids list rather than getting its own.
        PublicExecute clone = super.clone();
        if (clone != null) {
            ((PublicExecuteDelete) clone).setIds(this.ids);
        }
        return clone;
    }

    @Override
    public int size() {
        // Counts the stored ids, even though an empty list still packs as one 0 line.
        return Objects.isNull(ids) ? 0 : ids.size();
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
