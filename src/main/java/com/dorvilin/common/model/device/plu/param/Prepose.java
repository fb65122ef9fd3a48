/*
 * Empty base response type that implements GJSONModel; PLUPrepose extends it.
 */
package com.dorvilin.common.model.device.plu.param;

import com.dorvilin.common.model.inter.GJSONModel;

import io.swagger.annotations.ApiModel;

@ApiModel("前置响应对象")
public class Prepose implements GJSONModel {
}
