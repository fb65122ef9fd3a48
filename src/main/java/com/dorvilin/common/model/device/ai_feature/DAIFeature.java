/*
 * Turns AI recognition-feature records into four comma-joined text columns and back.
 * package_method writes weight, feature_specials, counter and creates for serials 0 to 3, and
 * un_package_method reads them in the same order. Reading serial 3 calls arrayToMap, which
 * rebuilds the grouped self_values and the index-to-value other_values from the flat arrays.
 * Implementors supply only the getters and setters.
 */
package com.dorvilin.common.model.device.ai_feature;

import com.dorvilin.common.model.device._inner.AIValue;
import com.dorvilin.common.model.device._inner.PublicUnPackage;
import com.dorvilin.common.model.device._inner.PublicUnPackageArray;
import com.dorvilin.common.model.inter.DataJSONModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 智能识别特征
 * The four arrays travel as one column each, their items joined by ",".
 */
public interface DAIFeature<T extends DAIFeature> extends DataJSONModel<T> {

    @Override
    default String package_method(int serial) {
        // Serials outside 0 to 3 return this empty initial result.
        String result = "";
        switch (serial) {
            case 0:
                result = weight();
                break;
            case 1:
                result = specials();
                break;
            case 2:
                result = counter();
                break;
            case 3:
                result = creates();
                break;
        }
        return result;
    }

    @Override
    default PublicUnPackage un_package_method(String[] contents, int serial) {
        // This wrapper is returned as is if the split throws; if a later step throws, the split
        // result is returned with this serial's field possibly unset, because the catch ignores
        // the exception.
        PublicUnPackage unPackage = new PublicUnPackage(contents);
        try {
            unPackage = contents_copyOfRange(contents, 1);
            String content = toString(((PublicUnPackageArray) unPackage).getContents(), 0);
            switch (serial) {
                case 0:
                    weight(content);
                    break;
                case 1:
                    // Serial 1 is read through feature_specials(String); specials() is only the
                    // writer.
                    feature_specials(content);
                    break;
                case 2:
                    counter(content);
                    break;
                case 3:
                    // creates is the last array, so the maps are built once all four are read.
                    creates(content);
                    // Arrays that are still null give empty maps, so this step works whatever was
                    // read before it.
                    arrayToMap();
                    break;
            }
        } catch (Exception e) { }
        return unPackage;
    }

    /**
     * 特征数据 -> 文本
     */
    default String weight() {
        return getWeight() != null ? StringUtils.join(getWeight(), ',') : "";
    }

    default String specials() {
        // Items must not contain a comma, or reading them back splits them in two.
        return getFeature_specials() != null ? StringUtils.join(getFeature_specials(), ",") : "";
    }

    default String counter() {
        return getCounter() != null ? StringUtils.join(getCounter(), ',') : "";
    }

    default String creates() {
        return getCreates() != null ? StringUtils.join(getCreates(), ",") : "";
    }

    /**
     * 文本 -> 特征数据
     * Blank text gives null.
     */
    default T weight(String weight) {
        return setWeight(toInts(weight));
    }

    default T feature_specials(String feature_specials) {
        // Limit -1 keeps empty items, so a,,b gives three items, one of them empty.
        return setFeature_specials(StringUtils.isNotBlank(feature_specials) ? feature_specials.split(",", -1) : null);
    }

    default T counter(String counter) {
        return setCounter(toInts(counter));
    }

    default T creates(String creates) {
        return setCreates(StringUtils.isNotBlank(creates) ? creates.split(",", -1) : null);
    }

    default int[] toInts(String content) {
        if (StringUtils.isBlank(content)) {
            return null;
        }
        // Items are trimmed, so 1, 2 gives [1, 2]. This split drops trailing empties, so 1,2, also
        // gives [1, 2], while 1,,2 throws NumberFormatException.
        return Arrays.stream(content.split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
    }

    /**
     * self_values: counter[g] is the number of samples of group g, and weight holds all samples
     * one after another, each of weight.length / (sum of counter) values; group g maps sample s
     * to its values as AIValue(position, value).
     * other_values: the "index:value" entries of feature_specials; other entries are text.
     */
    default T arrayToMap() {
        Map<Integer, Map<Integer, List<AIValue>>> self_values = new LinkedHashMap<>();
        int[] weight = getWeight();
        int[] counter = getCounter();
        if (weight != null && counter != null) {
            // Only positive counts are summed, so counter [2, -1, 1] gives 3 samples.
            int samples = Arrays.stream(counter).filter(c -> c > 0).sum();
            // Integer division: 13 values over 3 samples gives size 4 and leaves weight[12]
            // unused. With 0 samples the size is 0 and every group gets an empty map.
            int size = samples > 0 ? weight.length / samples : 0;
            int offset = 0;
            // offset runs on across groups: with counter [2, 1] and size 4, group 0 reads
            // weight[0..7] and group 1 reads weight[8..11].
            for (int g = 0; g < counter.length; g++) {
                Map<Integer, List<AIValue>> group = new LinkedHashMap<>();
                for (int s = 0; size > 0 && s < counter[g]; s++) {
                    List<AIValue> values = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        values.add(new AIValue(i, (float) weight[offset++]));
                    }
                    group.put(s, values);
                }
                self_values.put(g, group);
            }
        }
        Map<Integer, Float> other_values = new LinkedHashMap<>();
        if (getFeature_specials() != null) {
            for (String special : getFeature_specials()) {
                // 3:0.5 becomes 3 -> 0.5. Items without exactly one colon, or with parts that are
                // not numbers, are skipped, and a repeated index keeps its last value.
                String[] kv = special.split(":");
                try {
                    if (kv.length == 2) {
                        other_values.put(Integer.parseInt(kv[0].trim()), Float.parseFloat(kv[1].trim()));
                    }
                } catch (NumberFormatException ignore) {
                }
            }
        }
        setSelf_values(self_values);
        return setOther_values(other_values);
    }

    String getLabel_name();

    T setLabel_name(String label_name);

    String getNick_name();

    T setNick_name(String nick_name);

    int[] getWeight();

    T setWeight(int[] weight);

    String[] getFeature_specials();

    T setFeature_specials(String[] feature_specials);

    int[] getCounter();

    T setCounter(int[] counter);

    String[] getCreates();

    T setCreates(String[] creates);

    Map<Integer, Map<Integer, List<AIValue>>> getSelf_values();

    T setSelf_values(Map<Integer, Map<Integer, List<AIValue>>> self_values);

    Map<Integer, Float> getOther_values();

    T setOther_values(Map<Integer, Float> other_values);
}
