/*
 * Exercises FieldModel's binary server packing and DDataUtils' text and gzip transports. Sample
 * declares @ServerField fields of types 1 to 9, including a nested Item and lists and maps; it is
 * packed and unpacked under three versions and compared through toJSON. Null mandatory fields must
 * come back as defaults. The record format from assemble must round-trip and be told apart from
 * gzip and plain JSON by isNew. Further tests show that list and map number types survive assemble
 * and parse, that a text record splits on '!', that the decimal codecs accept null, and that an
 * unknown header class is refused with a fixed code.
 */
package com.dorvilin.common.model.inter;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorvilin.common.annotation.ServerField;
import com.dorvilin.common.annotation.StringToBigDecimal;
import com.dorvilin.common.em.Version;
import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.model.device.category.DCategoryV1;
import com.dorvilin.common.model.device.plu.DPLUV4;
import com.dorvilin.common.model.device.plu.module.DPrintV2;
import com.dorvilin.common.model.device.plu.module.DTextV1;
import com.dorvilin.common.model.simple.FieldModel;
import com.dorvilin.common.utils.Base64Utils;
import com.dorvilin.common.utils.DDataUtils;
import com.dorvilin.common.utils.GJSONUtils;
import com.dorvilin.common.utils.GZIPUtils;
import com.dorvilin.common.utils.JSONUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataJSONModelTest {

    /**
     * A small nested model: an Integer id and a mandatory name, plus an optional note that the
     * tests leave null; it serves both as Sample's type-6 field and as the element class of a
     * type-8 list.
     */
    public static class Item extends FieldModel<Item> {
        @ServerField(index = 1, type = 1, length = 4, must = true)
        Integer id;
        @ServerField(index = 2, type = 7, must = true)
        String name;
        @ServerField(index = 3, type = 7)
        String note;
    }

    /** Mandatory fields of every type, then nine optional ones (the last two need bitmap row 2). */
    public static class Sample extends FieldModel<Sample> {
        @ServerField(index = 1, type = 1, length = 8, must = true)
        Integer count;
        @ServerField(index = 2, type = 2, length = 16, must = true)
        Long code;
        @ServerField(index = 3, type = 3, must = true)
        Long time;
        @ServerField(index = 4, type = 4, must = true)
        Date date;
        @ServerField(index = 5, type = 5, must = true)
        BigDecimal price;
        @ServerField(index = 6, type = 6, must = true, field_class = Item.class)
        Item item;
        @ServerField(index = 7, type = 7, must = true)
        String name;
        @ServerField(index = 10, type = 1, length = 2)
        Integer o0;
        @ServerField(index = 11, type = 7)
        String o1;
        @ServerField(index = 12, type = 8, list_type = 1)
        List<Integer> o2;
        @ServerField(index = 13, type = 9, map_key_type = 7, map_val_type = 1)
        Map<String, Integer> o3;
        @ServerField(index = 14, type = 8, list_type = 6, list_class = Item.class)
        List<Item> o4;
        @ServerField(index = 15, type = 5)
        BigDecimal o5;
        @ServerField(index = 16, type = 2, length = 4)
        Long o6;
        @ServerField(index = 17, type = 4)
        Date o7;
        @ServerField(index = 18, type = 7)
        String o8;
    }

    private static Item item(int id, String name) {
        Item item = new Item();
        item.id = id;
        item.name = name;
        return item;
    }

    @Test
    void serverPackageRoundTripsEveryTypeInEachVersion() {
        Sample sample = new Sample();
        // 70000 does not fit in 16 bits, so the packed integer must use its full width.
        sample.count = 70000;
        sample.code = 5000000012345678L;
        sample.time = 1678107131000L;
        sample.date = new Date(1596550471000L);
        sample.price = new BigDecimal("12.5");
        sample.item = item(7, "西瓜");
        // A tab inside the text must survive packing.
        sample.name = "菠萝蜜\t1";
        sample.o0 = 200;
        // "P\t" is 5009 in hex: its "00" at an odd offset is not the text's terminator.
        sample.o1 = "P\t";
        // The list mixes small and large values (1, 300, 70000), and the map mixes ASCII and
        // Chinese keys in insertion order.
        sample.o2 = Arrays.asList(1, 300, 70000);
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("通用", 2);
        sample.o3 = map;
        // The second item has an empty name; o6 stays null, so a skipped optional field sits
        // between set ones (o5, o7, o8).
        sample.o4 = Arrays.asList(item(1, "x"), item(2, ""));
        sample.o5 = new BigDecimal("0.25");
        sample.o7 = new Date(1596550471000L);
        sample.o8 = "last";
        // The same sample is packed under each version, and the version name labels any failing
        // assertion.
        for (Version version : Arrays.asList(Version.VERSION02, Version.VERSION03, Version.VERSION04)) {
            String content = sample.Server_Package(version);
            Sample back = (Sample) new Sample().Server_UnPackage(content, version).getObj();
            assertEquals(sample.toJSON(), back.toJSON(), version.name());
            Item all = new Item();
            // The all-field pair is checked on the nested Item on its own, packed by the original
            // and unpacked into a fresh instance.
            all.Server_UnPackage_All_Field(sample.item.Server_Package_All_Field(version), version);
            assertEquals(sample.item.toJSON(), all.toJSON(), version.name());
        }
    }

    @Test
    void serverPackageWritesDefaultsForNullMandatoryFields() {
        Sample sample = new Sample();
        sample.o1 = "only";
        // Only o1 is set, so every mandatory field is null when packing.
        String content = sample.Server_Package(Version.VERSION04);
        Sample back = (Sample) new Sample().Server_UnPackage(content, Version.VERSION04).getObj();
        assertEquals(Integer.valueOf(0), back.count);
        assertEquals(Long.valueOf(0), back.code);
        // The default time and date are 946684800000 ms, the start of 2000 in UTC.
        assertEquals(Long.valueOf(946684800000L), back.time);
        assertEquals(946684800000L, back.date.getTime());
        assertEquals(0, back.price.signum());
        // The nested mandatory Item still comes back as an object, with id 0 and an empty name.
        assertEquals(Integer.valueOf(0), back.item.id);
        assertEquals("", back.item.name);
        assertEquals("", back.name);
        assertEquals("only", back.o1);
        // Optional fields left null stay null rather than taking defaults.
        assertNull(back.o0);
        assertNull(back.o8);
    }

    private static DCategoryV1 category(int no, String name) {
        // The dept is derived as no + 1, so each category differs in two fields.
        DCategoryV1<?> category = new DCategoryV1<>().setName(name).setDept(no + 1)
                .setPrint(new DPrintV2<>().setType1(1).setBarcode1(2).setSign2(3));
        return category.setNo(no);
    }

    @Test
    void thetaRecordsAssembleAndAnalyze() throws ProfessionalException {
        // The second name contains a space, which must survive the record format.
        List<DCategoryV1> models = Arrays.asList(category(1, "水果"), category(2, "蔬菜 2"));
        String content = DDataUtils.assemble(models.get(0), models.get(1));
        // isNew is true for assemble output, but false for gzip output and for plain JSON, as the
        // last two asserts check.
        assertTrue(DDataUtils.isNew(content, true));
        List<DCategoryV1> back = DDataUtils.analyze(content);
        assertEquals(2, back.size());
        for (int i = 0; i < 2; i++) {
            // Records are compared through GJSONUtils JSON, one by one, in the original order.
            assertEquals(GJSONUtils.objectToJSON(models.get(i)), GJSONUtils.objectToJSON(back.get(i)));
        }
        assertFalse(DDataUtils.isNew(DDataUtils.gzip(models.get(0)), true));
        assertFalse(DDataUtils.isNew(JSONUtils.objectToJSON(models.get(0)), false));
    }

    public static class Holder extends FieldModel<Holder> {
        List<Long> ids;
        Map<String, Integer> counts;
        Map<String, BigDecimal> prices;
    }

    @Test
    void thetaListsAndMapsKeepTheirNumberTypes() {
        Holder holder = new Holder();
        holder.ids = Arrays.asList(1L, 20L);
        holder.counts = new LinkedHashMap<>();
        holder.counts.put("a", 3);
        holder.prices = new LinkedHashMap<>();
        holder.prices.put("p", new BigDecimal("1.50"));
        // Round-trip through assemble(false) and parse(..., false).
        Holder back = new Holder().parse(holder.assemble(false), false);
        // Equality would fail if 20 came back as an Integer, or if the price came back as 1.5,
        // since BigDecimal equals also compares scale.
        assertEquals(Long.valueOf(20), back.ids.get(1));
        assertEquals(Integer.valueOf(3), back.counts.get("a"));
        assertEquals(new BigDecimal("1.50"), back.prices.get("p"));
    }

    @Test
    void marklessRecordKeepsItsFirstCharacter() {
        // The input has no leading mark, and the expected list shows that its first letter 'a' is
        // kept.
        DTextV1 text = (DTextV1) new DTextV1().Public_UnPackage("apple!pear");
        assertEquals(Arrays.asList("apple", "pear"), text.getTexts());
    }

    public static class Decimals {
        /**
         * The string-to-BigDecimal codec is tested here on its own and through DPLUV4 below.
         */
        @JSONField(deserializeUsing = StringToBigDecimal.class)
        public BigDecimal exact;
    }

    @Test
    void decimalCodecsReadNull() {
        assertNull(JSONUtils.jsonToObject("{\"exact\":null}", Decimals.class).exact);
        // A null costTrade must give a null field without stopping the reading of number after it.
        DPLUV4 plu = JSONUtils.jsonToObject("{\"costTrade\":null,\"number\":3}", DPLUV4.class);
        assertNull(plu.getCostTrade());
        assertEquals(Integer.valueOf(3), plu.getNumber());
    }

    @Test
    void analyzeRejectsUnknownHeaderClass() {
        // One class that does not exist and one that exists but is not a record model; both must
        // give the 未找到对象信息 code.
        for (String header : new String[]{"com.dorvilin.Missing", "java.lang.String"}) {
            ProfessionalException e = assertThrows(ProfessionalException.class,
                    () -> DDataUtils.analyze(Base64Utils.gzipString(header + "ωω1θ2")));
            assertEquals(GeneralInternational.未找到对象信息.getJsl(), e.getCode());
        }
    }

    @Test
    void jsonTransportRoundTrips() {
        DCategoryV1 model = category(3, "肉类");
        String json = JSONUtils.objectToJSON(model);
        // gzip takes several models, and ungzip returns them as a list of the given class in the
        // same order.
        List<DCategoryV1> list = DDataUtils.ungzip(DDataUtils.gzip(model, category(4, "x")), DCategoryV1.class);
        assertEquals(json, JSONUtils.objectToJSON(list.get(0)));
        assertEquals(2, list.size());
        // analyze accepts both a gzip-compressed JSON string and plain JSON (with false), and both
        // give the same model back.
        DCategoryV1 single = DDataUtils.analyze(GZIPUtils.compress(json), DCategoryV1.class);
        assertEquals(json, JSONUtils.objectToJSON(single));
        assertEquals(json, JSONUtils.objectToJSON(DDataUtils.analyze(json, false, DCategoryV1.class)));
    }
}
