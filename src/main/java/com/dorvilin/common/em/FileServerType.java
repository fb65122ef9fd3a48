/*
 * Names the three file server kinds as plain constants without data.
 */
package com.dorvilin.common.em;

public enum FileServerType {

	LOCAL,
	FASTDFS,
	OSS
}
