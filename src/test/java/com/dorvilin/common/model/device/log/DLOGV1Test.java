/*
 * Builds two DLOGV1 logs, a return and a sale, and checks them through three encodings. The first
 * is REP lines made by DDataUtils with and without reflection, each parsed back both ways, plus
 * one line read alone through Public_UnPackage_Line. The second is gzipped JSON read back with
 * JSONUtils, and the third is DDataUtils.assemble's records of θ-separated columns. returned() and
 * sold() build fresh objects on every call, so no test shares state with another.
 */
package com.dorvilin.common.model.device.log;

import com.dorvilin.common.model.device.DConstant;
import com.dorvilin.common.model.device._inner.PublicExecute;
import com.dorvilin.common.model.device._inner.PublicExecuteModify;
import com.dorvilin.common.model.device.log.module.DGoods;
import com.dorvilin.common.model.device.log.module.DSource;
import com.dorvilin.common.utils.Base64Utils;
import com.dorvilin.common.utils.DDataUtils;
import com.dorvilin.common.utils.GZIPUtils;
import com.dorvilin.common.utils.JSONUtils;
import com.dorvilin.common.ysscale.UnitEnum;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * REP lines, JSON and θ forms of DLOGV1, built as EquipmentLogData.demoLog2() builds them.
 */
class DLOGV1Test {

    /**
     * A whole number of seconds with no millisecond part; both trade times use it and are compared
     * with it exactly after parsing.
     */
    private static final long TIME = 1678107131000L;

    /** A return with a source, a salesman and one good. */
    private static DLOGV1 returned() {
        // new BigDecimal(4.5) comes from a double, but 4.5 is exact in binary, so the value has
        // scale 1 and equals new BigDecimal("4.5") after parsing.
        return new DLOGV1()
                .setFid(450)
                .setKind(DConstant.POS_KIND)
                .setTradeTime(new Date(TIME))
                .setSid(23)
                .setTradeVal(new BigDecimal(4.5))
                .setType(DConstant.RETRUN)
                .setSaleMan(6)
                .setCash(new BigDecimal(4.5))
                .setSource(new DSource(77).setNo(763).setUnique("0023F0148E3A").setTradeTime(new Date(TIME)))
                .addGoods(new DGoods().setNo(23).setUnit(UnitEnum.计件.val()).setName("百岁山矿泉水")
                        .setAmount(new BigDecimal(1)).setPrice(new BigDecimal(4.5)).setItemTotal(new BigDecimal(4.5))
                        .setUnitText("瓶").setCategory(9).setDept(9).setText1("xxxxx")
                        .setPics(Arrays.asList("xxxx", "yyyy", "zzzzz")));
    }

    /** A sale without source or salesman, paid partly by cloud pay. */
    private static DLOGV1 sold() {
        // Built with separate setters and no source or salesman, so the parsers must turn missing
        // values back into nulls; the trade value 10.5 is the cash 4.5 plus the cloud pay 6.
        DLOGV1 log = new DLOGV1();
        log.setKind(DConstant.POS_KIND);
        log.setFid(451);
        log.setTradeTime(new Date(TIME));
        log.setSid(0);
        log.setTradeVal(new BigDecimal(10.5));
        log.setType(DConstant.SCALE);
        log.setCash(new BigDecimal(4.5));
        log.setCloudPay(new BigDecimal(6));
        log.setGoodsList(Arrays.asList(new DGoods().setAmount(new BigDecimal(3)).setPrice(new BigDecimal(2))
                .setItemTotal(new BigDecimal(6)).setCategory(1)));
        return log;
    }

