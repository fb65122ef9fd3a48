/*
 * Tests DPLUV5 records through DDataUtils' tab-separated line packing and the four readers:
 * Public_UnPackage, Public_UnPackage_Reflex, Public_UnPackage_End_Lines and the record's own
 * Public_UnPackage_No_Reflex. DPLUV2 is tested through its θ string. pack wraps one record in a
 * "PLU" modify and packs it without reflection. only insists on exactly one execute holding one
 * model, and roundTrip chains the two. Most checks compare toJSON of the original and the parsed
 * record, so every serialised field is covered at once.
 */
package com.dorvilin.common.model.device.plu;

import com.dorvilin.common.model.device._inner.PublicExecute;
import com.dorvilin.common.model.device._inner.PublicExecuteModify;
import com.dorvilin.common.model.device.plu.em.Restriction;
import com.dorvilin.common.model.device.plu.inner.DAutoDiscountV2;
import com.dorvilin.common.model.device.plu.inner.DManualDiscount;
import com.dorvilin.common.model.device.plu.module.DAIType;
import com.dorvilin.common.model.device.plu.module.DPriceV2;
import com.dorvilin.common.model.device.plu.module.DPrintWithBitMapV1;
import com.dorvilin.common.model.device.plu.module.DTextV1;
import com.dorvilin.common.model.device.plu.module.DTimeV2;
import com.dorvilin.common.utils.DDataUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class DPLUV5Test {

    private static BigDecimal bd(String v) {
        return new BigDecimal(v);
    }

    /**
     * The output has three lines: a DWL header, the record line and an END footer.
     */
    private static String pack(DPLUV5 plu) {
        return DDataUtils.Public_Package_No_Reflex(new PublicExecuteModify("PLU", plu));
    }

    /**
     * Fails unless the parse gave exactly one execute holding exactly one model, then casts that
     * model through the raw list.
     */
    private static DPLUV5 only(List<PublicExecute> executes) {
        assertEquals(1, executes.size());
        List models = ((PublicExecuteModify) executes.get(0)).getModels();
        assertEquals(1, models.size());
        return (DPLUV5) models.get(0);
    }

    private static DPLUV5 roundTrip(DPLUV5 plu) {
        return only(DDataUtils.Public_UnPackage(pack(plu)));
    }

    /**
     * Fills every field group. The main price has both manual sides and four auto slots, the last
     * two null. Extra price levels sit at keys 2 and 3, and level 3 carries only a price.
     */
    private static DPLUV5<?> fullPlu() {
        DPriceV2 price = new DPriceV2().setPrice(bd("9.80"))
                .addManualDiscounts(new DManualDiscount(Restriction.上限.getRestriction(), 1, bd("0.9")),
                        new DManualDiscount(Restriction.下限.getRestriction(), 2, bd("0.5")))
                .setAutoDiscounts(Arrays.asList(new DAutoDiscountV2(1, 127, bd("1"), bd("5"), bd("0.8")),
                        new DAutoDiscountV2(2, 31, bd("5"), bd("10"), bd("0.7")), null, null));
        Map<Integer, DPriceV2> others = new HashMap<>();
        others.put(2, new DPriceV2().setPrice(bd("8.8"))
                .addManualDiscounts(new DManualDiscount(0, 1, bd("0.95")), new DManualDiscount(1, 3, bd("0.6")))
                .addAutoDiscounts(0, new DAutoDiscountV2(4, 5, bd("2"), bd("3"), bd("0.9"))));
        others.put(3, new DPriceV2().setPrice(bd("7.5")));
        return new DPLUV5<>().setNo(12).setName("苹果").setSimple("PG").setIndexBar("690123").setNumber(5)
                .setCategory(3).setUnit(1).setPrice(price).setCostTrade(bd("6.50")).setTare(bd("0.01"))
                .setState(2).setType(0).setTaxRate(bd("0.13")).setSort(7).setInventoryType(1).setCenterCode("C01")
                .setPrint(new DPrintWithBitMapV1().setType1(1).setBarcode1(2).setSign1(1).setType2(0).setBarcode2(3).setSign2(0).setBitmap(4))
                .setText(new DTextV1().addTexts("t0", "t1", "t2", "t3", "t4", "t5", "t6"))
                .setTime(new DTimeV2().setUseDate(1).setSaleDate(2).setSaleTime(3).setPackDate(4).setPackTime(5))
                .setOtherPrices(others).setAiType(new DAIType(1));
    }

    @Test
    void weighedPluPacksIntoOnePluLineAndParsesBackWithEveryValue() {
        DPLUV5<?> plu = fullPlu();
        String text = pack(plu);
        String[] lines = text.split("\r\n");
        assertEquals(3, lines.length, text);
        // The no-reflection packer ends the header and the footer with a trailing tab.
        assertEquals("DWL\tPLU\t", lines[0]);
        assertEquals("END\tPLU\t", lines[2]);
        // mark, 7 plain, 3 price, 6 plain, 6 print, 7 texts, 5 time, 24 discounts, 3 sign, other prices, AI type
        assertEquals(1 + 7 + 3 + 6 + 6 + 7 + 5 + 24 + 3 + 1 + 1, lines[1].split("\t", -1).length - 1, lines[1]);
        // The reflection packer must give the same text apart from the trailing tab on the DWL and
        // END lines, which the replace calls add back.
        assertEquals(text, DDataUtils.Public_Package_Reflex(Collections.singletonList(new PublicExecuteModify("PLU", plu)), true)
                .replace("DWL\tPLU\r\n", "DWL\tPLU\t\r\n").replace("END\tPLU\r\n", "END\tPLU\t\r\n"));

        String expected = plu.toJSON();
        DPLUV5<?> parsed = only(DDataUtils.Public_UnPackage(text));
        assertEquals(expected, parsed.toJSON());
        // The plain reader and the reflection reader must both restore every value that toJSON
        // shows.
        assertEquals(expected, only(DDataUtils.Public_UnPackage_Reflex(text, true)).toJSON());

        // a second read into the same record replaces the manual discounts instead of adding to them
        parsed.Public_UnPackage_No_Reflex(Arrays.copyOfRange(lines[1].split("\t"), 1, lines[1].split("\t").length));
        assertEquals(expected, parsed.toJSON());
    }

    @Test
    void partlyFilledDiscountsKeepTheirSlots() {
        // Level 3 has a manual discount only in slot 0 and an auto discount only in slot 2, while
        // the main price has only auto slot 2 filled.
        DPriceV2 level3 = new DPriceV2().addManualDiscounts(new DManualDiscount(0, 2, bd("0.75")));
        level3.addAutoDiscounts(2, new DAutoDiscountV2(3, 1, bd("1"), bd("2"), bd("0.5")));
        DPLUV5<?> parsed = roundTrip(new DPLUV5<>().setNo(1).setUnit(1)
                .setPrice(new DPriceV2().setPrice(bd("3")).addAutoDiscounts(2, new DAutoDiscountV2(1, 2, bd("3"), bd("4"), bd("0.6"))))
                .setOtherPrices(Collections.singletonMap(3, level3)));

        // The auto list comes back with all four slots even though only slot 2 was set, with empty
        // slots as nulls.
        assertEquals(4, parsed.getPrice().getAutoDiscounts().size());
        assertNull(parsed.getPrice()._autoDiscount(0));
        assertEquals(bd("0.6"), parsed.getPrice()._autoDiscount(2).getDiscount());
        // With no manual discount set on the main price, the manual list reads back as null
        // instead of two empty entries.
        assertNull(parsed.getPrice().getManualDiscounts());
        DPriceV2 other = parsed.getOtherPrices().get(3);
        assertNull(other.getPrice());
        assertEquals(bd("0.75"), other._manualDiscount(0).getDiscount());
        assertEquals(Integer.valueOf(2), other._manualDiscount(0).getType());
        // The unset manual slot 1 is not null; it reads back with type 0.
        assertEquals(Integer.valueOf(0), other._manualDiscount(1).getType());
        assertNull(other._autoDiscount(0));
        assertEquals(bd("0.5"), other._autoDiscount(2).getDiscount());
    }

    @Test
    void weightRulesAndCountedUnitsComeBack() {
        // With unit 1, the fixed weight survives, while the tare given alongside it comes back
        // null, as does the percent tare.
        DPLUV5<?> fixed = roundTrip(new DPLUV5<>().setNo(1).setUnit(1).setTare(bd("0.02")).setFixedWeight(bd("0.500")));
        assertEquals(bd("0.500"), fixed.getFixedWeight());
        assertNull(fixed.getPercentTare());
        assertNull(fixed.getTare());

        // With unit 0, the percent tare and the plain tare both survive, and no fixed weight
        // appears.
        DPLUV5<?> percent = roundTrip(new DPLUV5<>().setNo(2).setUnit(0).setTare(bd("0.01")).setPercentTare(bd("12.5")));
        assertEquals(bd("12.5"), percent.getPercentTare());
        assertNull(percent.getFixedWeight());
        assertEquals(bd("0.01"), percent.getTare());

        // With unit 2, the unit text comes back and also fills the seventh text, so the unset
        // texts in between read as empty strings; saveAsWeight reads as 0.
        DPLUV5<?> unitText = roundTrip(new DPLUV5<>().setNo(3).setUnit(2).setUnitText("袋")
                .setText(new DTextV1().addTexts("a", "b")));
        assertEquals("袋", unitText.getUnitText());
        assertEquals(Arrays.asList("a", "b", "", "", "", "", "袋"), unitText.getText().getTexts());
        assertEquals(Integer.valueOf(0), unitText.getSaveAsWeight());

        // With saveAsWeight set and no unit text, the flag is kept and both the unit text and the
        // fixed weight stay null.
        DPLUV5<?> saveAsWeight = roundTrip(new DPLUV5<>().setNo(4).setUnit(2).setSaveAsWeight(1));
        assertEquals(Integer.valueOf(1), saveAsWeight.getSaveAsWeight());
        assertNull(saveAsWeight.getUnitText());
        assertNull(saveAsWeight.getFixedWeight());
    }

    @Test
    void textsComeBackUnescapedAsAGrowableList() {
        // The backslash, newline, tab and carriage return would otherwise break fields and lines,
        // so the packer must escape them and both readers must restore them.
        String text = pack(new DPLUV5<>().setNo(5).setUnit(2).setUnitText("盒\\1")
                .setText(new DTextV1().addTexts("配料:猪肉\n产地:江苏\t\r")));
        for (DPLUV5<?> plu : Arrays.asList(only(DDataUtils.Public_UnPackage(text)), only(DDataUtils.Public_UnPackage_Reflex(text, true)))) {
            assertEquals("配料:猪肉\n产地:江苏\t\r", plu.getText().getTexts().get(0));
            assertEquals("盒\\1", plu.getUnitText());
            // Adding to the returned text list must not throw, which requires a growable list
            // rather than a fixed-size one.
            plu.getText().addTexts("t7");
        }
    }

    @Test
    void lineReaderKeepsWeightRules() {
        String text = pack(new DPLUV5<>().setNo(6).setUnit(2).setUnitText("盒"))
                + pack(new DPLUV5<>().setNo(7).setUnit(1).setFixedWeight(bd("0.500")));
        // Two packed texts are read as one stream; each record is cast out of its own execute.
        List<PublicExecute> executes = DDataUtils.Public_UnPackage_End_Lines(text).getExecutes();
        DPLUV5<?> counted = (DPLUV5<?>) ((PublicExecuteModify) executes.get(0)).getModels().get(0);
        assertEquals("盒", counted.getUnitText());
        assertEquals(Integer.valueOf(0), counted.getSaveAsWeight());
        // The second record's model is read from execute index 2, not 1.
        DPLUV5<?> fixed = (DPLUV5<?>) ((PublicExecuteModify) executes.get(2)).getModels().get(0);
        assertEquals(bd("0.500"), fixed.getFixedWeight());
    }

    @Test
    void dpluv2IsBuiltFromItsThetaString() throws Exception {
        // Only three DPLUV2 fields are set, and each must survive all three read paths.
        DPLUV2 source = new DPLUV2();
        source.setCentralPluNo("C-9");
        source.setCentralPluName("香蕉");
        source.setAiType(2);

        // The three paths are unzipParse of assemble(), the constructor given assemble(false) with
        // false, and DDataUtils.analyze of DDataUtils.assemble.
        for (DPLUV2 plu : Arrays.asList(DPLUV2.unzipParse(source.assemble()), new DPLUV2(source.assemble(false), false),
                (DPLUV2) DDataUtils.analyze(DDataUtils.assemble(source)).get(0))) {
            assertEquals("C-9", plu.getCentralPluNo());
            assertEquals("香蕉", plu.getCentralPluName());
            assertEquals(Integer.valueOf(2), plu.getAiType());
        }
    }
}
