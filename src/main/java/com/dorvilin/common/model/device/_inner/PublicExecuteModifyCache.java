package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.utils.DDataUtils;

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
     * stored as given, not copied. Package writes each line's pieces joined by tabs, after the type
     * unless the line carries its special download key, so a line kept as the splitter cut it
     * (its last piece the line break) packs back to the line it was.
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
    public String Package() {
        return Package_No_Reflex_Top() + Package_No_Reflex_Body() + Package_No_Reflex_Tail();
    }

    @Override
    public String Package_No_Reflex_Body() {
        StringBuffer buffer = new StringBuffer();
        if (lines != null && !lines.isEmpty()) {
            for (String[] line : lines) {
                if (DDataUtils.getSpDWL(this.getType()) == null) buffer.append(this.getType()).append("\t");
                buffer.append(String.join("\t", line));
            }
        }
        return buffer.toString();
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
