/*
 * Exercises DLog.unzipParse on seven fixed payloads and uses DLog.assembleZip as its inverse.
 * WRAPPED is unwrapped once with Base64Utils.ungzipString when the class loads, and the result is
 * itself a payload for unzipParse. Two tests check named fields of two samples. The third runs
 * every sample through unzipParse, assembleZip and unzipParse again and compares the toJSON output
 * of both reads.
 */
package com.dorvilin.common.model.device;

import com.dorvilin.common.model.device.DLog.LogGood;
import com.dorvilin.common.utils.Base64Utils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The log samples of EquipmentLogData (Base64 of gzip of GBK θ text) through DLog.unzipParse.
 */
class DLogTest {

    /** DLogUtils(): a leading "[" before the payload. */
    private static final String POS = "[H4sIAAAAAAAAAFNYdkJh2QlDQ0s9EwMwE8SDMeDI0BiILdHElp2oVlh2qVopM0XJytzCwNQADsxNdJTyEnNTlayUzq64fFi"
            + "pdtklBTCC2nMJqNwcodzAYtmlTUsO3Tl8G6hi2SUzAz0DA5gOZGSoZ2lpUIvkBAMMFylgQ4Zm5haGBuaGxoaGpuYIz0KQAgA"
            + "HUJqMAgEAAA==";
    /** DLog1(): a counted good. */
    private static final String COUNTED = "H4sIAAAAAAAAAFNYdkJh2QlDAz0DAzALxIEx4MjAEEMUyK02XHapWikzRcnK3MLA1AACDM1NTEx0lPISc1OVrJTOrrh8WKl2"
            + "2SUFMILYcgmo2hyi2Njc3NDCdNml3Q+vbARKG5kYwhUpoCIjIFmL7CIM1yhgQ4ZmZsbGhmamBpZm5mZwb0KQAgClhM70+wAA"
            + "AA==";
    /** DLOGPARSE(): data1 to data4. */
    private static final String DATA1 = "H4sIAAAAAAAAAJWRTQrCMBCFr1KyljCTZPLT2wi6cKEXKL3O4DEEF3ahmwiuRdfewTbaWCkVDG8xLyTvgzcFNwU36IwkSmPn"
            + "+iELcHTb2qrgWInVQpTOA0E+OszEZr5eilI0t91V1ByLJAQrHXEEjpfH8Z4GAgnQP8jSHJVETTUf/qZoSomvUAfgPn88tkA7"
            + "AQRp1U+gy8DT9rwfAJX0E0BnOZoJmlf1sOLverU3Joz28K7eYtCKAJ0n3doQJFJK6EKeyWXHnNIBAAA=";
    private static final String DATA2 = "H4sIAAAAAAAAAJ2RMQ7CMAxFrxJlRpFjx3Hb2yDBwAAXqHIdi3sw0IUlXAhaaEpFVQmiP9iW4yd/G+2Mdl7ICQ9hn41BEaB2"
            + "OC89m1qjubWHnW2kAobySDb2tD3ubWNv5/vFJs1mkIfYYzIMmQDI9EmiZoaxs4g0o/PESa8/44gdwAotLtHARfyPhqu0sLgb"
            + "uCp9+jz3mKoQ6q9jvP2PviZkz4S1TBeE15AHLiZhkNcBAAA=";
    private static final String DATA3 = "H4sIAAAAAAAAAGVPMQ6DMAz8SuS5Qk5tcMJvkNqBof0A4jtW/8HCwuJ+qFEaUlCtG87W+Xx2ujpdiaQJMdMEv5MKpKQ5j5Jo"
            + "cmoTjDfoJWCLtUgu8Bwed+hhe70XmNVcRjljmDtBlN+SdGp83ZUVpBYa5HY+pjknocAc/yKXlJ2PxCTiOZnXP/Fr8gEuQsc4"
            + "/QAAAA==";
    private static final String DATA4 = "H4sIAAAAAAAAAFNYdkJh2QlTPUMjMAOIDGEMODIwWXbCBFUIqKhaYdmlaqXMFCUrcwsDUwM4MDbXUcpLzE1VslI6u+LyYaXa"
            + "ZZcUwAhsySUDMNvcwMAcocXcbNklI5gyODIGCuqZmtUiuwTVFcYWJiaWGM6FutDM0NLYwtLIzMLA0hDmQwOIEQDgYDdG9QAA"
            + "AA==";
    /** DLog(): Base64 gzip of another Base64 gzip text, with line breaks, opened once as the demo does. */
    private static final String WRAPPED = Base64Utils.ungzipString("H4sIAAAAAAAAADXOSw6CMBQAwD2XEUQQl8UCvpK2EpTfDtLEGoopPxFOb1w4J5jLYQT0F7JStETu\nE3W7JhRTxAFHAeWYmM"
            + "WrOa+IsIZ1pB6ZUm6fUcXvA10mHCyspDgx1sC/xKn3YVZB0vllznq/U3lf\nFBkgOKJJeQvDdJP1w5y2Sgj+FifH7gBpGXMM"
            + "53bIwJL9Yx4BjMW1Estpq07OdaefZaR1k4+x55tB\njEJBW7tZf+kvMC+uOsIAAAA=");

