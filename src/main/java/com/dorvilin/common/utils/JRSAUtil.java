/*
 * Encrypts and decrypts data with RSA under PKCS#1 v1.5 padding in ECB mode, and creates 1024-bit
 * key pairs. Keys travel as Base64 text: public keys as X.509 encodings and private keys as
 * PKCS#8, which is what genKeyPair emits and what the other methods decode. Each method builds its
 * own KeyFactory and Cipher, so no state is shared and calls need no order. All data goes through
 * encryptAndDecryptOfSubsection, which cuts input into 117-byte plaintext or 128-byte ciphertext
 * chunks; String overloads wrap the byte forms in Base64 and UTF-8, and failures surface as
 * TechnologyException.
 */
package com.dorvilin.common.utils;

import com.dorvilin.common.content.JHContents;
import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.TechnologyException;
import com.dorvilin.common.model.license.RSAKey;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

/**
 * RSA安全编码组件
 */
public class JRSAUtil {

    /**
     * 字符集
     */
    private static final Charset UTF_8 = JHContents.UTF_8;
    /**
     * 加密算法RSA
     */
    private static final String KEY_ALGORITHM = "RSA";
    /**
     * RSA/ECB/PKCS1Padding
     */
    private static final String ALGORITHMS = "RSA/ECB/PKCS1Padding";
    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * RSA最大解密密文大小
     */
    private static final int MAX_DECRYPT_BLOCK = 128;
    /**
     * 1024位初始化证书
     */
    private static final int INITIALIZE_LENGTH = 1024;

    /**
     * 生成密钥对<br>
     * 公私钥都是经过base64加密后
     *
     * @return 公私钥
     * @throws TechnologyException
     */
    public static RSAKey genKeyPair() throws TechnologyException {
        // getEncoded gives the X.509 form for the public key and PKCS#8 for the private key, and
        // the Base64 of these is the form the String-key encrypt and decrypt methods parse.
        try {
            // KeyPairGenerator是一个密钥生成工具类
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            // 初始化指定长度证书
            keyPairGen.initialize(INITIALIZE_LENGTH);
            // 可以获得密钥对
            KeyPair keyPair = keyPairGen.generateKeyPair();
            // 公钥
            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
            // 私钥
            RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
            // 公钥Base64转String
            String publicKeyBase64 = Base64.encodeBase64String(publicKey.getEncoded());
            // 私钥Base64转String
            String privateKeyBase64 = Base64.encodeBase64String(privateKey.getEncoded());
            RSAKey key = new RSAKey(publicKeyBase64, privateKeyBase64);
            return key;
        } catch (NoSuchAlgorithmException e) {
            // Only a missing RSA provider can fail here; it is reported with the
            // certificate-creation failure code.
            throw new TechnologyException(e, GeneralInternational.证书创建失败);
        }
    }

    /**
     * 解密Base64加密私钥密文
     * @param encryptedData 待解密密文(base64)
     * @param key 待解密私钥(base64)
     * @return 解密后明文
     * @throws TechnologyException
     */
    public static String decryptByPrivateKey(String encryptedData, String key) throws TechnologyException {
        // The ciphertext is Base64-decoded before chunked decryption, and the plain bytes are read
        // back as UTF-8, matching what encryptByPublicKey(String, String) writes.
        return new String(decryptByPrivateKey(Base64.decodeBase64(encryptedData), key), UTF_8);
    }

    /**
     * 解密Base64加密私钥密文
     * @param encryptedData 待解密密文(base64)
     * @param key 待解密私钥(base64)
     * @return 解密后明文
     * @throws TechnologyException
     */
    public static byte[] decryptByPrivateKey(byte[] encryptedData, String key) throws TechnologyException {
        try {
            // 解密私钥，并base64解码
            byte[] keyBytes = Base64.decodeBase64(key);
            // The key text must decode to a PKCS#8 private key; a public key or broken Base64
            // makes generatePrivate throw, which the catch below wraps.
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            Key privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            //ECB/PKCS1Padding填充
            Cipher cipher = Cipher.getInstance(ALGORITHMS);
            // The 128-byte decrypt step used below equals the output size of one block under a
            // 1024-bit key such as genKeyPair makes.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            //分段解密
            return encryptAndDecryptOfSubsection(encryptedData, cipher, MAX_DECRYPT_BLOCK);
        } catch (Exception e) {
            // Every failure, from key parsing to a padding mismatch in doFinal, becomes a
            // TechnologyException with the decryption-failure code and keeps the cause.
            throw new TechnologyException(e, GeneralInternational.证书解密失败);
        }
    }

    /**
     * Base64加密公钥加密明文
     * @param data 待加密明文
     * @param key 待加密公钥
     * @return base64加密后密文
     * @throws TechnologyException
     */
    public static String encryptByPublicKey(String data, String key) throws TechnologyException {
        // Text is encoded as UTF-8 before encryption, and the joined cipher blocks come back as
        // one Base64 string.
        return Base64.encodeBase64String(encryptByPublicKey(data.getBytes(UTF_8), key));
    }

