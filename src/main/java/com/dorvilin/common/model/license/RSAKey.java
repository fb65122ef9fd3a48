/*
 * An RSA key pair held as two Base64 strings, public then private. The constructor and setters
 * store the text as given, and nothing here decodes or checks it.
 */
package com.dorvilin.common.model.license;

/**
 * RSA密钥对：公钥为Base64的X.509编码，私钥为Base64的PKCS#8编码
 */
public class RSAKey {

    private String publicKey;

    private String privateKey;

    public RSAKey() {
    }

    /**
     * The public key is the first argument and the private key the second; both are typed as
     * String, so a swap is not caught at compile time.
     */
    public RSAKey(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
