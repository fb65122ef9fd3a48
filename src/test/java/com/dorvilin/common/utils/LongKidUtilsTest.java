/*
 * Calls LongKidUtils.nextId fifty times and requires each id to have 19 digits, to start with the
 * current year and month as yyyyMM, and to be larger than the previous one.
 */
package com.dorvilin.common.utils;

import java.time.YearMonth;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LongKidUtilsTest {

    @Test
    void idsIncreaseUnderTheMonth() {
        // YearMonth prints yyyy-MM; removing the dash gives the six-digit prefix.
        String month = YearMonth.now().toString().replace("-", "");
        long last = 0;
        for (int i = 0; i < 50; i++) {
            long id = LongKidUtils.nextId();
            assertTrue(String.valueOf(id).startsWith(month), String.valueOf(id));
            assertEquals(19, String.valueOf(id).length());
            assertTrue(id > last);
            last = id;
        }
    }
}
