/*
 * Checks that RefreshResponse writes its code into a hex frame and reads it back, and that a blank
 * frame gives no code.
 */
package com.dorvilin.common.model.device.polymerization;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvilin.common.model.device.polymerization.inner.RXTXData;
import com.dorvilin.common.model.device.polymerization.rely.RefreshResponse;

import org.junit.jupiter.api.Test;

class RefreshResponseTest {

    @Test
    void codeGoesIntoTheFrameAndComesBack() throws Exception {
        RefreshResponse response = new RefreshResponse();
        response.setCode(0x3C);
        response.assemble("");
        // The code 0x3C is written as the two upper-case hex digits "3C".
        assertEquals("3C", response.getFrame());
        RefreshResponse read = new RefreshResponse(new RXTXData(response.getFrame()));
        assertEquals(0x3C, read.getCode());
    }

    @Test
    void blankFrameIsNotRead() throws Exception {
        // A blank frame leaves the code at 0.
        RefreshResponse response = new RefreshResponse(new RXTXData(" "));
        assertEquals(0, response.getCode());
        // analyse(null) returns false, while "0A" returns true and sets the code to 10 and the
        // frame to the given text.
        assertFalse(response.analyse(null));
        assertTrue(response.analyse("0A"));
        assertEquals(10, response.getCode());
        assertEquals("0A", response.getFrame());
    }
}
