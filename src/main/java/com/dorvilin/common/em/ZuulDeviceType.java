package com.dorvilin.common.em;

/**
 * 网关强制归属标识
 **/
public enum ZuulDeviceType {

	/** 设备必须归属商户 **/
	强归属,
	/** 设备可不归属商户 **/
	弱归属,
	/** 仅归档备案 **/
	归档在案,
	/** 授权使用(工厂工具) **/
	授权,
	;
}
