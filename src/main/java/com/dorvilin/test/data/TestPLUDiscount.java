/*
 * `main` calls three methods in order, with dashed separator lines between them. Each method only
 * assigns a literal made of `#` and `|` delimited fields to a local variable, so a run prints just
 * the two separators.
 */
package com.dorvilin.test.data;

public class TestPLUDiscount {

    public static void main(String[] args) {
        getDManualDiscount();
        System.out.println("----------------------------");
        getAutoDiscount();
        System.out.println("----------------------------");
        getAutoDiscounts();
    }

    public static void getDManualDiscount(){
        String xxx="0#1|3#2|3#2";

    }

    public static void getAutoDiscount(){
        String xxx="8#127#5#2#20#";
    }

    public static void getAutoDiscounts(){
        String xxx="8#127#5#2#20#";
    }

}
