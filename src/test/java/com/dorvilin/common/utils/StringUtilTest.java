/*
 * Pins StringUtil's masking, zero padding, first-letter case changes and single-character
 * replacement on fixed inputs.
 */
package com.dorvilin.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void masking() {
        // privacy keeps 3 leading and 4 trailing characters and inserts a fixed mask, six stars
        // here though only 4 characters are hidden; privacyWithlength repeats the mask once per
        // hidden character, 11-3-4=4.
        assertEquals("138******5678", StringUtil.privacy("13812345678", 3, 4));
        assertEquals("138##5678", StringUtil.privacy("13812345678", 3, 4, "##"));
        assertEquals("138****5678", StringUtil.privacyWithlength("13812345678", 3, 4));
        assertEquals("1xxx5", StringUtil.privacyWithlength("12345", 1, 1, "x"));
        assertEquals("15", StringUtil.privacyWithlength("12345", 1, 1, ""));
        // When head plus tail reaches the length (2+2 or 4+0 against 3), the input comes back
        // unchanged.
        assertEquals("abc", StringUtil.privacy("abc", 2, 2));
        assertEquals("abc", StringUtil.privacy("abc", 4, 0));
        assertNull(StringUtil.privacy(null, 1, 1));
    }

    @Test
    void paddingCaseAndReplace() {
        // Left-pads with zeros or keeps the first n characters; null is padded as if empty.
        assertEquals("00012", StringUtil.completeTString("12", 5));
        assertEquals("123", StringUtil.completeTString("12345", 3));
        assertEquals("000", StringUtil.completeTString(null, 3));
        assertEquals("12000", StringUtil.completeEString("12", 5));
        assertEquals("123", StringUtil.completeEString("12345", 3));
        assertEquals("name", StringUtil.firstToLowerCase("Name"));
        assertEquals("Name", StringUtil.firstToUpperCase("name"));
        assertEquals("aXc", StringUtil.replace("abc", 1, 'X'));
        // An index past the end leaves the string unchanged.
        assertEquals("abc", StringUtil.replace("abc", 5, 'X'));
    }
}
