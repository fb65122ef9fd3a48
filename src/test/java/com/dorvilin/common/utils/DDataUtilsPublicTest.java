/*
 * Tests DDataUtils' tab-separated device protocol. Records are grouped into command blocks such as
 * DWL type … END type, and each line ends in a tab and CRLF. download builds one modify execute
 * per plain record type, and show renders any list of executes as comparable text. The tests
 * require the hand-written and reflective packers to write the same record lines, and every parser
 * to rebuild the same executes. They also cover CLR, UPL and ASK blocks, device-info lines, stream
 * parsing that keeps an unfinished tail as surplus, and cached blocks expanded later. Finally they
 * check a special download key that exists only while a data executor is set, the salesman power
 * bitmask and the version string.
 */
package com.dorvilin.common.utils;

import com.dorvilin.common.model.device._inner.PublicExecute;
import com.dorvilin.common.model.device._inner.PublicExecuteAsk;
import com.dorvilin.common.model.device._inner.PublicExecuteDelete;
import com.dorvilin.common.model.device._inner.PublicExecuteModify;
import com.dorvilin.common.model.device._inner.PublicExecuteModifyCache;
import com.dorvilin.common.model.device._inner.PublicExecuteRecovery;
import com.dorvilin.common.model.device._inner.UnPackageResponse;
import com.dorvilin.common.model.device.ai_feature.DAIFeatureV1;
import com.dorvilin.common.model.device.barcode_format.DBarcodeFormatV1;
import com.dorvilin.common.model.device.bitmap.DBitMapV1;
import com.dorvilin.common.model.device.category.DCategoryV1;
import com.dorvilin.common.model.device.data_parameter.DDataParameterV1;
import com.dorvilin.common.model.device.font.DFontV1;
import com.dorvilin.common.model.device.info.DTIM;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INA;
import com.dorvilin.common.model.device.other.DSpDWLV1;
import com.dorvilin.common.model.device.plu.DPLUV5;
import com.dorvilin.common.model.device.plu.module.DPriceV2;
import com.dorvilin.common.model.device.plu.module.DPrintV2;
import com.dorvilin.common.model.device.salejob.DSaleJobV1;
import com.dorvilin.common.model.device.saleman.DSaleManV1;
import com.dorvilin.common.model.device.saleman.DefaultDSaleManV1;
import com.dorvilin.common.model.device.shortkey.DShortKeyV1;
import com.dorvilin.common.model.device.shortpage.DShortPageV1;
import com.dorvilin.common.model.device.shortpage_formwork.DShortPageFormworkV1;
import com.dorvilin.common.model.device.text_parameter.DTextParameterV1;
import com.dorvilin.common.model.inter.DataJSONModel;