    @Test
    void repLinesPackAndParseBack() {
        // One REP modify holds both logs, and the parsers must return them in the same order,
        // return first and sale second.
        PublicExecuteModify modify = new PublicExecuteModify("REP", returned(), sold());
        String noReflex = DDataUtils.Public_Package_No_Reflex(modify);
        String reflex = DDataUtils.Public_Package_Reflex(Arrays.asList(modify), true);
        // The packed line must begin with REP followed by the fid 450 and the sid 23, all tab
        // separated.
        assertTrue(noReflex.contains("REP\t450\t23\t1\t1\t2023\t"), noReflex);
        // Four combinations in all: either packer's text must read the same through both the plain
        // and the reflection parser.
        for (String text : new String[]{noReflex, reflex}) {
            for (boolean reflexParse : new boolean[]{false, true}) {
                List<PublicExecute> executes = DDataUtils.Public_UnPackage_Reflex(text, reflexParse);
                assertEquals(1, executes.size(), text);
                // The raw List holds the logs in packing order, so each is cast to DLOGV1 by
                // position.
                List models = ((PublicExecuteModify) executes.get(0)).getModels();
                DLOGV1 first = (DLOGV1) models.get(0);
                DLOGV1 second = (DLOGV1) models.get(1);
                assertEquals(DConstant.RETRUN, first.getType());
                assertEquals(Integer.valueOf(77), first.getSource().getFid());
                assertEquals(new BigDecimal("4.5"), first.getTradeVal());
                assertEquals(Integer.valueOf(450), first.getFid());
                assertEquals(Integer.valueOf(23), first.getSid());
                assertEquals(DConstant.POS_KIND, first.getKind());
                assertEquals(TIME, first.getTradeTime().getTime());
                assertEquals(Integer.valueOf(6), first.getSaleMan());
                assertEquals(new BigDecimal("4.5"), first.getCash());
                assertEquals(DConstant.SCALE, second.getType());
                // Values never set must come back null rather than as zero or an empty source.
                assertNull(second.getSource());
                assertNull(second.getSaleMan());
                assertEquals(new BigDecimal("6"), second.getCloudPay());
                assertEquals(new BigDecimal("10.5"), second.getTradeVal());
            }
        }
        // A single line, as a scale uploads it.
        String line = noReflex.split("\r\n")[1];
        // Index 1 is the first data line, the one holding the return; the header line sits at
        // index 0.
        DLOGV1 single = (DLOGV1) ((PublicExecuteModify) DDataUtils.Public_UnPackage_Line(line)).getModels().get(0);
        assertEquals(new BigDecimal("4.5"), single.getTradeVal());
        assertEquals(Integer.valueOf(77), single.getSource().getFid());
    }

    @Test
    void gzipJsonReadsBack() {
        // gzip() output is uncompressed back to JSON text and mapped onto a new DLOGV1, whose
        // toJSON must match that of a freshly built return.
        DLOGV1 log = JSONUtils.jsonToObject(GZIPUtils.uncompress(returned().gzip()), DLOGV1.class);
        assertEquals(returned().toJSON(), log.toJSON());
        assertEquals(TIME, log.getSource().getTradeTime().getTime());
        DGoods goods = (DGoods) log.getGoodsList().get(0);
        assertEquals("百岁山矿泉水", goods.getName());
        // The unit comes from UnitEnum.计件.val() and is expected to read back as "2".
        assertEquals("2", goods.getUnit());
        assertEquals(Arrays.asList("xxxx", "yyyy", "zzzzz"), goods.getPics());
    }

    @Test
    void assembleOfTwoLogs() {
        String assembled = DDataUtils.assemble(Arrays.asList(returned(), sold()));
        assertTrue(DDataUtils.isNew(assembled, true));
        // After un-gzipping, the class name and the records are separated by "ωω", the records by
        // "φ", and the columns inside a record by "θ".
        String[] parts = Base64Utils.ungzipString(assembled).split("ωω");
        assertEquals(DLOGV1.class.getName(), parts[0]);
        String[] records = parts[1].split("φ");
        assertEquals(2, records.length);
        // Columns by field name: cash cloudPay fid goodsList kind saleMan sid source tradeTime tradeVal type.
        String[] first = records[0].split("θ");
        // There must be 11 columns, one per field in the order the comment above lists them, so
        // index 2 is fid, 3 goodsList, 7 source and 10 type.
        assertEquals(11, first.length);
        assertEquals("450", first[2]);
        // The goods column carries each good's fields as JSON text, including the pics array.
        assertTrue(first[3].contains("百岁山矿泉水") && first[3].contains("[\"xxxx\",\"yyyy\",\"zzzzz\"]"), first[3]);
        assertTrue(first[7].contains("0023F0148E3A"), first[7]);
        assertEquals("1", first[10]);
        String[] second = records[1].split("θ");
        assertEquals("6", second[1]);
        // An absent source is written as a single space rather than an empty column.
        assertEquals(" ", second[7]);
        assertEquals("10.5", second[9]);
    }
}
