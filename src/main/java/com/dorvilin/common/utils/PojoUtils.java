/*
 * Fills audit fields on any JavaBean through reflection and makes deep copies through Java
 * serialization. init, initAll and initUpdate ask the Introspector for the object's property
 * descriptors. For each property named state, createMan, createTime, lastupdateMan or
 * lastupdateTime that the method handles, they call its setter, and they leave other properties
 * alone. The one-argument overloads pass JHContents.DEFAULT_INVENT_CODE as the user id. Failures
 * are printed to standard error and not thrown, so a caller gets no signal that a field stayed
 * unset.
 */
package com.dorvilin.common.utils;

import com.dorvilin.common.content.JHContents;
import com.dorvilin.common.em.BusinessData;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

public class PojoUtils {

    private PojoUtils(){}

    /**
     * 初始化pojo，使用默认createMan
     * @param entity
     * @param <T>
     */
    public static final <T> void init(T entity){
        init(entity, JHContents.DEFAULT_INVENT_CODE);
    }

    /**
     * 初始化pojo
     * @param entity
     * @param createMan
     * @param <T>
     */
    public static final <T> void init(T entity,Long createMan){
        // A null entity throws NullPointerException here, outside the try block, so that exception
        // reaches the caller.
        Class<?> clz = entity.getClass();
        try {
            // Property names come from accessor names with the first letter lowered, so
            // setCreateMan gives createMan, but a setter named setLastUpdateMan would give
            // lastUpdateMan and match no case below.
            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(clz).getPropertyDescriptors();
            for (PropertyDescriptor descriptor:descriptors){
                // Each property has its own try, so a missing setter (getWriteMethod returns null)
                // or a setter whose parameter type does not fit the value fails alone, and the
                // other properties are still set.
                try {
                    switch (descriptor.getName()){
                        case "state":
                            descriptor.getWriteMethod().invoke(entity,BusinessData.正常.getType());
                            break;
                        case "createMan":
                            descriptor.getWriteMethod().invoke(entity,createMan);
                            break;
                        case "createTime":
                            // Each call stamps its own current time at the moment this property is
                            // reached.
                            descriptor.getWriteMethod().invoke(entity,new Date());
                    }
                } catch (Exception e) {
                    System.err.println(String.format("初始化[%s]异常:%s",descriptor.getName(), e.getMessage()));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            System.err.println(String.format("初始化异常:%s",e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * 初始化pojo，使用默认createMan
     * @param entity
     * @param <T>
     */
    public static final <T> void initAll(T entity){
        initAll(entity, JHContents.DEFAULT_INVENT_CODE);
    }

    /**
     * 初始化pojo
     * @param entity
     * @param createMan
     * @param <T>
     */
    public static final <T> void initAll(T entity,Long createMan){
        Class<?> clz = entity.getClass();
        try {
            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(clz).getPropertyDescriptors();
            // One Date serves both time fields, so createTime and lastupdateTime are equal after
            // the call; two separate new Date() calls could differ by a millisecond.
            Date initDate = new Date();
            for (PropertyDescriptor descriptor:descriptors){
                try {
                    switch (descriptor.getName()){
                        case "state":
                            descriptor.getWriteMethod().invoke(entity,BusinessData.正常.getType());
                            break;
                        case "createMan":
                            descriptor.getWriteMethod().invoke(entity,createMan);
                            break;
                        case "createTime":
                            descriptor.getWriteMethod().invoke(entity,initDate);
                            break;
                        case "lastupdateMan":
                            // The creator is also written as last updater, so a new record reads
                            // as created and last changed by the same user.
                            descriptor.getWriteMethod().invoke(entity,createMan);
                            break;
                        case "lastupdateTime":
                            descriptor.getWriteMethod().invoke(entity,initDate);
                            break;
                    }
                } catch (Exception e) {
                    System.err.println(String.format("初始化[%s]异常:%s",descriptor.getName(), e.getMessage()));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            System.err.println(String.format("初始化异常:%s",e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * 更新初始化pojo的默认lastupdateMan
     * @param entity
     * @param <T>
     */
    public static final <T> void initUpdate(T entity){
        initUpdate(entity, JHContents.DEFAULT_INVENT_CODE);
    }

    /**
     * 更新初始化pojo
     * @param entity
     * @param lastUpdateMan
     * @param <T>
     */
    public static final <T> void initUpdate(T entity,Long lastUpdateMan){
        Class<?> clz = entity.getClass();

        try {
            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(clz).getPropertyDescriptors();

            for (PropertyDescriptor descriptor:descriptors){
                try {
                    // Only the two update fields are touched, so create fields set earlier by init
                    // or initAll keep their values.
                    switch (descriptor.getName()){
                        case "lastupdateMan":
                            descriptor.getWriteMethod().invoke(entity,lastUpdateMan);
                            break;
                        case "lastupdateTime":
                            descriptor.getWriteMethod().invoke(entity,new Date());
                    }
                }  catch (Exception e) {
                    System.err.println(String.format("更新初始化[%s]异常:%s",descriptor.getName(), e.getMessage()));
                    e.printStackTrace();
                }
            }
        } catch (IntrospectionException e) {
            // Only IntrospectionException is caught here, the checked exception getBeanInfo
            // declares; reflection failures on single properties are already handled by the inner
            // catch.
            System.err.println(String.format("更新初始化异常:%s",e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * 深度克隆
     * @param src
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T clone(T src) {
        // Stays null if writing or reading fails, so a null return means either a null src or a
        // failed copy.
        T result = null;
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            // src and every object reachable from it must be Serializable, or writeObject throws
            // NotSerializableException, an IOException caught below; transient fields come back
            // with default values.
            oos.writeObject(src);
            // Flush pushes buffered data into baos before toByteArray reads it; without it the
            // reader could see a cut-off stream.
            oos.flush();
            try (ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                 ObjectInputStream ois = new ObjectInputStream(bais)) {
                // Reading the bytes back builds a new copy of each serialized object, so later
                // changes to the result do not reach src.
                result = (T) ois.readObject();
            }
        } catch (IOException|ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