import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DDataUtilsPublicTest {

    /** One record of every plain type, each in its own DWL block. */
    private static List<PublicExecute> download() {
        // The arrays cover int and string lists, and one entry holds a colon and a dot.
        DAIFeatureV1 aif = new DAIFeatureV1<>().setLabel_name("apple").setNick_name("苹果")
                .setWeight(new int[]{3, 4, 5, 6}).setFeature_specials(new String[]{"2:0.5", "red"})
                .setCounter(new int[]{1, 1}).setCreates(new String[]{"240101", "240102"});
        // arrayToMap runs before the execute is built, because show compares this model's JSON
        // with the JSON of the parsed model.
        aif.arrayToMap();
        // A mutable list, so distributedParseEqualsDirectParse can append a PLU block.
        return new ArrayList<>(Arrays.asList(
                new PublicExecuteModify("CLS", new DCategoryV1<>().setNo(1).setName("水果").setDept(2)
                        .setPrint(new DPrintV2<>().setType1(1).setBarcode1(2).setSign1(3).setType2(4).setBarcode2(5).setSign2(6))),
                new PublicExecuteModify("TMS", new DDataParameterV1<>().setNo(7).setValue(30)),
                new PublicExecuteModify("TMT", new DTextParameterV1<>().setNo(8).setValue("欢迎\t光临\\")),
                new PublicExecuteModify("BAR", new DBarcodeFormatV1<>().setNo(1).setFormat(2).setCheck(1).setnConst1(20).setnConst2(5).setDis("FFWWWWWEEEEEC")),
                new PublicExecuteModify("SAJ", new DSaleJobV1<>().setNo(2).setName("店长")),
                new PublicExecuteModify("SAL", new DSaleManV1<>().setNo(3).setName("张三").setDisPowers(Arrays.asList(1, 3))
                        .setChangeUpper(new BigDecimal("10")).setChangeLower(new BigDecimal("0.5"))),
                new PublicExecuteModify("SCP", new DShortKeyV1<>().setPage(1).setIndex(2).setPlu(3).setNo(4).setName("K4").setBoard(2)),
                new PublicExecuteModify("SCG", new DShortPageV1<>().setNo(5).setName("蔬菜").setPluNos(Arrays.asList(1, 2, 3))),
                new PublicExecuteModify("SGF", new DShortPageFormworkV1<>().setNo(6).setName("模板").setShortPages(Arrays.asList(5))),
                new PublicExecuteModify("BMP", new DBitMapV1<>().setNo(9).setBmp("424D3A").setName("logo")),
                new PublicExecuteModify("FNT", new DFontV1<>().setFnt("song.ttf")),
                new PublicExecuteModify("AIF", aif)));
    }

    /** Command, type and the content of each command, records as class name and JSON. */
    private static String show(List<PublicExecute> executes) {
        StringBuilder builder = new StringBuilder();
        for (PublicExecute e : executes) {
            builder.append(e.getExecute()).append(' ').append(e.getType()).append(':');
            // Modify executes show each model's class name and JSON, delete and recovery executes
            // show their ids, and ask executes show their contents. Any other execute shows only
            // its command and type.
            if (e instanceof PublicExecuteModify && ((PublicExecuteModify) e).getModels() != null) {
                for (DataJSONModel m : ((PublicExecuteModify) e).getModels()) {
                    builder.append(m.getClass().getSimpleName()).append(m.toJSON());
                }
            } else if (e instanceof PublicExecuteDelete) {
                builder.append(((PublicExecuteDelete) e).getIds());
            } else if (e instanceof PublicExecuteRecovery) {
                builder.append(((PublicExecuteRecovery) e).getIds());
            } else if (e instanceof PublicExecuteAsk) {
                builder.append(((PublicExecuteAsk) e).getContents());
            }
            builder.append('\n');
        }
        return builder.toString();
    }

    @Test
    void everyTypePacksBothWaysAndParsesBothWays() {
        List<PublicExecute> executes = download();
        String expected = show(executes);
        String handWritten = DDataUtils.Public_Package_No_Reflex(executes);
        String reflective = DDataUtils.Public_Package_Reflex(executes, true);
        // Each block is a DWL line, the record lines, then an END line naming the same type.
        assertTrue(handWritten.startsWith("DWL\tCLS\t\r\nCLS\t1\t水果\t2\t1\t2\t3\t4\t5\t6\t\r\nEND\tCLS\t\r\n"), handWritten);
        assertTrue(handWritten.contains("SAL\t3\t张三\t5\t10\t0.5\t\r\n"), handWritten);
        assertTrue(handWritten.contains("TMT\t8\t欢迎\\t光临\\\\\t\r\n"), handWritten);
        // Array fields are joined with commas inside their tab-separated column.
        assertTrue(handWritten.contains("AIF\tapple\t苹果\t3,4,5,6\t2:0.5,red\t1,1\t240101,240102\t\r\n"), handWritten);
        // Each record line is the same both ways; only the block lines differ (no tab before CRLF).
        assertEquals(handWritten, reflective.replaceAll("(DWL|END)\t(\\w+)\r\n", "$1\t$2\t\r\n"));
        // Both texts must parse to the same executes with both parsers, so each of the four paths
        // reproduces the expected text.
        for (String text : Arrays.asList(handWritten, reflective)) {
            assertEquals(expected, show(DDataUtils.Public_UnPackage(text)));
            assertEquals(expected, show(DDataUtils.Public_UnPackage_Reflex(text, true)));
        }
        // The subclass without its own @DataClass packs through the hand-written SAL line.
        PublicExecuteModify sal = new PublicExecuteModify("SAL");
        sal.setModels(Collections.singletonList(new DefaultDSaleManV1().setName("默认")));
        // Only the name is set, so the number, power and both change limits all pack as 0.
        assertEquals("DWL\tSAL\t\r\nSAL\t0\t默认\t0\t0\t0\t\r\nEND\tSAL\t\r\n", DDataUtils.Public_Package_No_Reflex(sal));
    }

    @Test
    void blocksIndexesAskEndAndDeviceInfo() {
        String text = "CLR\tPLU\t1\t\r\nCLR\tPLU\t2\t\r\nCLR\tCLS\t3\t\r\nEND\tCLR\t\r\n"
                + "UPL\tPLU\t5\t\r\nEND\tUPL\t\r\n"
                + "UPL\tTIM\t\r\n"
                + "ASK\tAIF\t\r\nEND\tAIF\t\r\n"
                + "DWL\tPLU\t\r\nEND\tPLU\t\r\n"
                + "DWL\tINF\t\r\nINA\tDL001\tYSB2\tV3.1.0\tA1\t\r\nINM\t前台秤\t\r\nINF\t8|1\t\r\nINI\tM1\t\r\nEND\tINF\t\r\n"
                + "DWL\tTIM\t\r\nTIM\t24\t05\t06\t07\t08\t09\t\r\nEND\tTIM\t\r\n";
        List<PublicExecute> executes = DDataUtils.Public_UnPackage(text);
        // Indexes 0 to 5 are the CLR, UPL, ASK and device-info executes; the END lines and the
        // empty PLU block add nothing, so the TIM download is at index 6.
        assertEquals("CLR PLU:[1, 2]\nCLR CLS:[3]\nUPL PLU:[5]\nUPL TIM:null\nASK AIF:null\n"
                + "DWL INF:DDeviceInfoV1{\"ina\":{\"config\":\"DL001\",\"board\":\"YSB2\",\"app\":\"V3.1.0\",\"ai\":\"A1\"},"
                + "\"inm\":{\"name\":\"前台秤\"},\"inf\":{\"content\":\"8|1\"},\"ini\":{\"content\":\"M1\"}}\n", show(executes.subList(0, 6)));
        DTIM tim = (DTIM) ((PublicExecuteModify) executes.get(6)).getModels().get(0);
        // The six TIM fields read as year, month, day, hour, minute and second.
        assertEquals("24 05 06 07 08 09", DateUtils.getFormatDate_YY_MM_DD_HH_MM_SS_Space(tim.getTime()));
        // The device info block packs back to the same records.
        assertEquals(show(executes.subList(5, 7)), show(DDataUtils.Public_UnPackage(DDataUtils.Public_Package_No_Reflex(executes.subList(5, 7)))));

        // Single lines, and a stream whose last line has not fully arrived.
        PublicExecuteModify ina = (PublicExecuteModify) DDataUtils.Public_UnPackage_Line("INA\tDL001\tYSB2\tV3.1.0\tA1\t");
        DDeviceInfo_INA info = (DDeviceInfo_INA) ina.getModels().get(0);
        // Board YSB2 comes out as PB2, while config, app and AI pass through in order.
        assertEquals("PB2 DL001 V3.1.0 A1", DDataUtils.version(info.getConfig(), info.getBoard(), info.getApp(), info.getAi()));
        // The stream has a blank line, an INM line outside any DWL block, a TIM line, an END line
        // and an unfinished "DWL\tPL".
        UnPackageResponse response = DDataUtils.Public_UnPackage_End_Lines(
                "CLR\tPLU\t7\t\r\n\r\nINM\t前台秤\t\r\nTIM\t24\t05\t06\t07\t08\t09\t\r\nEND\tCLR\t\r\nDWL\tPL");
        // Unlike Public_UnPackage, this parser keeps the END line as its own execute. The lone INM
        // line becomes a DWL INM execute, and the blank line adds nothing.
        assertEquals("CLR PLU:[7]\nDWL INM:DDeviceInfo_INM{\"name\":\"前台秤\"}\n", show(response.getExecutes().subList(0, 2)));
        assertEquals("TIM", response.getExecutes().get(2).getType());
        assertEquals("END CLR:\n", show(response.getExecutes().subList(3, 4)));
        // The unfinished tail is returned untouched, so it can be prefixed to the next chunk.
        assertEquals("DWL\tPL", response.getSurplus());
    }

    @Test
    void distributedParseEqualsDirectParse() {
        List<PublicExecute> executes = download();
        executes.add(new PublicExecuteModify("PLU", new DPLUV5<>().setNo(12).setName("苹果").setUnit(1)
                .setPrice(new DPriceV2().setPrice(new BigDecimal("9.8")))));
        String text = DDataUtils.Public_Package_No_Reflex(executes);
        String direct = show(DDataUtils.Public_UnPackage(text));
        assertTrue(direct.contains("DWL PLU:DPLUV5{\"name\":\"苹果\""), direct);
        // "CLS\t4" has no line end, so it must come back as surplus and not as a record.
        UnPackageResponse response = DDataUtils.Public_UnPackage_Lines_Distribute(text + "CLS\t4");
        assertEquals("CLS\t4", response.getSurplus());
        List<PublicExecute> reflex = new ArrayList<>();
        List<PublicExecute> noReflex = new ArrayList<>();
        for (PublicExecute e : response.getExecutes()) {
            // Only the cached DWL blocks are expanded; any other executes the distributor returns
            // are skipped here.
            if (e instanceof PublicExecuteModifyCache) {
                reflex.add(DDataUtils.Public_UnPackage_ModifyCache_To_Modify((PublicExecuteModifyCache) e));
                noReflex.add(DDataUtils.Public_UnPackage_ModifyCache_To_Modify_No_Reflex((PublicExecuteModifyCache) e));
            }
        }
        // 13 = the twelve download blocks plus the added PLU block.
        assertEquals(13, reflex.size());
        assertEquals(direct, show(reflex));
        assertEquals(direct, show(noReflex));
        // The cached lines pack back into the text they were read from.
        assertEquals(text, DDataUtils.Public_Package_No_Reflex(response.getExecutes()));
        // An ASK line's texts end before the line break that the splitter leaves as the last piece.
        assertEquals("ASK AIF:[grape]\nASK AIF:null\n",
                show(DDataUtils.Public_UnPackage_Lines_Distribute("ASK\tAIF\tgrape\t\r\nASK\tAIF\t\r\n").getExecutes()));
    }

    @Test
    void specialDownloadKeyThroughTheExecutor() {
        // The executor recognises only "VDO" (returning 1). The finally block clears it again, so
        // the drop check after it runs without one.
        DDataUtils.setDataExecute(key -> "VDO".equals(key) ? 1 : null);
        try {
            DSpDWLV1 video = new DSpDWLV1();
            video.setKey("VDO");
            video.setKid("7");
            video.setName("广告\t一");
            video.setContent("ad/7.mp4");
            String text = DDataUtils.Public_Package_No_Reflex(new PublicExecuteModify("VDO", video));
            // The record escapes its tab as \t, and the closing line reads END DWL rather than END
            // VDO.
            assertEquals("DWL\tVDO\t\r\nVDO\t7\t广告\\t一\tad/7.mp4\t\r\nEND\tDWL\t\r\n", text);
            String expected = "DWL VDO:DSpDWLV1{\"key\":\"VDO\",\"kid\":\"7\",\"name\":\"广告\\t一\",\"content\":\"ad/7.mp4\"}\n";
            assertEquals(expected, show(DDataUtils.Public_UnPackage(text)));
            assertEquals(expected, show(DDataUtils.Public_UnPackage_Reflex(text, true)));
            assertEquals(expected, show(Collections.singletonList(DDataUtils.Public_UnPackage_Line("VDO\t7\t广告\\t一\tad/7.mp4\t"))));
            PublicExecuteModifyCache cache = (PublicExecuteModifyCache) DDataUtils.Public_UnPackage_Lines_Distribute(text).getExecutes().get(0);
            assertEquals(expected, show(Collections.singletonList(DDataUtils.Public_UnPackage_ModifyCache_To_Modify_No_Reflex(cache))));
            assertEquals(text, DDataUtils.Public_Package_No_Reflex(cache));
            // Slices join into the whole block, and the reflective block differs only in its tabs.
            PublicExecuteModify two = new PublicExecuteModify("VDO", video, video);
            // Package_No_Reflex(from, to) packs the half-open model range, so [0,1) and [1,2)
            // joined equal the whole two-model block.
            assertEquals(two.Package_No_Reflex(), two.Package_No_Reflex(0, 1) + two.Package_No_Reflex(1, 2));
            assertEquals(two.Package_No_Reflex(), two.Package().replaceAll("(DWL|END)\t(\\w+)\r\n", "$1\t$2\t\r\n"));
        } finally {
            DDataUtils.setDataExecute(null);
        }
        // Without the executor the key is unknown and its lines are dropped.
        assertEquals("", show(DDataUtils.Public_UnPackage("DWL\tVDO\t\r\nVDO\t7\tx\ty\t\r\nEND\tDWL\t\r\n")));
    }

    @Test
    void salesmanPowersAndVersion() {
        long power = DDataUtils.disPowersToDisPower(Arrays.asList(1, 3, 32, 40));
        // Power n sets bit n−1, so 1, 3 and 32 give 1 + 4 + 2^31 = 2147483653. Power 40 adds
        // nothing and is not read back.
        assertEquals(2147483653L, power);
        assertEquals(Arrays.asList(1, 3, 32), DDataUtils.disPowerToDisPowers(power));
        assertEquals(Arrays.asList(1, 3, 32), DDataUtils.disPowerToDisPowers("2147483653"));
        // A non-numeric string gives an empty list, and a null list gives 0.
        assertEquals(Collections.emptyList(), DDataUtils.disPowerToDisPowers("x"));
        assertEquals(0L, DDataUtils.disPowersToDisPower(null));
        // Null or blank parts fall back to PB0, DL000 and V3.0.0, and no fourth part is appended.
        // The lower-case board "ysB2" still gives PB2.
        assertEquals("PB0 DL000 V3.0.0", DDataUtils.version(null, " ", ""));
        assertEquals("PB2 DL001 V3.1.0", DDataUtils.version("DL001", "ysB2", "V3.1.0", null));
    }

    @Test
    void shortKeyBoardZeroFallsBackToBoardOne() {
        // The last field of the SCP line, the board, is 0.
        List<PublicExecute> executes = DDataUtils.Public_UnPackage("DWL\tSCP\t\r\nSCP\t1\t2\t3\t0\tK3\t0\t\r\nEND\tSCP\t\r\n");
        DShortKeyV1 key = (DShortKeyV1) ((PublicExecuteModify) executes.get(0)).getModels().get(0);
        // Board 0 is not a keyboard: it falls back to board 1.
        assertEquals(Integer.valueOf(1), key.getBoard());
    }
}
