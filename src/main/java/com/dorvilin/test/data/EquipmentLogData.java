/*
 * A request type that carries a list of log data strings, together with static routines that
 * build, compress and parse sale logs for manual checks. `main` runs only `DLogUtils`, which
 * parses one compressed payload with `DLog.unzipParse` and prints it as JSON. The other routines
 * parse fixed payloads, decode text with `Base64Utils.ungzipString`, or build demo `DLog`/`DLOGV1`
 * entries and turn them into assembled strings. No state is shared between the routines; each
 * works on its own locals.
 */
package com.dorvilin.test.data;

import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.model.device.DConstant;
import com.dorvilin.common.model.device.DLog;
import com.dorvilin.common.model.device.log.DLOGV1;
import com.dorvilin.common.model.device.log.module.DGoods;
import com.dorvilin.common.model.device.log.module.DSource;
import com.dorvilin.common.model.device.plu.inner.DCategory;
import com.dorvilin.common.model.http.JRequest;
import com.dorvilin.common.model.http.Signature;
import com.dorvilin.common.utils.Base64Utils;
import com.dorvilin.common.utils.DDataUtils;
import com.dorvilin.common.utils.GZIPUtils;
import com.dorvilin.common.utils.JSONUtils;
import com.dorvilin.common.ysscale.UnitEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EquipmentLogData extends JRequest implements Signature {

    /**
     * Log strings carried by this request. The getter and setter hand over the same list
     * reference, without copying it.
     */
    private List<String> logDatas;

    public List<String> getLogDatas() {
        return logDatas;
    }

    public void setLogDatas(List<String> logDatas) {
        this.logDatas = logDatas;
    }

    public static void main(String[] args) throws ProfessionalException {
        DLogUtils();
    }

    private static void DLogUtils(){
        String data= "[H4sIAAAAAAAAAFNYdkJh2QlDQ0s9EwMwE8SDMeDI0BiILdHElp2oVlh2qVopM0XJytzCwNQADsxNdJTyEnNTlayUzq64fFipdtklBTCC2nMJqNwcodzAYtmlTUsO3Tl8G6hi2SUzAz0DA5gOZGSoZ2lpUIvkBAMMFylgQ4Zm5haGBuaGxoaGpuYIz0KQAgAHUJqMAgEAAA==";
        // `unzipParse` takes the compressed text directly and returns the parsed `DLog`, whose
        // `toJSON` output is printed.
        DLog log = DLog.unzipParse(data);
        System.out.println(log.toJSON());
        if(DDataUtils.isNew(data, true)){

        }
    }

    private static void DLog1(){
        String logdata = "H4sIAAAAAAAAAFNYdkJh2QlDAz0DAzALxIEx4MjAEEMUyK02XHapWikzRcnK3MLA1AACDM1NTEx0lPISc1OVrJTOrrh8WKl22SUFMILYcgmo2hyi2Njc3NDCdNml3Q+vbARKG5kYwhUpoCIjIFmL7CIM1yhgQ4ZmZsbGhmamBpZm5mZwb0KQAgClhM70+wAAAA==";
        DLog log = DLog.unzipParse(logdata);
        System.out.println(log.toJSON());
    }

    private static void DLOGPARSE() {

        // Four fixed payloads are printed one by one as JSON, then parsed a second time to fill
        // the list. The printed objects and the listed objects are separate parse results.
        String data1 = "H4sIAAAAAAAAAJWRTQrCMBCFr1KyljCTZPLT2wi6cKEXKL3O4DEEF3ahmwiuRdfewTbaWCkVDG8xLyTvgzcFNwU36IwkSmPn+iELcHTb2qrgWInVQpTOA0E+OszEZr5eilI0t91V1ByLJAQrHXEEjpfH8Z4GAgnQP8jSHJVETTUf/qZoSomvUAfgPn88tkA7AQRp1U+gy8DT9rwfAJX0E0BnOZoJmlf1sOLverU3Joz28K7eYtCKAJ0n3doQJFJK6EKeyWXHnNIBAAA=";
        String data2 = "H4sIAAAAAAAAAJ2RMQ7CMAxFrxJlRpFjx3Hb2yDBwAAXqHIdi3sw0IUlXAhaaEpFVQmiP9iW4yd/G+2Mdl7ICQ9hn41BEaB2OC89m1qjubWHnW2kAobySDb2tD3ubWNv5/vFJs1mkIfYYzIMmQDI9EmiZoaxs4g0o/PESa8/44gdwAotLtHARfyPhqu0sLgbuCp9+jz3mKoQ6q9jvP2PviZkz4S1TBeE15AHLiZhkNcBAAA=";
        String data3 = "H4sIAAAAAAAAAGVPMQ6DMAz8SuS5Qk5tcMJvkNqBof0A4jtW/8HCwuJ+qFEaUlCtG87W+Xx2ujpdiaQJMdMEv5MKpKQ5j5JocmoTjDfoJWCLtUgu8Bwed+hhe70XmNVcRjljmDtBlN+SdGp83ZUVpBYa5HY+pjknocAc/yKXlJ2PxCTiOZnXP/Fr8gEuQsc4/QAAAA==";
        String data4 = "H4sIAAAAAAAAAFNYdkJh2QlTPUMjMAOIDGEMODIwWXbCBFUIqKhaYdmlaqXMFCUrcwsDUwM4MDbXUcpLzE1VslI6u+LyYaXaZZcUwAhsySUDMNvcwMAcocXcbNklI5gyODIGCuqZmtUiuwTVFcYWJiaWGM6FutDM0NLYwtLIzMLA0hDmQwOIEQDgYDdG9QAAAA==";
        System.out.println(JSONUtils.objectToJSON(DLog.unzipParse(data1)));
        System.out.println(JSONUtils.objectToJSON(DLog.unzipParse(data2)));
        System.out.println(JSONUtils.objectToJSON(DLog.unzipParse(data3)));
        System.out.println(JSONUtils.objectToJSON(DLog.unzipParse(data4)));
        List<DLog> dLogs = new ArrayList<DLog>();
        dLogs.add(DLog.unzipParse(data1));
        dLogs.add(DLog.unzipParse(data2));
        dLogs.add(DLog.unzipParse(data3));
        dLogs.add(DLog.unzipParse(data4));

        // Serialises the whole list at once, so the four logs appear together in one JSON value,
        // in the order they were added.
        System.out.println(JSONUtils.objectToJSON(dLogs));

    }

    private static void DLog(){
        String data = "H4sIAAAAAAAAADXOSw6CMBQAwD2XEUQQl8UCvpK2EpTfDtLEGoopPxFOb1w4J5jLYQT0F7JStETu\nE3W7JhRTxAFHAeWYmMWrOa+IsIZ1pB6ZUm6fUcXvA10mHCyspDgx1sC/xKn3YVZB0vllznq/U3lf\nFBkgOKJJeQvDdJP1w5y2Sgj+FifH7gBpGXMM53bIwJL9Yx4BjMW1Estpq07OdaefZaR1k4+x55tB\njEJBW7tZf+kvMC+uOsIAAAA=";
        String s1 = Base64Utils.ungzipString(data);
        System.out.println(s1);
        // The decoded text is decoded again, so the first result must itself be Base64 gzip text
        // for this second call to succeed.
        String s2 = Base64Utils.ungzipString(s1);
        System.out.println(s2);
        String data2 = "H4sIAAAAAAAAAFWJQQ4AIQgDvwQkohxthf8/adXEw86lnQy7BWgulIuZPPRoz/AY+41/f0tdwQkF\n6Zy1gGrMrNM+H/llt1wAAAA=";
        System.out.println(Base64Utils.ungzipString(data2));
    }

    private static String  logdatas2(){
        List<DLOGV1> logs = demoLog2();

        // `assemble` turns all `DLOGV1` entries into one string. `logdatas`, by contrast, yields
        // one zipped string per log.
        return DDataUtils.assemble(logs);
    }

    private static List<String> logdatas(){
        List<DLog> logs = demoLog();
        List<String> logdatas = new ArrayList<>();
        logs.forEach(log ->{
            // Each log is zipped on its own, and `forEach` keeps the input order, so
            // `logdatas.get(i)` belongs to `logs.get(i)`.
            logdatas.add(log.assembleZip());
        });
        return logdatas;
    }

    private static List<DLog> demoLog(){
        List<DLog> logs = new ArrayList<>();
        DLog log1 = new DLog();
        log1.setKind(DConstant.POS_KIND);
        log1.setHfid("1C2");
        log1.setIfid(450L);
        // The trade time is taken from the clock, so the assembled output differs from run to run.
        log1.setTradeTime(System.currentTimeMillis());
        log1.setSid("00");
        // `BigDecimal` is built from a double here; 4.5 and 10.5 are exact in binary, so the
        // values stay exactly 4.5 and 10.5.
        log1.setTradeVal(new BigDecimal(4.5));
        log1.setType(DConstant.SCALE.toString());
        log1.setCount(1);
        log1.setCash(new BigDecimal(4.5));
        List<DLog.LogGood> log1Goods = new ArrayList<>();
        DLog.LogGood log1Good1 = new DLog.LogGood();

        log1Good1.setPluCode(450000000014L);
        log1Good1.setPluName("百岁山矿泉水");
        log1Good1.setUnit(UnitEnum.计件.getVal());
        log1Good1.setAmount(new BigDecimal(1));
        log1Good1.setPrice(new BigDecimal( 4.5));
        log1Good1.setItemTotal(new BigDecimal(4.5));
        // Each `DCategory` setter returns the category, which lets id, num and name be chained
        // into one argument.
        log1Good1.setCategory(new DCategory().setId(12000L).setNum(2).setName("零售"));
        log1Goods.add(log1Good1);
        log1.setLogGoods(log1Goods);
        logs.add(log1);
        DLog log2 = new DLog();
        log2.setKind(DConstant.POS_KIND);
        log2.setHfid("1C3");
        log2.setIfid(451L);
        log2.setTradeTime(System.currentTimeMillis());
        log2.setSid("00");
        log2.setTradeVal(new BigDecimal(10.5));
        log2.setType(DConstant.SCALE.toString());
        // The count of 2 matches the two goods added below.
        log2.setCount(2);
        log2.setCash(new BigDecimal(4.5));
        // The payment split adds up to the trade value: cash 4.5 plus WeixinPay 6 gives 10.5, the
        // same as the item totals 4.5 + 6.
        log2.setWeixinPay(new BigDecimal(6));
        List<DLog.LogGood> log2Goods = new ArrayList<>();
        DLog.LogGood log2Good1 = new DLog.LogGood();

        log2Good1.setPluCode(450000000015L);
        log2Good1.setPluName("海之言");
        log2Good1.setUnit(UnitEnum.计件.getVal());
        log2Good1.setAmount(new BigDecimal(1));
        log2Good1.setPrice(new BigDecimal( 4.5));
        log2Good1.setItemTotal(new BigDecimal(4.5));
        log2Good1.setCategory(new DCategory().setId(12000L).setNum(2).setName("零售"));
        log2Goods.add(log2Good1);
        DLog.LogGood log2Good2 = new DLog.LogGood();
        log2Good2.setPluCode(450000000016L);
        log2Good2.setPluName("青椒");
        log2Good2.setUnit(UnitEnum.g.getVal());
        // This good is priced by weight rather than by amount: weight 3 at price 2 gives the item
        // total 6.
        log2Good2.setWeight(new BigDecimal(3));
        log2Good2.setPrice(new BigDecimal( 2));
        log2Good2.setItemTotal(new BigDecimal(6));
        log2Good2.setCategory(new DCategory().setId(12001L).setNum(1).setName("蔬菜"));
        log2Goods.add(log2Good2);
        log2.setLogGoods(log2Goods);
        logs.add(log2);
        return logs;
    }

    private static List<DLOGV1> demoLog2(){
        List<DLOGV1> logs = new ArrayList<>();
        // The log is built with chained setters, each returning the `DLOGV1`. `setSource` attaches
        // a `DSource` with its own no, unique code and trade time, and `addGoods` appends one
        // `DGoods` line of 1 × 4.5 = 4.5, matching trade value and cash.
        DLOGV1 log1 = new DLOGV1()
                .setFid(450)
                .setKind(DConstant.POS_KIND)
                .setTradeTime(new Date())
                .setSid(23)
                .setTradeVal(new BigDecimal(4.5))
                .setType(DConstant.RETRUN)
                .setSaleMan(6)
                .setCash(new BigDecimal(4.5))
                .setSource(new DSource()
                        .setNo(763)
                        .setUnique("0023F0148E3A")
                        .setTradeTime(new Date())
                )
                .addGoods(new DGoods()
                        .setNo(23)
                        .setUnit(UnitEnum.计件.val())
                        .setName("百岁山矿泉水")
                        .setAmount(new BigDecimal(1))
                        .setPrice(new BigDecimal( 4.5))
                        .setItemTotal(new BigDecimal(4.5))
                        .setUnitText("瓶")
                        .setCategory(9)
                        .setDept(9)
                        .setText1("xxxxx")
                        .setPics(Arrays.asList("xxxx","yyyy","zzzzz"))
                );
        // Round trip: the compressed text is printed, then uncompressed, parsed back into a
        // `DLOGV1` and printed, so the two printouts can be compared.
        String gzip = log1.gzip();
        System.out.println(gzip);
        DLOGV1 dlogv1 = JSONUtils.jsonToObject(GZIPUtils.uncompress(gzip), DLOGV1.class);
        System.out.println(dlogv1);
        // Only the original `log1` goes into the list; the parsed copy is used just for printing.
        logs.add(log1);


        // The second log uses plain setters. The trade value 10.5 equals cash 4.5 plus cloudPay 6
        // and also the goods 1 × 4.5 + 3 × 2 = 10.5. Its goods have no names or units set.
        DLOGV1 log2 = new DLOGV1();
        log2.setKind(DConstant.POS_KIND);
        log2.setFid(451);
        log2.setTradeTime(new Date());
        log2.setSid(0);
        log2.setTradeVal(new BigDecimal(10.5));
        log2.setType(DConstant.SCALE);
        log2.setCash(new BigDecimal(4.5));
        log2.setCloudPay(new BigDecimal(6));
        List<DGoods> log2Goods = new ArrayList<>();
        DGoods log2Good1 = new DGoods();
        log2Good1.setAmount(new BigDecimal(1));
        log2Good1.setPrice(new BigDecimal( 4.5));
        log2Good1.setItemTotal(new BigDecimal(4.5));
        log2Good1.setCategory(2);
        log2Goods.add(log2Good1);
        DGoods log2Good2 = new DGoods();

        log2Good2.setAmount(new BigDecimal(3));
        log2Good2.setPrice(new BigDecimal( 2));
        log2Good2.setItemTotal(new BigDecimal(6));
        log2Good2.setCategory(1);
        log2Goods.add(log2Good2);
        log2.setGoodsList(log2Goods);
        logs.add(log2);
        return logs;
    }





}
