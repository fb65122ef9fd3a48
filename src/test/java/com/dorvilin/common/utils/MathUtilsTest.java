/*
 * Pins MathUtils' distance and similarity functions to values worked out by hand for X = {1,2,3,4}
 * and Y = {2,4,5,9}. It also checks averaging, in-place normalising and running column means, and
 * then requires the native CMath versions to return exactly the same floats.
 */
package com.dorvilin.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvilin.common.c.CMath;

import org.junit.jupiter.api.Test;

class MathUtilsTest {

    private static final float[] X = {1, 2, 3, 4};
    private static final float[] Y = {2, 4, 5, 9};

    @Test
    void metricsGiveKnownValues() {
        // The differences are 1, 2, 2 and 5, so the squared sum is 34 (Euclidean), the absolute
        // sum is 10 and the largest difference is 5.
        assertEquals(Math.sqrt(34), MathUtils.calculate0(X, Y), 1e-6);
        assertEquals(10f, MathUtils.calculate1(X, Y));
        assertEquals(5f, MathUtils.calculate2(X, Y));
        // The dot product is 2+8+15+36 = 61, with squared norms 30 and 126, giving cosine
        // similarity.
        assertEquals(61 / Math.sqrt(30 * 126), MathUtils.calculate3(X, Y), 1e-6);
        // The deviations from the means 2.5 and 5 give a covariance sum of 11 and squared sums of
        // 5 and 26; 44/√2080 equals 11/√130, the Pearson value. calculate31 is the sum of squares,
        // 30.
        assertEquals(44 / Math.sqrt(20 * 104), MathUtils.calculate4(X, Y), 1e-6);
        assertEquals(30f, MathUtils.calculate31(X));
    }

    @Test
    void pearsonOfAVectorWithItselfOrALinearImageIsOne() {
        assertEquals(1f, MathUtils.calculate4(X, X), 1e-6);
        // A decreasing linear image gives −1 for Pearson. Cosine is 1 only because 2X is a pure
        // scaling.
        assertEquals(-1f, MathUtils.calculate4(X, new float[]{8, 6, 4, 2}), 1e-6);
        assertEquals(1f, MathUtils.calculate3(X, new float[]{2, 4, 6, 8}), 1e-6);
    }

    @Test
    void averagesAndRunningMeans() {
        assertEquals(2.5f, MathUtils.average(X));
        float[] n = {1, 3};
        // normalize divides each entry in place by the sum (4 here) and returns the same array.
        assertSame(n, MathUtils.normalize(n));
        assertArrayEquals(new float[]{0.25f, 0.75f}, n);
        assertArrayEquals(new float[]{2, 3}, MathUtils.calculateColumnAverages(new float[][]{{1, 2}, {3, 4}}));
        // Adds the sample {6} to averages over 3 samples, and its missing second entry counts as
        // 0: (2·3+6)/4 = 3 and (4·3+0)/4 = 3.
        float[] added = MathUtils.calculateColumnAverages(new float[]{2, 4}, 3, new float[]{6});
        assertArrayEquals(new float[]{3, 3}, added);
        // With the trailing 1, {6,0} is taken back out of 4 samples: (12−6)/3 = 2 and 12/3 = 4,
        // the averages before the addition.
        assertArrayEquals(new float[]{2, 4}, MathUtils.calculateColumnAverages(added, 4, new float[]{6, 0}, 1));
    }

    @Test
    void nativeLibraryGivesTheSameValues() {
        // A trivial echo call; it fails early if the native library did not load.
        assertEquals(7, CMath.test(7));
        float[][] pairs = {X, Y, X, X, {0.5f, -1.25f, 3.75f, 0.1f}, {2.5f, 0.3f, -4f, 7.7f}};
        for (int i = 0; i < pairs.length; i += 2) {
            float[] a = pairs[i], b = pairs[i + 1];
            // Exact float equality without a tolerance, so the native code must follow the same
            // arithmetic as the Java code.
            assertEquals(MathUtils.calculate0(a, b), CMath.calculate0(a, b));
            assertEquals(MathUtils.calculate1(a, b), CMath.calculate1(a, b));
            assertEquals(MathUtils.calculate2(a, b), CMath.calculate2(a, b));
            assertEquals(MathUtils.calculate3(a, b), CMath.calculate3(a, b));
            assertEquals(MathUtils.calculate4(a, b), CMath.calculate4(a, b));
        }
    }
}
