/*
 * Round-trip tests for ProtectKey's hex, byte and UTF-8 scrambling, and for token issue, check and
 * parse, plus the one-shot use flag on tokens.
 */
package com.dorvilin.common.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProtectKeyTest {

    @Test
    void everyFormComesBack() {
        // Lower-case input comes back upper-cased, so the round trip normalises hex case.
        String hex = ProtectKey.encodeHex("00A1FF7e");
        assertNotEquals("00A1FF7E", hex);
        assertEquals("00A1FF7E", ProtectKey.decodeHex(hex));

        // Using all 256 byte values checks that the byte coding reverses for every possible value.
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) {
            all[i] = (byte) i;
        }
        byte[] coded = ProtectKey.encodeByte(all);
        assertFalse(java.util.Arrays.equals(all, coded));
        assertArrayEquals(all, ProtectKey.decodeByte(coded));

        String text = "hello 付款码 ©";
        String scrambled = ProtectKey.encodeUTF8(text);
        assertNotEquals(text, scrambled);
        // The String overload of decodeByte is what reverses encodeUTF8, non-ASCII text included.
        assertEquals(text, ProtectKey.decodeByte(scrambled));
    }

    @Test
    void tokensCheckAndParse() {
        ProtectKey.Token token = ProtectKey.obtainToken(32);
        assertEquals(32, token.getT1().length());
        assertTrue(ProtectKey.checkToken(token));
        // parseToken turns the second part back into the first; blank input yields an empty
        // string.
        assertEquals(token.getT1(), ProtectKey.parseToken(token.getT2()));
        assertEquals("", ProtectKey.parseToken(" "));
        // A token whose second part is just a copy of its first fails the check.
        assertFalse(ProtectKey.checkToken(new ProtectKey.Token(token.getT1(), token.getT1())));

        ProtectKey.Token stored = new ProtectKey.Token(token.content());
        assertTrue(ProtectKey.checkToken(stored));
        // getAndSet reports false the first time and true after, marking the token as used.
        assertFalse(stored.getAndSet());
        assertTrue(stored.getAndSet());

        // Writing a token as JSON does not use it up.
        ProtectKey.Token read = JSONUtils.jsonToObject(token.toJSON(), ProtectKey.Token.class);
        assertFalse(token.getAndSet());
        assertFalse(read.getAndSet());
    }
}
