package com.dorvilin.common.utils;

/**
 * 数学工具类
 *
 */
public class MathUtils {

    private MathUtils(){}


    /**
     * 向量平均值
     * @param arr 向量集
     * @return Float 平均值
     */
    public static float average(float[] arr){
        // An empty array gives 0f / 0, which is NaN rather than an exception.
        return sum(arr) / arr.length;
    }

    /**
     * 向量之和
     * @param arr 向量集
     * @return Float 类型求和
     */
    public static float sum(float[] arr){
        float sum = 0;
        for ( int i = 0 ; i < arr.length ; i++){
            sum += arr[i];
        }
        return sum;
    }

    /**
     * 向量归一化
     * @param arr 向量集
     * @return Float 类型归一化向量
     */
    public static float[] normalize(float[] arr){
         // This works in place: the passed array is changed and the same array is returned.
         float sum = sum(arr);
         // A zero sum, which mixed positive and negative values can also give, leaves the array
         // untouched instead of dividing by zero.
         if (sum == 0){
             return arr;
         }
        for ( int i = 0 ; i < arr.length ; i++){
            arr[i] = arr[i] / sum;
        }
        return arr;
    }

    /**
     * 求平均值
     * @param array  二维行列
     * @return Float[] 类型平均值数组
     */
    public static float[] calculateColumnAverages( float[][] array ) {
        int numRows = array.length;
        // The column count comes from the first row. An empty outer array throws here, and a
        // shorter later row throws inside the loop.
        int numCols = array[0].length;
        float[] averages = new float[numCols];
        for ( int j = 0 ; j < numCols ; j++) {
            float sum = 0;
            for ( int i = 0 ; i < numRows ; i++) {
                sum += array[i][j];
            }
            averages[j] = sum / numRows;
        }
        return averages;
    }
    /**
     * 求平均值
     * @param old  一维行列
     * @param weight 原权重
     * @param curr 一维向量
     * @return Float[] 类型平均值数组
     */
    public static float[] calculateColumnAverages( float[] old , int weight , float[] curr ) {
        // This is a running mean: old counts as the mean of weight samples and curr as one more
        // sample. Example: old=[2,4], weight=3, curr=[6] gives [(6+6)/4, (12+0)/4] = [3,3].
        float[] result = null;
        if (old == null){
            // With no previous mean, curr itself is returned, not a copy.
            result = curr;
        }else {
            int length = Math.max(old.length, curr.length);
            result = new float[length];
            for ( int i = 0 ; i < length ; i++) {
                float x= 0;
                // An index past the end of the shorter array is caught and counts as 0, so the
                // result has the longer length.
                try {
                    x = old[i];
                }catch (Exception e){}
                float y= 0;
                try {
                    y = curr[i];
                }catch (Exception e){}
                // A weight of -1 makes the divisor 0 and yields Infinity or NaN.
                result[i]  = (x * weight + y) / (weight+1);
            }
        }
        return result;
    }
    /**
     * 求平均值
     * @param old  一维行列
     * @param old_weight 原权重
     * @param a 一维向量
     * @param a_weight 新权重
     * @return Float[] 类型平均值数组
     */
    public static float[] calculateColumnAverages( float[] old , int old_weight , float[] a , int a_weight) {
        // This removes a weighted sample from a mean and is the inverse of the three-argument
        // form. Example: old=[3], old_weight=4, a=[6], a_weight=1 gives (12-6)/3 = [2].
        float[] result = null;
        if (old == null){
            result = a;
        }else {
            int length = Math.max(old.length, a.length);
            result = new float[length];
            for ( int i = 0 ; i < length ; i++) {
                float x= 0;
                try {
                    x = old[i];
                }catch (Exception e){}
                float y= 0;
                try {
                    y = a[i];
                }catch (Exception e){}
                // Equal weights make the divisor 0 and give Infinity or NaN.
                result[i]  = (x * old_weight - y * a_weight) / (old_weight - a_weight);
            }
        }
        return result;
    }

    /**
     * 欧式距离
     * @param vector1 一维向量
     * @param vector2 一维向量
     * @return Float 类型距离
     */
    public static float calculate0(float[] vector1, float[] vector2) {
        float sum = 0;
        // The length is taken from vector1. vector2 must be at least as long, and any extra values
        // in it are ignored; the same holds in calculate1, calculate2 and calculate3.
        for ( int i = 0 ; i < vector1.length ; i++) {
            sum += Math.pow(vector1[i] - vector2[i], 2);
        }
        return (float) Math.sqrt(sum);
    }
    /**
     * 曼哈顿距离
     * @param vector1 一维向量
     * @param vector2 一维向量
     * @return Float 类型距离
     */
    public static float calculate1(float[] vector1, float[] vector2) {
        float sum = 0;
        for ( int i = 0 ; i < vector1.length ; i++) {
            sum += Math.abs(vector1[i] - vector2[i]);
        }
        return sum;
    }
    /**
     * 切比雪夫距离
     * @param vector1 一维向量
     * @param vector2 一维向量
     * @return Float 类型距离
     */
    public static float calculate2(float[] vector1, float[] vector2) {
        // Starting at 0 is enough because every diff is non-negative. Empty vectors give 0.
        float max = 0;
        for ( int i = 0 ; i < vector1.length ; i++) {
            float diff = Math.abs(vector1[i] - vector2[i]);
            if (diff > max) {
                max = diff;
            }
        }
        return max;
    }
    /**
     * 余弦相似度
     * !!!需要取绝对值
     * @param vector1 一维向量
     * @param vector2 一维向量
     * @return Float 类型相似度
     */
    public static float calculate3(float[] vector1, float[] vector2) {
        float dotProduct = 0;
        float normA = 0;
        float normB = 0;
        for ( int i = 0 ; i < vector1.length ; i++) {
            dotProduct += vector1[i] * vector2[i];
            normA += Math.pow(vector1[i], 2);
            normB += Math.pow(vector2[i], 2);
        }
        // A zero vector makes the denominator 0 and the result NaN. Otherwise the value lies in
        // [-1, 1] and keeps its sign.
        return dotProduct / (float) (Math.sqrt(normA) * Math.sqrt(normB));
    }
    /**
     * 向量与自身的点积（平方和）
     * @param feature 一维向量
     */
    public static float calculate31(float[] feature) {
        // This is the squared length without the square root. Its square root equals the norm used
        // in calculate3.
        float norm = 0f;
        for (int i= 0 ; i< feature.length ; i++){
            norm += feature[i] * feature[i];
        }
        return norm;
    }
    /**
     * 皮尔逊相关系数
     * !!!需要取绝对值
     * @param vector1 一维向量
     * @param vector2 一维向量
     * @return Float 类型相似度
     */
    public static float calculate4(float[] vector1, float[] vector2) {
        float sumXY = 0;
        float sumX = 0;
        float sumY = 0;
        float sumXSquare = 0;
        float sumYSquare = 0;
        int n = vector1.length;

        for ( int i = 0 ; i < n ; i++) {
            sumXY += vector1[i] * vector2[i];
            sumX += vector1[i];
            sumY += vector2[i];
            sumXSquare += Math.pow(vector1[i], 2);
            sumYSquare += Math.pow(vector2[i], 2);
        }

        // A constant vector makes its variance term 0, so the denominator is 0 and the result is
        // NaN or Infinity.
        return ((n * sumXY - sumX * sumY) / (float) Math.sqrt((n * sumXSquare - Math.pow(sumX, 2)) * (n * sumYSquare - Math.pow(sumY, 2))));
    }


}