    /**
     * Holds every sample, so the round-trip test covers the leading bracket, counted goods,
     * several goods and the doubly wrapped form.
     */
    private static final List<String> ALL = Arrays.asList(POS, COUNTED, DATA1, DATA2, DATA3, DATA4, WRAPPED);

    @Test
    void theDemoPayloadGivesItsSale() {
        // unzipParse is expected to cope with the leading "[" on POS and still read the payload
        // after it.
        DLog log = DLog.unzipParse(POS);
        // BigDecimal.equals also compares scale, so cash must come back as 119.40 with two
        // decimals; a parsed 119.4 would fail.
        assertEquals(new BigDecimal("119.40"), log.getCash());
        assertEquals(Integer.valueOf(1), log.getCount());
        assertEquals("13", log.getHfid());
        assertEquals(Long.valueOf(19), log.getIfid());
        assertEquals(Integer.valueOf(1), log.getKind());
        assertEquals("1", log.getSid());
        assertEquals(Long.valueOf(1678107131157L), log.getTradeTime());
        // The figures agree with each other: price 60.00 times weight 1.990 is 119.40, which is
        // also the item total, the trade value and the cash.
        assertEquals(new BigDecimal("119.40"), log.getTradeVal());
        assertEquals("0", log.getType());
        assertEquals(1, log.getLogGoods().size());
        LogGood good = log.getLogGoods().get(0);
        assertEquals("菠萝蜜", good.getPluName());
        assertEquals(Long.valueOf(7807000000000008L), good.getPluCode());
        assertEquals(new BigDecimal("60.00"), good.getPrice());
        assertEquals(new BigDecimal("1.990"), good.getWeight());
        assertEquals(new BigDecimal("119.40"), good.getItemTotal());
        // The amount stays null for this good while the weight is set.
        assertNull(good.getAmount());
        assertEquals("通用", good.getCategory().getName());
        assertEquals(Long.valueOf(7805000000000074L), good.getCategory().getId());
    }

    @Test
    void severalGoodsKeepTheirColumns() {
        // Each good keeps its own columns: the name is read from index 0, the PLU number and
        // category from index 1, and the weight from index 2.
        DLog data1 = DLog.unzipParse(DATA1);
        assertEquals(3, data1.getLogGoods().size());
        assertEquals(new BigDecimal("199.15"), data1.getTradeVal());
        assertEquals("38449", data1.getSid());
        assertEquals("猪蹄", data1.getLogGoods().get(0).getPluName());
        assertEquals(Long.valueOf(7007000000000081L), data1.getLogGoods().get(1).getPluNo());
        assertEquals("肉类", data1.getLogGoods().get(1).getCategory().getName());
        // The expected weight has two decimals, unlike the three decimals of the POS good, so the
        // scale of the text is kept per value.
        assertEquals(new BigDecimal("0.82"), data1.getLogGoods().get(2).getWeight());
    }

    @Test
    void assembleZipParsesBackToTheSameLog() {
        // Passes the sample as the failure message, so a failing payload can be told apart from
        // the others.
        for (String sample : ALL) {
            DLog log = DLog.unzipParse(sample);
            // Compares JSON text instead of the objects, so the check covers every serialised
            // field without relying on DLog's equals.
            assertEquals(log.toJSON(), DLog.unzipParse(log.assembleZip()).toJSON(), sample);
        }
    }
}
