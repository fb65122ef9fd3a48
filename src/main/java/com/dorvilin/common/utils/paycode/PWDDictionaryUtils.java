/*
 * Builds pay-code tables: shuffled copies of a source array for encryption and, from those copies,
 * inverse tables for decryption. The public dictionary array holds 0..99 and serves as a source.
 * It is a mutable static field, so any change to it carries into every later call that passes it.
 */
package com.dorvilin.common.utils.paycode;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 付款码字典工具
 */
public class PWDDictionaryUtils {

    private PWDDictionaryUtils() {
    }

    /**
     * 默认源字典：0..99
     */
    public static int[] dictionary = new int[100];

    static {
        for (int i = 0; i < dictionary.length; i++) {
            dictionary[i] = i;
        }
    }

    /**
     * 生成加密字典
     * @param source 源字典
     * @param length 字典张数
     * @return 每张为源字典的随机置换（不改动源字典）
     */
    public static int[][] getEncryptDictionaries(int[] source, int length) {
        Random random = new SecureRandom();
        int[][] dictionaries = new int[length][];
        for (int i = 0; i < length; i++) {
            // The clone gives each table its own copy, so the source array is never shuffled.
            int[] table = source.clone();
            for (int j = table.length - 1; j > 0; j--) {
                // This is a Fisher–Yates shuffle: position j swaps with a random position from 0
                // to j, so every ordering is equally likely. At j=99, k ranges over 0..99.
                int k = random.nextInt(j + 1);
                int val = table[j];
                table[j] = table[k];
                table[k] = val;
            }
            dictionaries[i] = table;
        }
        return dictionaries;
    }

    /**
     * 生成解密字典：dec[i][enc[i][v]] == v
     * @param encryptDictionaries 加密字典
     * @return 逐张的逆置换
     */
    public static int[][] getDecryptDictionaries(int[][] encryptDictionaries) {
        int[][] dictionaries = new int[encryptDictionaries.length][];
        for (int i = 0; i < encryptDictionaries.length; i++) {
            int[] table = new int[encryptDictionaries[i].length];
            for (int v = 0; v < table.length; v++) {
                // Inverse: if enc maps 5 to 42, then table[42] = 5. This needs every encrypt table
                // to be a permutation of 0..n-1; otherwise an index goes out of range or a slot
                // keeps the value 0.
                table[encryptDictionaries[i][v]] = v;
            }
            dictionaries[i] = table;
        }
        return dictionaries;
    }
}
