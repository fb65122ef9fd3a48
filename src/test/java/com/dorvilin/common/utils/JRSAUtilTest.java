/*
 * Checks that JRSAUtil encrypts a licence JSON longer than one RSA block and decrypts it again,
 * both public-to-private and private-to-public, with a freshly generated key pair. A key from a
 * different pair, or a private key passed where a public key is expected, must raise
 * TechnologyException. LicenseVersion.serial must map 1 to VERSION1 and an unknown number to null.
 */
package com.dorvilin.common.utils;

import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.TechnologyException;
import com.dorvilin.common.model.license.LicenseVersion;
import com.dorvilin.common.model.license.RSAKey;

import org.apache.commons.codec.binary.Base64;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class JRSAUtilTest {

    private static final String LICENCE = "{\"version\":1,\"device\":\"计重秤-0001\",\"customer\":\"示例商户\",\"modules\":"
            + "[\"plu\",\"label\",\"log\",\"ai\"],\"expire\":\"2030-12-31 23:59:59\",\"note\":\"多段加密：明文超过一个RSA分组\"}";

    @Test
    void licenceTextGoesBothWays() throws Exception {
        // 117 bytes is the largest plaintext one 1024-bit RSA block takes under PKCS#1 v1.5
        // padding (128 − 11), so the text must be split.
        assertTrue(LICENCE.getBytes("UTF-8").length > 117);
        RSAKey key = JRSAUtil.genKeyPair();
        String byPublic = JRSAUtil.encryptByPublicKey(LICENCE, key.getPublicKey());
        // 256 decoded bytes are two 128-byte blocks, which shows that the text was split into two
        // pieces.
        assertEquals(256, Base64.decodeBase64(byPublic).length);
        assertEquals(LICENCE, JRSAUtil.decryptByPrivateKey(byPublic, key.getPrivateKey()));
        String byPrivate = JRSAUtil.encryptByPrivateKey(LICENCE, key.getPrivateKey());
        assertEquals(LICENCE, JRSAUtil.decryptByPublicKey(byPrivate, key.getPublicKey()));
        assertEquals(LicenseVersion.VERSION1, LicenseVersion.serial(1));
        assertNull(LicenseVersion.serial(2));
    }

    @Test
    void aWrongKeyIsRefused() throws Exception {
        RSAKey key = JRSAUtil.genKeyPair();
        RSAKey other = JRSAUtil.genKeyPair();
        String byPublic = JRSAUtil.encryptByPublicKey(LICENCE, key.getPublicKey());
        TechnologyException e = assertThrows(TechnologyException.class, () -> JRSAUtil.decryptByPrivateKey(byPublic, other.getPrivateKey()));
        // Decrypting with the other pair's private key fails with the 证书解密失败 code.
        assertEquals(GeneralInternational.证书解密失败.getJsl(), e.getCode());
        String byPrivate = JRSAUtil.encryptByPrivateKey(LICENCE, key.getPrivateKey());
        assertThrows(TechnologyException.class, () -> JRSAUtil.decryptByPublicKey(byPrivate, other.getPublicKey()));
        // A private key given as the public key is refused at encryption time.
        assertThrows(TechnologyException.class, () -> JRSAUtil.encryptByPublicKey(LICENCE, key.getPrivateKey()));
    }
}
