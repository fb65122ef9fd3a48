/*
 * Holds one AI recognition feature record and converts it to and from a single text line. Packing
 * calls prepose first, then writes the AIF mark, the label and nick names, the weight, specials,
 * counter and creates values through their helper accessors, and ends with CRLF. Unpacking reads
 * the same six values by position and then calls arrayToMap. The two maps are not written by the
 * packer and are reached only through their accessors. The class does not extend DData, so no
 * parent output comes before the mark.
 */
package com.dorvilin.common.model.device.ai_feature;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device._inner.AIValue;

import java.util.List;
import java.util.Map;

/**
 * 智能识别特征文件
 */
@DataClass(mark = "AIF", ask = true, serial = 8)
public class DAIFeatureV1<T extends DAIFeatureV1> implements DAIFeature<T> {

    /** 标签ID */
    @PublicField(index = 1, type = 7)
    private String label_name ;

    /** 别名 */
    @PublicField(index = 2, type = 7)
    private String nick_name ;

    /** 特征数据 **/
    @PublicField(index = 2, type = 100)
    private int [] weight ;

    /** 附加特征说明 **/
    @PublicField(index = 3, type = 101)
    private String [] feature_specials;

    /** 特征总统计 **/
    @PublicField(index = 4, type = 102)
    private int [] counter;

    /** 特征文件创建时机 **/
    @PublicField(index = 5, type = 103)
    private String [] creates;

    /** 特征全数据映射 **/
    private Map<Integer, Map<Integer, List<AIValue>>> self_values;

    /** 其他标签对应值替换 **/
    private Map<Integer, Float> other_values;

    @Override
    public StringBuilder Public_Package_No_Reflex() {
        // prepose runs before any field is read, so whatever it sets up is in place when weight(),
        // specials(), counter() and creates() are appended.
        prepose();
        // The append order is the record layout: the mark, six values, then CRLF.
        // Public_UnPackage_No_Reflex relies on the same order without the mark.
        return new StringBuilder()
                .append(to_append("AIF"))
                .append(to_append(label_name))
                .append(to_append(nick_name))
                .append(to_append(weight()))
                .append(to_append(specials()))
                .append(to_append(counter()))
                .append(to_append(creates()))
                .append("\r\n") ;
    }

    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        // Index 0 is the label name, so the array starts just after the AIF mark. The four array
        // fields are passed as raw text to the one-argument weight, feature_specials, counter and
        // creates methods.
        this.setLabel_name(toString(all_fields,0));
        this.setNick_name(toString(all_fields,1));
        this.weight(toString(all_fields,2));
        this.feature_specials(toString(all_fields,3));
        this.counter(toString(all_fields,4));
        this.creates(toString(all_fields,5));
        // arrayToMap is called last, after all six values have been loaded from the record.
        arrayToMap();
        return (T) this;
    }


    @Override
    public String getLabel_name() {
        return label_name;
    }

    @Override
    public T setLabel_name(String label_name) {
        this.label_name = label_name;
        return (T) this;
    }

    @Override
    public String getNick_name() {
        return nick_name;
    }

    @Override
    public T setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return (T) this;
    }

    @Override
    public int[] getWeight() {
        return weight;
    }

    @Override
    public T setWeight(int[] weight) {
        // The array is kept by reference, so later changes the caller makes to it are visible
        // through getWeight.
        this.weight = weight;
        return (T) this;
    }

    @Override
    public String[] getFeature_specials() {
        return feature_specials;
    }

    @Override
    public T setFeature_specials(String[] feature_specials) {
        this.feature_specials = feature_specials;
        return (T) this;
    }

    @Override
    public int[] getCounter() {
        return counter;
    }

    @Override
    public T setCounter(int[] counter) {
        this.counter = counter;
        return (T) this;
    }

    @Override
    public String[] getCreates() {
        return creates;
    }

    @Override
    public T setCreates(String[] creates) {
        this.creates = creates;
        return (T) this;
    }

    @Override
    public Map<Integer, Map<Integer, List<AIValue>>> getSelf_values() {
        return self_values;
    }

    @Override
    public T setSelf_values(Map<Integer, Map<Integer, List<AIValue>>> self_values) {
        this.self_values = self_values;
        return (T) this;
    }

    @Override
    public Map<Integer, Float> getOther_values() {
        return other_values;
    }

    @Override
    public T setOther_values(Map<Integer,Float> other_values) {
        this.other_values = other_values ;
        return (T) this;
    }


}
