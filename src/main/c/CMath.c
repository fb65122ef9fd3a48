/*
 * com.dorvilin.common.c.CMath 的本地实现，与 MathUtils.calculate0..4 计算方式一致
 */
#include <jni.h>
#include <math.h>

typedef float (*metric)(const jfloat *v1, const jfloat *v2, jsize n);

/* 欧式距离 */
static float euclidean(const jfloat *v1, const jfloat *v2, jsize n) {
    float sum = 0;
    for (jsize i = 0; i < n; i++) {
        double d = v1[i] - v2[i];
        sum = (float) (sum + d * d);
    }
    return (float) sqrt(sum);
}

/* 曼哈顿距离 */
static float manhattan(const jfloat *v1, const jfloat *v2, jsize n) {
    float sum = 0;
    for (jsize i = 0; i < n; i++) {
        sum += fabsf(v1[i] - v2[i]);
    }
    return sum;
}

/* 切比雪夫距离 */
static float chebyshev(const jfloat *v1, const jfloat *v2, jsize n) {
    float max = 0;
    for (jsize i = 0; i < n; i++) {
        float diff = fabsf(v1[i] - v2[i]);
        if (diff > max) {
            max = diff;
        }
    }
    return max;
}

/* 余弦相似度 */
static float cosine(const jfloat *v1, const jfloat *v2, jsize n) {
    float dot = 0, normA = 0, normB = 0;
    for (jsize i = 0; i < n; i++) {
        dot += v1[i] * v2[i];
        normA = (float) (normA + (double) v1[i] * v1[i]);
        normB = (float) (normB + (double) v2[i] * v2[i]);
    }
    return dot / (float) (sqrt(normA) * sqrt(normB));
}

/* 皮尔逊相关系数 */
static float pearson(const jfloat *v1, const jfloat *v2, jsize n) {
    float sumXY = 0, sumX = 0, sumY = 0, sumXSquare = 0, sumYSquare = 0;
    for (jsize i = 0; i < n; i++) {
        sumXY += v1[i] * v2[i];
        sumX += v1[i];
        sumY += v2[i];
        sumXSquare = (float) (sumXSquare + (double) v1[i] * v1[i]);
        sumYSquare = (float) (sumYSquare + (double) v2[i] * v2[i]);
    }
    return (n * sumXY - sumX * sumY)
            / (float) sqrt((n * sumXSquare - (double) sumX * sumX) * (n * sumYSquare - (double) sumY * sumY));
}

/* 长度取 weight 的长度 */
static jfloat apply(JNIEnv *env, jfloatArray weight, jfloatArray pdt, metric m) {
    jsize n = (*env)->GetArrayLength(env, weight);
    jfloat *v1 = (*env)->GetFloatArrayElements(env, weight, NULL);
    jfloat *v2 = (*env)->GetFloatArrayElements(env, pdt, NULL);
    jfloat result = m(v1, v2, n);
    (*env)->ReleaseFloatArrayElements(env, pdt, v2, JNI_ABORT);
    (*env)->ReleaseFloatArrayElements(env, weight, v1, JNI_ABORT);
    return result;
}

JNIEXPORT jfloat JNICALL Java_com_dorvilin_common_c_CMath_calculate0(JNIEnv *env, jclass clazz, jfloatArray weight, jfloatArray pdt) {
    return apply(env, weight, pdt, euclidean);
}

JNIEXPORT jfloat JNICALL Java_com_dorvilin_common_c_CMath_calculate1(JNIEnv *env, jclass clazz, jfloatArray weight, jfloatArray pdt) {
    return apply(env, weight, pdt, manhattan);
}

JNIEXPORT jfloat JNICALL Java_com_dorvilin_common_c_CMath_calculate2(JNIEnv *env, jclass clazz, jfloatArray weight, jfloatArray pdt) {
    return apply(env, weight, pdt, chebyshev);
}

JNIEXPORT jfloat JNICALL Java_com_dorvilin_common_c_CMath_calculate3(JNIEnv *env, jclass clazz, jfloatArray weight, jfloatArray pdt) {
    return apply(env, weight, pdt, cosine);
}

JNIEXPORT jfloat JNICALL Java_com_dorvilin_common_c_CMath_calculate4(JNIEnv *env, jclass clazz, jfloatArray weight, jfloatArray pdt) {
    return apply(env, weight, pdt, pearson);
}

JNIEXPORT jint JNICALL Java_com_dorvilin_common_c_CMath_test(JNIEnv *env, jclass clazz, jint i) {
    return i;
}
