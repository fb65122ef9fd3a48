/*
 * Holds a list of text strings for a field model whose annotations drive its encoding, with '#' as
 * the class separator and '!' splitting the list entries.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@DataClass(separator = "#")
public class DTextV1 extends FieldModel {
    @PublicField(index = 1,type = 8,list_type = 7,set_split = "!")
    private List<String> texts;//使用"!"分隔

    public List<String> getTexts() {
        return texts;
    }

    public DTextV1 setTexts(List<String> texts) {
        this.texts = texts;
        return this;
    }

    /**
     * A null array is skipped, but the list is still created, so texts is non-null after any call.
     */
    public DTextV1 addTexts(String... texts){
        if(this.texts == null){
            this.texts = new ArrayList<>();
        }
        if(texts != null){
            this.texts.addAll(Arrays.asList(texts));
        }

        return this;
    }
    /**
     * Gives an empty string when no list is held or the index is past the end; with two texts,
     * text(2) returns "".
     */
    public String text(Integer index){
        return Objects.nonNull(texts) && texts.size() > index ? texts.get(index) : "";
    }
}
