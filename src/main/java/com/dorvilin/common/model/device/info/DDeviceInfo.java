/*
 * Device information model built from tagged sections INA, INM, INF and INI. Packing goes through
 * the separator-aware Public_Package. Unpacking splits the text into sections and reads each
 * section's leading tag. It passes the remaining pieces to a fresh inner model of that tag and
 * gives the result to the matching setter. Both directions depend on a DataClass annotation on the
 * implementing class for the separator and line delimiters, and do nothing without one.
 */
package com.dorvilin.common.model.device.info;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INA;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INF;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INI;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INM;
import com.dorvilin.common.model.inter.DataJSONModel;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public interface DDeviceInfo<T extends  DDeviceInfo > extends DataJSONModel<T> {

    @Override
    default String Public_Package() {
        StringBuffer buffer = new StringBuffer();
        DataClass annotation = this.getClass().getAnnotation(DataClass.class);
        // Without DataClass the result is an empty string; with it, the packed body is followed by
        // one extra trailing separator.
        if(annotation!=null){
            buffer.append(Public_Package(annotation.separator())).append(annotation.separator());
        }
        return buffer.toString();
    }

    @Override
    default T Public_UnPackage(String content) {
        if(StringUtils.isNotBlank(content)){
            DataClass annotation = this.getClass().getAnnotation(DataClass.class);
            if(annotation!=null){
                // String.split treats the separator as a regular expression; blank sections, such
                // as those left by a trailing separator, are skipped below.
                String[] contents = content.split(annotation.separator());
                for (String p_content : contents) {
                    if(StringUtils.isNotBlank(p_content)){
                        String [] pf_contents = p_content.split(annotation.line());
                        // Drops the tag so only field values remain; a section holding just the
                        // tag yields an empty array.
                        String [] f_contents = Arrays.copyOfRange(pf_contents,1,pf_contents.length);
                        // Unknown tags fall through silently; a repeated tag calls its setter
                        // again, so the later section is set last.
                        switch (pf_contents[0]){
                            case "INA":{
                                setIna((DDeviceInfo_INA) new DDeviceInfo_INA<>().Public_UnPackage_This(f_contents));
                                break;
                            }
                            case "INM":{
                                setInm((DDeviceInfo_INM) new DDeviceInfo_INM<>().Public_UnPackage_This(f_contents));
                                break;
                            }
                            case "INF":{
                                setInf((DDeviceInfo_INF) new DDeviceInfo_INF<>().Public_UnPackage_This(f_contents));
                                break;
                            }
                            case "INI":{
                                setIni((DDeviceInfo_INI) new DDeviceInfo_INI<>().Public_UnPackage_This(f_contents));
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Blank content or a missing annotation leaves the object unchanged and still returns it.
        return (T)this;
    }

    /**
     * 设备的基本特性
     * @param ina
     */
    T setIna(DDeviceInfo_INA ina) ;

    /**
     * 设备名称
     * @param inm
     */
    T setInm(DDeviceInfo_INM inm) ;

    /**
     * 设备特性
     * @param inf
     */
    T setInf(DDeviceInfo_INF inf) ;

    /**
     * 设备特性
     * @param ini
     */
    T setIni(DDeviceInfo_INI ini) ;

}
