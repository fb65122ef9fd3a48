/*
 * Checks the signed-request model that VPSRequest.Login inherits. After defaultInit, a signed
 * login carries a version, a nonce, a timestamp and a sign type. Its MD5 sign is built from the
 * fields in name order plus the key, and it must still pass check after a fastjson round trip.
 * rejects tampers with one field of a freshly signed login and expects check to throw a
 * SignatureException carrying that fault's code, message and level. A ConfirmRequest must decrypt
 * its own encrypt output back to the plain text.
 */
package com.dorvilin.common.model.http;

import com.alibaba.fastjson.JSONObject;
import com.dorvilin.common.em.ServerExp;
import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.SignatureException;
import com.dorvilin.common.utils.JSONUtils;
import com.dorvilin.test.network.VPSRequest;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class JRequestTest {

    /**
     * Used both to build the sign and to check it; only the missing-key case passes a different
     * (empty) key.
     */
    private static final String KEY = "TEST_SIGN_KEY";

    private static VPSRequest.Login signedLogin() {
        VPSRequest.Login login = new VPSRequest.Login();
        // defaultInit must run before the sign is built, because the version, nonce, timestamp and
        // sign type it sets all enter the sign source.
        login.defaultInit();
        login.setUnique("20100000000001");
        login.setRandom("12545325824");
        // The sign is set last, over the final field values; changing any signed field afterwards
        // breaks it, which rejects relies on.
        login.setSign(login.bulidSign(KEY));
        return login;
    }

    @Test
    void signedRequestTravelsAsJsonAndChecks() throws Exception {
        // Timestamps are in seconds, so the millisecond clock is divided by 1000 and a two-second
        // gap is allowed.
        long now = System.currentTimeMillis() / 1000;
        VPSRequest.Login login = signedLogin();
        assertEquals("1.0", login.getVersion());
        assertTrue(login.getNonce_str().matches("[0-9A-F]{32}"), login.getNonce_str());
        assertTrue(Math.abs(login.getTimestamp() - now) <= 2);
        assertEquals("MD5", login.getSign_type());

        // Expected source: name=value pairs in alphabetical name order joined by '&', the sign
        // itself left out, and "&key=" plus the key appended.
        String source = "nonce_str=" + login.getNonce_str() + "&random=12545325824&sign_type=MD5&timestamp="
                + login.getTimestamp() + "&unique=20100000000001&version=1.0&key=" + KEY;
        assertEquals(source, login.bulidSignSource(KEY));
        assertEquals(login.buliMD5Sign(source), login.getSign());
        assertTrue(login.check(KEY));

        String json = JSONObject.toJSONString(login);
        // The JSON must keep the underscore name nonce_str, or the receiving side would not fill
        // it and its check would fail.
        assertTrue(json.contains("\"nonce_str\":\"" + login.getNonce_str() + "\""), json);
        VPSRequest.Login received = JSONUtils.jsonToObject(json, VPSRequest.Login.class);
        assertTrue(received.check(KEY));
        assertEquals(login.toMap(), received.toMap());
    }

    @Test
    void checkRejectsEachFaultWithItsCode() {
        // Each case changes one thing after signing. A random that is one digit off breaks only
        // the signature, a blank sign counts as missing, and a timestamp 301 seconds old is
        // reported as timed out.
        rejects(GeneralInternational.签名无效, KEY, l -> l.setRandom("12545325825"));
        rejects(GeneralInternational.随机数无效, KEY, l -> l.setNonce_str(null));
        rejects(GeneralInternational.签名不存在, KEY, l -> l.setSign(" "));
        rejects(GeneralInternational.时间戳超时, KEY, l -> l.setTimestamp(l.getTimestamp() - 301));
        rejects(GeneralInternational.接口版本无效, KEY, l -> l.setVersion(""));
        rejects(GeneralInternational.时间戳不存在, KEY, l -> l.setTimestamp(null));
        // An untouched request checked with an empty key gives the missing-key code.
        rejects(GeneralInternational.密钥不存在, "", l -> { });
    }

    private static void rejects(GeneralInternational expected, String key, Consumer<VPSRequest.Login> change) {
        VPSRequest.Login login = signedLogin();
        change.accept(login);
        SignatureException e = assertThrows(SignatureException.class, () -> login.check(key));
        // The enum constant's name is the assertion message, so a failure shows which fault case
        // went wrong.
        assertEquals(expected.getJsl(), e.getCode(), expected.name());
        assertEquals(expected.getDescription(), e.getMessage());
        assertEquals(ServerExp.签名异常.getCode(), e.getExpLevel());
    }

    @Test
    void encryptThenDecryptGivesTheText() throws Exception {
        ConfirmRequest request = new ConfirmRequest();
        // encrypt also sets the request's nonce and timestamp, and the timestamp appears in the
        // returned text.
        String hidden = request.encrypt("20100000000001");
        assertNotNull(request.getNonce_str());
        assertNotEquals("20100000000001", hidden);
        assertTrue(hidden.contains(request.getTimestamp().toString()));
        assertEquals("20100000000001", request.decrypt(hidden));
    }
}
