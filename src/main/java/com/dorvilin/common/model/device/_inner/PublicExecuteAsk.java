/*
 * Request operation with the word ASK. Each added string becomes one line of execute, type and
 * that string, and Package closes these lines with an END line.
 */
package com.dorvilin.common.model.device._inner;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @Description 公开协议请求操作
 **/
@ApiModel("公开协议请求操作")
public class PublicExecuteAsk extends PublicExecute {

    private List<String> contents;

    public PublicExecuteAsk() {
        super(null, "ASK");
    }

    public PublicExecuteAsk(String type) {
        super(type, "ASK");
    }

    /**
     * Appends in the given order and creates the list on first use; an empty call leaves it null,
     * so size stays 0.
     */
    public PublicExecuteAsk add(String... contents) {
        if (contents != null && contents.length > 0) {
            if (this.contents == null) {
                this.contents = new ArrayList<>();
            }
            this.contents.addAll(Arrays.asList(contents));
        }
        return this;
    }

    @Override
    public String Package() {
        return content(contents);
    }

    @Override
    public String Package_No_Reflex_Top() {
        // No header, because each body line already names execute and type.
        return "";
    }

    @Override
    public String Package_No_Reflex_Body() {
        return content_body(contents);
    }

    @Override
    public void clear() {
        if (contents != null && !contents.isEmpty()) contents.clear();
    }

    @Override
    public PublicExecute clone() {
        // The copy shares this object's contents list, so adding to or clearing one changes the
        // other.
        PublicExecute clone = super.clone();
        if (clone != null) {
            ((PublicExecuteAsk) clone).setContents(this.getContents());
        }
        return clone;
    }

    @Override
    public int size() {
        return Objects.isNull(contents) ? 0 : contents.size();
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }
}
