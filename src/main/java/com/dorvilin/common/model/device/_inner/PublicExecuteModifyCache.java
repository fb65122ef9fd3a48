package com.dorvilin.common.model.device._inner;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @Description 公开协议变更缓冲操作
 **/
@ApiModel("公开协议变更操作缓冲")
public class PublicExecuteModifyCache extends PublicExecute {

    /**
     * Pre-split lines, one String array each; null until the first non-empty add. The arrays are
     * stored as given, not copied. Package is not overridden, so this type packs to the base empty
     * string.
     */
    private List<String[]> lines;

    public PublicExecuteModifyCache() {
        super(null, "DWL");
    }

    public PublicExecuteModifyCache(String type) {
        super(type, "DWL");
    }

    public PublicExecuteModifyCache(String type, String[]... lines) {
        this(type);
        add(lines);
    }

    public PublicExecuteModifyCache add(String[]... lines) {
        if (lines != null && lines.length > 0) {
            add(Arrays.asList(lines));
        }
        return this;
    }

    public PublicExecuteModifyCache add(List<String[]> lines) {
        if (lines != null && !lines.isEmpty()) {
            if (this.lines == null) {
                this.lines = new ArrayList<>();
            }
            this.lines.addAll(lines);
        }
        return this;
    }

    @Override
    public boolean valid() {
        // A block with no lines is invalid.
        return lines != null && !lines.isEmpty();
    }


    @Override
    public void clear() {
        if (lines != null && !lines.isEmpty()) lines.clear();
    }

    @Override
    public PublicExecute clone() {
        PublicExecute clone = super.clone();
        // The copy shares this lines list, so clearing either empties both.
        if (clone != null) {
            ((PublicExecuteModifyCache) clone).setLines(this.lines);
        }
        return clone;
    }

    @Override
    public int size() {
        return Objects.isNull(lines) ? 0 : lines.size();
    }

    public List<String[]> getLines() {
        return lines;
    }

    public void setLines(List<String[]> lines) {
        this.lines = lines;
    }

}
