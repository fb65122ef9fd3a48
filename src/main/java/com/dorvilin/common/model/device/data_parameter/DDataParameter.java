package com.dorvilin.common.model.device.data_parameter;

import com.dorvilin.common.model.inter.DataJSONModel;

/**
 * 数据参数设置
 */
public interface DDataParameter<T extends DDataParameter> extends DataJSONModel<T> {

    /**
     * value
     * @return
     */
    Integer getValue() ;
}
