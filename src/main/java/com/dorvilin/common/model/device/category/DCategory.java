package com.dorvilin.common.model.device.category;

import com.dorvilin.common.model.device.plu.module.DPrintV2;
import com.dorvilin.common.model.inter.DataJSONModel;

/**
 *  部门对象
 */
public interface DCategory<T extends DCategory> extends DataJSONModel<T> {

    /**
     * 部门ID
     * @return
     */
    Integer getDept() ;

    /**
     * 打印
     * @return
     */
    DPrintV2 getPrint() ;
}
