/*
 * Holds one pay-code dictionary set: a version, a prefix, a creation time in minutes, and matching
 * encrypt and decrypt tables. It implements both Enctyption and Dectyption, so one object serves
 * both sides. The tables are set from outside and handed back as the same arrays. Sign length,
 * per-minute limit and validity keep fixed defaults and have no setters.
 */
package com.dorvilin.common.utils.paycode;

/**
 * 付款码字典（加密/解密）
 */
public class PWDDictionary implements Enctyption, Dectyption {

    /**
     * 系统版本（2位，业务主键）
     */
    private String version;
    private String prefix;
    private long unix;
    private int[][] encryptDictionaries;
    private int[][] decryptDictionaries;
    /**
     * 标识长度：容纳任意int标识，补齐位数为1位
     */
    private int signLen = 10;
    /**
     * 每分钟最大生成次数
     */
    private int minMax = 20;
    /**
     * 有效期（分钟）
     */
    private long invalid = 2;

    public PWDDictionary() {
    }

    @Override
    public int sysversion() {
        // The version must be numeric text: "07" gives 7, while null or non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(version);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public long getUnix() {
        return unix;
    }

    public void setUnix(long unix) {
        this.unix = unix;
    }

    @Override
    public int[][] getEncryptDictionaries() {
        return encryptDictionaries;
    }

    public void setEncryptDictionaries(int[][] encryptDictionaries) {
        this.encryptDictionaries = encryptDictionaries;
    }

    @Override
    public int[][] getDecryptDictionaries() {
        return decryptDictionaries;
    }

    public void setDecryptDictionaries(int[][] decryptDictionaries) {
        // This field is stored apart from encryptDictionaries, so the two match only when the
        // caller passes matching tables, for example the result of
        // PWDDictionaryUtils.getDecryptDictionaries.
        this.decryptDictionaries = decryptDictionaries;
    }

    @Override
    public int getSignLen() {
        return signLen;
    }

    @Override
    public int getMinMax() {
        return minMax;
    }

    @Override
    public long getInvalid() {
        return invalid;
    }
}
