package com.dorvilin.common.model.device.other;

import com.dorvilin.common.annotation.DataClass;

/**
 * 特殊下载
 * One line of key, kid, name and content. The key is the download type itself, so the
 * line has no fixed mark.
 */
@DataClass()
public class DSpDWLV1<T extends DSpDWLV1> implements DSpDWL<T> {

    /** 下载类型 */
    private String key;

    /** 编号 */
    private String kid;

    /** 名称 */
    private String name;

    /** 内容 */
    private String content;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        prepose();
        return new StringBuilder()
                .append(to_append(getKey()))
                .append(to_append(getKid()))
                .append(to_append_text(getName()))
                .append(to_append(getContent()))
                .append("\r\n");
    }

    /**
     * The reflective form has no mark to start the line with, so it packs the hand-written line.
     */
    @Override
    public String Public_Package() {
        return Public_Package_No_Reflex().toString();
    }

    /**
     * all_fields holds the whole line: index 0 is the key, 1 kid, 2 name and 3 content.
     */
    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        setKey(toString(all_fields, 0));
        setKid(toString(all_fields, 1));
        setName(toText(all_fields, 2));
        setContent(toString(all_fields, 3));
        return (T) this;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getKid() {
        return kid;
    }

    @Override
    public void setKid(String kid) {
        this.kid = kid;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}
