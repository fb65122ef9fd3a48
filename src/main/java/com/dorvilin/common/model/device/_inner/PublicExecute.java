/*
 * Base for the protocol operations that turn queued items into tab-separated text lines ended by
 * CRLF. A subclass fixes the operation word (execute) in its constructor and keeps its own item
 * list. Package writes the whole block, while Package_No_Reflex_Top, _Body and _Tail write the
 * header, item lines and END line separately, so a caller can assemble or split the output. The
 * defaults here describe an empty operation: valid is true, size is 0, and Package and the body
 * are empty.
 */
package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.model.inter.GJSONModel;
import com.dorvilin.common.utils.DDataUtils;

import io.swagger.annotations.ApiModel;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 公开协议操作基类
 **/
@ApiModel("公开协议操作")
public abstract class PublicExecute implements GJSONModel {

    /**
     * Data type the operation applies to; the constructors trim it and leave it null if blank.
     */
    private String type;

    private String execute;

    /**
     * 0 means unset; see setSerial.
     */
    private int serial;

    public PublicExecute() {
    }

    /**
     * Blank or null arguments leave the field null instead of storing spaces, and " X " is stored
     * as "X".
     */
    public PublicExecute(String type, String execute) {
        if (StringUtils.isNotBlank(type)) {
            this.type = type.trim();
        }
        if (StringUtils.isNotBlank(execute)) {
            this.execute = execute.trim();
        }
    }

    public PublicExecute(String type, String execute, int serial) {
        this(type, execute);
        this.serial = serial;
    }

    public boolean valid() {
        return true;
    }

    /**
     * 移除第一个
     *
     * @param clazz
     * @param <T>
     */
    public <T extends DataJSONModel> T remove_first(Class<T> clazz) {
        return null;
    }

    public String Package() {
        return "";
    }

    /**
     * Without an override this is the same text as Package, and the range version below ignores
     * start and end.
     */
    public String Package_No_Reflex() {
        return Package();
    }

    public String Package_No_Reflex(int start, int end) {
        return Package_No_Reflex();
    }

    /**
     * Header line of execute, tab, type, tab, CRLF; for execute DWL and type T it is DWL\tT\t\r\n.
     */
    public String Package_No_Reflex_Top() {
        return new StringBuffer().append(getExecute()).append("\t")
                .append(getType()).append("\t")
                .append("\r\n").toString();
    }

    public String Package_No_Reflex_Body() {
        return "";
    }

    public void clear() {
    }

    /**
     * END line; when DDataUtils.getSpDWL returns non-null for the type, the word DWL is written in
     * place of the type.
     */
    public String Package_No_Reflex_Tail() {
        return new StringBuffer().append("END").append("\t")
                .append(DDataUtils.getSpDWL(this.getType()) != null ? "DWL" : this.getType()).append("\t")
                .append("\r\n").toString();
    }

    public int size() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExecute() {
        return execute;
    }

    public void setExecute(String execute) {
        this.execute = execute;
    }

    public int getSerial() {
        return serial;
    }

    /**
     * A zero never overwrites a set serial: with serial 5, setSerial(0) keeps 5 while setSerial(7)
     * stores 7.
     */
    public void setSerial(int serial) {
        if (serial == 0 && this.serial != 0) {
            return;
        }
        this.serial = serial;
    }

    @Override
    public PublicExecute clone() {
        // Builds the copy through the runtime class's no-argument constructor, so each subclass
        // needs an accessible one. On failure the trace is printed and null is returned, which the
        // subclass clones check for; only type, execute and serial are copied here.
        Class<? extends PublicExecute> clazz = this.getClass();
        try {
            PublicExecute copy = clazz.newInstance();
            copy.setType(this.getType());
            copy.setExecute(this.getExecute());
            copy.setSerial(this.getSerial());
            return copy;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 封装数据
     *
     * @param models 数据
     */
    @Deprecated
    protected String write(List<DataJSONModel> models) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getExecute()).append("\t")
                .append(this.getType()).append("\t")
                .append("\r\n");
        if (models != null && !models.isEmpty()) {
            for (DataJSONModel model : models) {
                buffer.append(model.Public_Package());
            }
        }
        buffer.append("END").append("\t")
                .append(this.getType()).append("\t")
                .append("\r\n");
        return buffer.toString();
    }


    /**
     * 封装数据
     *
     * @param contents 内容
     */
    protected String content(List<String> contents) {
        // One line per content string, then an END line with the type, so a null list still yields
        // the END line.
        StringBuffer buffer = new StringBuffer();
        if (contents != null) {
            for (String id : contents) {
                buffer.append(this.getExecute()).append("\t")
                        .append(this.getType()).append("\t")
                        .append(id).append("\t")
                        .append("\r\n");
            }
        }
        buffer.append("END").append("\t")
                .append(this.getType()).append("\t")
                .append("\r\n");
        return buffer.toString();
    }

    /**
     * The same item lines as content but without END; an empty list writes nothing.
     */
    protected String content_body(List<String> contents) {
        StringBuffer buffer = new StringBuffer();
        if (contents != null && !contents.isEmpty()) {
            for (String id : contents) {
                buffer.append(this.getExecute()).append("\t")
                        .append(this.getType()).append("\t")
                        .append(id).append("\t")
                        .append("\r\n");
            }
        }
        return buffer.toString();
    }


    /**
     * 封装数据
     *
     * @param ids
     */
    public String index(List<Integer> ids) {
        // A null or empty list is packed as the single id 0, so [] gives one line with 0 before
        // the END line.
        StringBuffer buffer = new StringBuffer();
        if (ids == null || ids.isEmpty()) {
            ids = Arrays.asList(0);
        }
        for (Integer id : ids) {
            buffer.append(this.getExecute()).append("\t")
                    .append(this.getType()).append("\t")
                    .append(id).append("\t")
                    .append("\r\n");
        }
        buffer.append("END").append("\t")
                .append(this.getExecute()).append("\t")
                .append("\r\n");
        return buffer.toString();
    }

    public String index_body(List<Integer> ids) {
        StringBuffer buffer = new StringBuffer();
        // Any list holding 0 collapses to that single 0: [3, 0, 7] writes one line with id 0.
        if (ids == null || ids.isEmpty() || ids.contains(0)) {
            ids = Arrays.asList(0);
        }
        for (Integer id : ids) {
            buffer.append(this.getExecute()).append("\t")
                    .append(this.getType()).append("\t")
                    .append(id).append("\t")
                    .append("\r\n");
        }
        return buffer.toString();
    }
}
