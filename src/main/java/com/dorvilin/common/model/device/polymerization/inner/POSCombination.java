/*
 * Contract for assembling and parsing a POS response: implementers supply assemble and analyse,
 * and may override the two default hooks, which add nothing and pass content through unchanged.
 */
package com.dorvilin.common.model.device.polymerization.inner;

import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.model.inter.GJSONModel;

/**
 * pos机组装响应体
 */
public interface POSCombination extends GJSONModel {

    void assemble(String fields) throws ProfessionalException;

    default StringBuilder inner_assembly(){
        return new StringBuilder();
    }

    boolean analyse(String content) throws ProfessionalException;

    default String inner_analyse(String content){
        return content;
    }

}
