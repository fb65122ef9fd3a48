/*
 * Contract for RSA work with a key passed as a string: generating an RSAKey pair and encrypting or
 * decrypting with either the public or the private key, each in String and byte[] forms, all
 * reporting failure as TechnologyException. The encrypt, decrypt, encode and decode pairs take no
 * key and declare no checked exception, and each also comes in String and byte[] overloads.
 */
package com.dorvilin.common.model.license;

import com.dorvilin.common.exception.TechnologyException;

public interface RSAEncryptDecrypt  {

    RSAKey genKeyPair() throws TechnologyException;


    String decryptByPrivateKey(String data, String key) throws TechnologyException;


    byte[] decryptByPrivateKey(byte[] data, String key) throws TechnologyException;


    String encryptByPublicKey(String data, String key) throws TechnologyException;


    byte[] encryptByPublicKey(byte[] data, String key) throws TechnologyException;


    String decryptByPublicKey(String data, String key) throws TechnologyException;


    byte[] decryptByPublicKey(byte[] data, String key) throws TechnologyException;


    String encryptByPrivateKey(String data, String key) throws TechnologyException;


    byte[] encryptByPrivateKey(byte[] data, String key) throws TechnologyException;

    byte[] encrypt(byte[] data);
    String encrypt(String data);

    String encode(byte[] data);
    byte[] encode(String data);

    byte[] decrypt(byte[] data);
    String decrypt(String data);


    byte[] decode(String data);
    String decode(byte[] data);


}
