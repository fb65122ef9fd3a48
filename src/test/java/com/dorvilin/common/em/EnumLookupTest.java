/*
 * Checks the code lookups of the project's enums. Each lookup maps a number, text, character or
 * hex code to a constant, and the assertions fix which inputs give null, which fall back to a
 * default, and which forms point to the same constant. assertSame is used so that each lookup must
 * return the enum constant itself.
 */
package com.dorvilin.common.em;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvilin.common.model.device.polymerization.em.ENDState;
import com.dorvilin.common.model.device.polymerization.em.IntegralType;
import com.dorvilin.common.model.device.polymerization.em.JKYTradeType;
import com.dorvilin.common.model.device.polymerization.em.QRState;
import com.dorvilin.common.model.device.polymerization.em.TradeEnv;
import com.dorvilin.common.model.simple.PaySimple;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class EnumLookupTest {

    @Test
    void deviceTypeFindsCodeTypeAndSignWithItsOwnership() {
        assertSame(DeviceType.BT_Crane_Scales, DeviceType.deviceType(2));
        assertSame(ZuulDeviceType.归档在案, DeviceType.deviceType(2).getZuulDeviceType());
        assertSame(ZuulDeviceType.授权, DeviceType.deviceType("Factory_Tool").getZuulDeviceType());
        assertSame(DeviceType.Simple_Scales, DeviceType.deviceType("D-info"));
        // A null code falls back to Simple_Scales, while an unknown number such as 99 gives null.
        assertSame(DeviceType.Simple_Scales, DeviceType.deviceType((Integer) null));
        assertSame(ZuulDeviceType.弱归属, DeviceType.deviceType(101).getZuulDeviceType());
        assertNull(DeviceType.deviceType(99));
    }

    @Test
    void payWayLookupsAndCloudChannels() {
        assertSame(PayWay.QQ_PAY, PayWay.orderPay(8));
        assertSame(PayWay.QQ_PAY, PayWay.orderPay("8"));
        // orderPay by text accepts no leading zero: "8" matches but "08" does not, while strType
        // takes the two-digit "08".
        assertNull(PayWay.orderPay("08"));
        assertSame(PayWay.QQ_PAY, PayWay.strType("08"));
        List<PaySimple> channels = PayWay.cloudPayChannel();
        // The expected list holds the cloud-channel constants in declaration order, so
        // cloudPayChannel must keep enum order.
        List<String> expected = java.util.Arrays.stream(PayWay.values()).filter(PayWay::isCloudChannel)
                .map(PayWay::getDescription).collect(Collectors.toList());
        assertEquals(expected, channels.stream().map(PaySimple::getDescription).collect(Collectors.toList()));
        assertEquals(1, channels.get(0).getType());
        assertEquals("01", channels.get(0).getStrType());
        // Each call builds a new list, so a caller can change it without affecting the next call.
        assertNotSame(channels, PayWay.cloudPayChannel());
    }

    @Test
    void otherCodeLookups() {
        assertSame(PayType.WECHAT_PAY, PayType.type(2));
        assertSame(PayType.WECHAT_PAY, PayType.type("02"));
        // An unknown pay type code gives UNKNOWN_PAY instead of null.
        assertSame(PayType.UNKNOWN_PAY, PayType.type(42));
        assertSame(Platform.WA, Platform.sign("a"));
        assertSame(Project.BASIC_PLU, Project.serial(12));
        assertSame(Project.ZXD_MALL, Project.project("zxd_mall"));
        assertSame(SequenceRule.ERP商品条码编号, SequenceRule.prefix("7008"));
        assertSame(SequenceRule.ERP商品条码编号, SequenceRule.abbr("ERP-BAR"));
        assertSame(TradeType.入库, TradeType.type(10));
        assertSame(TradeType.采购进货, TradeType.typeIntStr("1000"));
        // hex reads "0a" as 10, which gives the same constant as type(10).
        assertSame(TradeType.入库, TradeType.hex("0a"));
        assertSame(Version.VERSION03, Version.version(3));
        // versionStr maps "3.0" to the same constant as version(3).
        assertSame(Version.VERSION03, Version.versionStr("3.0"));
        assertSame(Enable.ENABLE, Enable.enable("1"));
        assertSame(Enable.SAFEGUARD, Enable.enable(2));
        assertSame(Allow.允许, Allow.allow(1));
        assertSame(SwitchState.启用, SwitchState.switchState("1"));
        assertSame(SwitchState.禁用, SwitchState.switchState(2));
        // switchState accepts the code as text, as a number or as a char.
        assertSame(SwitchState.启用, SwitchState.switchState('1'));
        assertSame(ServerParamType.出厂参数, ServerParamType.type(1));
        assertSame(SyncDataType.SCP, SyncDataType.type("scp"));
        assertSame(SyncDataType.SCP, SyncDataType.no(4));
        assertSame(ENDState.Close_Order, ENDState.state(2));
        // ENDState has no constant for code 3, so the lookup gives null.
        assertNull(ENDState.state(3));
        assertSame(IntegralType.自定义兑换, IntegralType.type(1));
        assertSame(IntegralType.套餐兑换, IntegralType.type(9));
        assertSame(JKYTradeType.积分兑换, JKYTradeType.type(6));
        assertSame(JKYTradeType.积分兑换, JKYTradeType.abbr("+0A00"));
        // abbr needs the leading "+"; without it the lookup gives null.
        assertNull(JKYTradeType.abbr("0A00"));
        assertSame(QRState.SCANNED, QRState.code(3));
        assertSame(QRState.SCANNED, QRState.state("SCANNED"));
        assertSame(TradeEnv.只允许储值扣款, TradeEnv.status("C"));
        assertSame(TradeEnv.只允许储值扣款, TradeEnv.status(3));
    }
}
