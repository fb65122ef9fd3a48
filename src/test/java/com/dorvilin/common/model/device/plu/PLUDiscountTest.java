/*
 * Tests the '#' and '|' discount strings. DDataUtils.getDManualDiscount and getAutoDiscount parse
 * them. DPrice stores manual and auto discounts as such strings and reads them back through its
 * obtain methods. A DSpecificationV2 carries a DPrice through DDataUtils.assemble and analyze.
 * assertManual compares the three manual fields of one entry.
 */
package com.dorvilin.common.model.device.plu;

import com.dorvilin.common.model.device.plu.inner.DAutoDiscount;
import com.dorvilin.common.model.device.plu.inner.DManualDiscount;
import com.dorvilin.common.model.device.plu.module.DPrice;
import com.dorvilin.common.model.device.plu.module.DSpecificationV2;
import com.dorvilin.common.utils.DDataUtils;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class PLUDiscountTest {

    private static void assertManual(DManualDiscount d, int restriction, int type, String discount) {
        assertEquals(Integer.valueOf(restriction), d.getRestriction());
        assertEquals(Integer.valueOf(type), d.getType());
        assertEquals(new BigDecimal(discount), d.getDiscount());
    }

    @Test
    void legacyDiscountStringsGiveTheirEntries() {
        // The string has three '|' groups, restrictions, types and discounts, each split by '#'
        // into one value per entry: entry 0 is 10, 1, 0.9 and entry 1 is 5, 2, 0.8.
        List<DManualDiscount> manual = DDataUtils.getDManualDiscount("10#5|1#2|0.9#0.8");
        assertEquals(2, manual.size());
        assertManual(manual.get(0), 10, 1, "0.9");
        assertManual(manual.get(1), 5, 2, "0.8");

        // The fields read in order as type, date, lower, upper, discount and interval type; the
        // empty last field gives a null interval type.
        DAutoDiscount auto = DDataUtils.getAutoDiscount("8#127#5#2#20#");
        assertEquals(Integer.valueOf(8), auto.getType());
        assertEquals(Integer.valueOf(127), auto.getDate());
        assertEquals(new BigDecimal("5"), auto.getLower());
        assertEquals(new BigDecimal("2"), auto.getUpper());
        assertEquals(new BigDecimal("20"), auto.getDiscount());
        assertNull(auto.getIntervalType());
        // autoDiscount() rebuilds the input exactly, including the trailing '#' for the missing
        // interval type.
        assertEquals("8#127#5#2#20#", auto.autoDiscount());
    }

    @Test
    void dpriceDiscountStringsRoundTrip() {
        DManualDiscount.DUpperManualDiscount upper = new DManualDiscount.DUpperManualDiscount();
        // The restriction is never set on either side, yet it reads back as 0 for the upper
        // subclass and 1 for the lower one, as the string below shows.
        upper.setType(1).setDiscount(new BigDecimal("90"));
        DManualDiscount.DLowerManualDiscount lower = new DManualDiscount.DLowerManualDiscount();
        lower.setType(2).setDiscount(new BigDecimal("80"));
        DPrice price = new DPrice().setPrice(new BigDecimal("12.5"))
                .addManualDiscount(upper, lower)
                .addAutoDiscount1(DDataUtils.getAutoDiscount("8#127#5#2#20#3"))
                .addAutoDiscount2(new DAutoDiscount().setType(1).setUpper(new BigDecimal("9")))
                .addAutoDiscount3(null);
        // The upper side is the first entry of each group and the lower side the second:
        // restrictions 0#1, types 1#2, discounts 90#80.
        assertEquals("0#1|1#2|90#80", price.getManualDiscount());
        assertEquals("8#127#5#2#20#3", price.getAutoDiscount1());
        // Only type 1 and upper 9 were set, so date, lower, discount and interval type stay empty
        // between the '#' signs.
        assertEquals("1###9##", price.getAutoDiscount2());
        // Adding a null auto discount leaves its string null rather than empty.
        assertNull(price.getAutoDiscount3());

        List<DManualDiscount> manual = price.obtainManualDiscount();
        assertManual(manual.get(0), 0, 1, "90");
        assertManual(manual.get(1), 1, 2, "80");
        // Feeding the parsed list back into a new DPrice gives the identical string.
        assertEquals("0#1|1#2|90#80", new DPrice().addManualDiscount(manual).getManualDiscount());
        assertEquals(Integer.valueOf(3), price.obtainAutoDiscount1().getIntervalType());
        assertNull(price.obtainAutoDiscount2().getLower());
        assertEquals(new BigDecimal("9"), price.obtainAutoDiscount2().getUpper());
        assertNull(price.obtainAutoDiscount3());

        // a missing side leaves its slots empty and still reads back
        DPrice upperOnly = new DPrice().addManualDiscount(upper, null);
        // The missing lower side leaves the text after each '#' empty: 0#, 1#, 90#.
        assertEquals("0#|1#|90#", upperOnly.getManualDiscount());
        assertEquals("0#|1#|90#", new DPrice().addManualDiscount(upperOnly.obtainManualDiscount()).getManualDiscount());
    }

    @Test
    void specificationsCarryTheirPricesThroughThetaRecords() throws Exception {
        DManualDiscount.DUpperManualDiscount upper = new DManualDiscount.DUpperManualDiscount();
        upper.setType(1).setDiscount(new BigDecimal("0.9"));
        DPrice price = new DPrice().setPrice(new BigDecimal("3.20"))
                .addManualDiscount(upper, null)
                .addAutoDiscount1(DDataUtils.getAutoDiscount("8#127#5#2#20#"));
        DSpecificationV2 spec = new DSpecificationV2().setNo(3).setName("大份").setPrice(price)
                .putOtherPrice("S1", new DPrice().setPrice(new BigDecimal("3.00"))).addTexts("x", "y");
        // The specification is assembled and analysed back, and the first result is compared by
        // toJSON, covering its other price and texts too.
        DSpecificationV2 back = (DSpecificationV2) DDataUtils.analyze(DDataUtils.assemble(spec)).get(0);
        assertEquals(spec.toJSON(), back.toJSON());
        // The nested price's discount strings must still parse after the trip.
        assertEquals(new BigDecimal("0.9"), back.getPrice().obtainManualDiscount().get(0).getDiscount());
        assertEquals(new BigDecimal("20"), back.getPrice().obtainAutoDiscount1().getDiscount());
    }
}
