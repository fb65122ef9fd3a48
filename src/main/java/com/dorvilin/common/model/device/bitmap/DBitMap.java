/*
 * Describes an image model by its source string and derives a shifted copy of that string byte by
 * byte.
 */
package com.dorvilin.common.model.device.bitmap;

import com.dorvilin.common.model.inter.DataJSONModel;

import org.apache.commons.lang3.StringUtils;

/**
 * 图片模型
 */
public interface DBitMap<T extends DBitMap> extends DataJSONModel<T> {

    /**
     * 图片源
     * @return
     */
    String getBmp() ;

    /**
     * 源图片偏移16进制
     * @return
     */
    default String bitMapHex(){
        // The source bytes are taken in the platform default charset. Each byte is lowered by 16
        // if it is 73 or less and by 9 otherwise, so 65 becomes 49 and 80 becomes 71. A blank
        // source returns "".
        if(StringUtils.isNotBlank(getBmp())){
            byte[] bmp_bytes = getBmp().getBytes() ;
            for(int i = 0 ; i < bmp_bytes.length ; i ++){
                int b = bmp_bytes[i] ;
                if(b <= 73){
                    bmp_bytes[i] = (byte) (b - 16) ;
                }else{
                    bmp_bytes[i] = (byte) (b - 9) ;
                }
            }
            return new String(bmp_bytes) ;
        }
        return "" ;
    }
}
