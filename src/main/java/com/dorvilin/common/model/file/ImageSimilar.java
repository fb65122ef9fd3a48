/*
 * Holds an image comparison result: two integer counts, similar and notSimilar, and a BigDecimal
 * similarity, set through the constructor or the setters.
 */
package com.dorvilin.common.model.file;

import com.dorvilin.common.model.simple.JSONModel;

import java.math.BigDecimal;

public class ImageSimilar extends JSONModel {

    private Integer similar;
    private Integer notSimilar;
    private BigDecimal similarity;

    public ImageSimilar(){}

    /**
     * Stores the three values as given, with no check that similarity agrees with the two counts.
     */
    public ImageSimilar(Integer similar,Integer notSimilar,BigDecimal similarity){
        this.similar = similar;
        this.notSimilar = notSimilar;
        this.similarity = similarity;
    }

    public Integer getSimilar() {
        return similar;
    }

    public void setSimilar(Integer similar) {
        this.similar = similar;
    }

    public Integer getNotSimilar() {
        return notSimilar;
    }

    public void setNotSimilar(Integer notSimilar) {
        this.notSimilar = notSimilar;
    }

    public BigDecimal getSimilarity() {
        return similarity;
    }

    public void setSimilarity(BigDecimal similarity) {
        this.similarity = similarity;
    }
}