    /**
     * Base64加密公钥加密明文
     * @param data 待加密明文
     * @param key 待加密公钥
     * @return base64加密后密文
     * @throws TechnologyException
     */
    public static byte[] encryptByPublicKey(byte[] data, String key) throws TechnologyException {
        try {
            // 解密公钥，并base64解码
            byte[] keyBytes = Base64.decodeBase64(key);
            // The public key must be Base64 of an X.509 encoding, as genKeyPair produces.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            Key publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            //ECB/PKCS1Padding填充
            Cipher cipher = Cipher.getInstance(ALGORITHMS);
            // Plaintext is cut at 117 bytes, the most PKCS#1 v1.5 padding leaves room for in a
            // 128-byte block (128 minus 11).
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            //分段加密
            return encryptAndDecryptOfSubsection(data, cipher, MAX_ENCRYPT_BLOCK);
        } catch (Exception e) {
            throw new TechnologyException(e, GeneralInternational.证书加密失败);
        }
    }

    /*
     * 分段加密或解密
     */
    private static byte[] encryptAndDecryptOfSubsection(byte[] datas, Cipher cipher, int encOrDecMaxSize) throws Exception {
        // Runs doFinal once per chunk and appends each result. Example, encrypting 300 bytes with
        // a 1024-bit key: chunks of 117, 117 and 66 bytes give three 128-byte blocks, 384 bytes in
        // all; decrypting those 384 bytes at a 128 step takes three calls that restore the 300
        // bytes. Empty input skips the loop and returns an empty array without using the cipher.
        ByteArrayOutputStream out = null;
        try {
            int eed = 0;
            int inputLen = datas.length;
            out = new ByteArrayOutputStream();
            while (inputLen - eed > 0) {
                byte[] cache;
                if (inputLen - eed > encOrDecMaxSize) {
                    // doFinal is called per chunk because this RSA cipher handles one block per
                    // call; doFinal also resets the cipher, so the next chunk starts fresh.
                    cache = cipher.doFinal(datas, eed, encOrDecMaxSize);
                } else {
                    cache = cipher.doFinal(datas, eed, inputLen - eed);
                }
                out.write(cache, 0, cache.length);
                // The offset advances a full block even after a short last chunk; the loop still
                // ends because the remaining length is then zero or below.
                eed += encOrDecMaxSize;
            }
            return out.toByteArray();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 解密Base64加密公钥密文
     * @param encryptedData 待解密密文(base64)
     * @param key 待解密公钥(base64)
     * @return 解密后明文
     * @throws TechnologyException
     */
    public static String decryptByPublicKey(String encryptedData, String key) throws TechnologyException {
        return new String(decryptByPublicKey(Base64.decodeBase64(encryptedData), key), UTF_8);
    }

    /**
     * 解密Base64加密公钥密文
     * @param encryptedData 待解密密文(base64)
     * @param key 待解密公钥(base64)
     * @return 解密后明文
     * @throws TechnologyException
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData, String key) throws TechnologyException {
        // Only the key text is decoded here; the ciphertext is already raw bytes.
        return decryptByPublicKey(encryptedData, Base64.decodeBase64(key));
    }

    /**
     * 解密Base64加密公钥密文
     * @param encryptedData 待解密密文(base64)
     * @param key 待解密公钥
     * @return 解密后明文
     * @throws TechnologyException
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData, byte[] key) throws TechnologyException {
        try {
            // Unlike the String-key overloads, this one expects the raw X.509 bytes, not Base64.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(key);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            Key publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            //ECB/PKCS1Padding填充
            Cipher cipher = Cipher.getInstance(ALGORITHMS);
            // Decrypting with the public key reverses encryptByPrivateKey, which pads with the
            // private key in the same 117/128 chunking.
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            //分段解密
            return encryptAndDecryptOfSubsection(encryptedData, cipher, MAX_DECRYPT_BLOCK);
        } catch (Exception e) {
            throw new TechnologyException(e, GeneralInternational.证书解密失败);
        }
    }

    /**
     * Base64加密私钥加密明文
     * @param data 待加密明文
     * @param key 待加密私钥
     * @return base64加密后密文
     * @throws TechnologyException
     */
    public static String encryptByPrivateKey(String data, String key) throws TechnologyException {
        // UTF-8 text in, Base64 ciphertext out; decryptByPublicKey(String, String) undoes it.
        return Base64.encodeBase64String(encryptByPrivateKey(data.getBytes(UTF_8), key));
    }

    /**
     * Base64加密私钥加密明文
     * @param data 待加密明文
     * @param key 待加密私钥
     * @return 加密后密文
     * @throws TechnologyException
     */
    public static byte[] encryptByPrivateKey(byte[] data, String key) throws TechnologyException {
        return encryptByPrivateKey(data, Base64.decodeBase64(key));
    }

    /**
     * 私钥加密明文
     * @param data 待加密明文
     * @param key 待加密私钥
     * @return 加密后密文
     * @throws TechnologyException
     */
    public static byte[] encryptByPrivateKey(byte[] data, byte[] key) throws TechnologyException {
        // Takes raw PKCS#8 bytes; the String overload decodes Base64 first.
        try {
            // 取私钥
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(key);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            Key privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            //ECB/PKCS1Padding填充
            Cipher cipher = Cipher.getInstance(ALGORITHMS);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            //分段加密
            return encryptAndDecryptOfSubsection(data, cipher, MAX_ENCRYPT_BLOCK);
        } catch (Exception e) {
            throw new TechnologyException(e, GeneralInternational.证书加密失败);
        }
    }
}
