package com.dorvilin.common.utils.paycode;

import com.dorvilin.common.exception.ProfessionalException;

public interface IDectyptionActuator<T extends Dectyption> {
    /**
     * 业务主键
     * @param version
     * @return
     */
    public T getDictionary(String version);

    /**
     * 其他验证
     * @param dictionary
     * @param uspaycode
     * @param usSign
     * @throws ProfessionalException
     */
    public default void otherCheck(T dictionary,String uspaycode,long usSign) throws ProfessionalException{}
}
