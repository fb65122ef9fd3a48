package com.dorvilin.common.utils;

import java.time.YearMonth;

/**
 * 长整型ID生产工具类
 * 默认 cpu:5 节点:5
 */
public class LongKidUtils
{
    private LongKidUtils()
    {
    }

    /**
     * 时间起始标记点，作为基准，一般取系统的最近时间
     */
    private final static long TWEPOCH = 1420041600000L;

    /**
     * 机器标识位数
     */
    private final static long WORKERIDBITS = 5L;

    /**
     * 数据中心标识位数
     */
    private final static long DATACENTERIDBITS = 5L;

    /**
     * 机器ID最大值
     */
    private final static long MAXWORKERID = -1L ^ -1L << WORKERIDBITS;

    /**
     * 数据中心ID最大值
     */
    private final static long MAXDATACENTERID = -1L ^ -1L << DATACENTERIDBITS;

    /**
     * 毫秒内自增位
     */
    private final static long SEQUENCEBITS = 12L;

    /**
     * 机器ID偏左移12位
     */
    private final static long WORKERIDSHIFT = SEQUENCEBITS;

    /**
     * 数据中心ID左移17位
     */
    private final static long DATACENTERIDSHIFT = SEQUENCEBITS + WORKERIDBITS;

    /**
     * 时间毫秒左移22位
     */
    private final static long TIMESTAMPLEFTSHIFT = SEQUENCEBITS + WORKERIDBITS + DATACENTERIDBITS;

    /**
     * 毫秒内自增数最大值
     */
    private final static long SEQUENCEMASK = -1L ^ -1L << SEQUENCEBITS;
    /**
     * 工作机器
     */
    private static long WORKERID = 29;

    /**
     * 数据中心
     */
    private static long DATACENTERID = 24;

    /**
     * 毫秒内序列
     */
    private static long SEQUENCE = 0L;

    /**
     * 上次生产ID时间戳
     */
    private static long LASTTIMESTAMP = -1L;


    /**
     * 下个id
     *
     * @return long
     */
    public synchronized static long nextId()
    {
        // nextId and nextIdStr are both synchronized on the class and share SEQUENCE and
        // LASTTIMESTAMP, so they advance one common sequence.
        long timestamp = timeGen();
        //如果当前时间小于上一次ID生成的时间戳，说明系统时钟回退过这个时候应当抛出异常
        if(timestamp < LASTTIMESTAMP)
        {
            // After the clock steps back, every call fails until the clock passes LASTTIMESTAMP
            // again. The message gives the gap in milliseconds.
            throw new RuntimeException(
                    String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds",
                            LASTTIMESTAMP - timestamp));
        }
        //如果是同一时间生成的，则进行毫秒内序列
        if(LASTTIMESTAMP == timestamp)
        {
            // SEQUENCEMASK is 4095, so the 4097th id within one millisecond wraps to 0 and forces
            // a wait for the next millisecond, where the sequence stays at 0.
            SEQUENCE = (SEQUENCE + 1) & SEQUENCEMASK;
            //毫秒内序列溢出
            if(SEQUENCE == 0)
            {
                //阻塞到下一个毫秒,获得新的时间戳
                timestamp = tilNextMillis(LASTTIMESTAMP);
            }
        }
        else
        {  //时间戳改变，毫秒内序列重置
            SEQUENCE = 0L;
        }
        //上次生成ID的时间截
        LASTTIMESTAMP = timestamp;
        //移位并通过或运算拼到一起组成64位的ID
        Long Id = (((timestamp - TWEPOCH) << TIMESTAMPLEFTSHIFT)) | (DATACENTERID << DATACENTERIDSHIFT)
                | (WORKERID << WORKERIDSHIFT) | SEQUENCE;
        // Raw layout: milliseconds since TWEPOCH from bit 22 up, data centre 24 in bits 17–21,
        // worker 29 in bits 12–16 and the sequence in bits 0–11. The six-digit year and month
        // (yyyyMM) are put in front of the raw id's last 13 digits, so the result fits a long.
        return Long.parseLong(YearMonth.now().toString().replace("-", "") + Id.toString().substring(Id.toString().length() - 13));
    }

    /**
     * 下个id
     *
     * @return String
     */
    public synchronized static String nextIdStr()
    {
        long timestamp = timeGen();
        //如果当前时间小于上一次ID生成的时间戳，说明系统时钟回退过这个时候应当抛出异常
        if(timestamp < LASTTIMESTAMP)
        {
            throw new RuntimeException(
                    String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds",
                            LASTTIMESTAMP - timestamp));
        }
        //如果是同一时间生成的，则进行毫秒内序列
        if(LASTTIMESTAMP == timestamp)
        {
            SEQUENCE = (SEQUENCE + 1) & SEQUENCEMASK;
            //毫秒内序列溢出
            if(SEQUENCE == 0)
            {
                //阻塞到下一个毫秒,获得新的时间戳
                timestamp = tilNextMillis(LASTTIMESTAMP);
            }
        }
        else
        {  //时间戳改变，毫秒内序列重置
            SEQUENCE = 0L;
        }
        //上次生成ID的时间截
        LASTTIMESTAMP = timestamp;
        //移位并通过或运算拼到一起组成64位的ID
        Long Id = (((timestamp - TWEPOCH) << TIMESTAMPLEFTSHIFT)) | (DATACENTERID << DATACENTERIDSHIFT)
                | (WORKERID << WORKERIDSHIFT) | SEQUENCE;
        // Returned as text: the yyyyMM prefix and the raw id without its first five digits, so it
        // keeps one digit more than nextId and is never parsed to a long.
        return YearMonth.now().toString().replace("-", "") + Id.toString().substring(5, Id.toString().length());
    }

    /**
     * 阻塞到下一个毫秒，直到获得新的时间戳
     *
     * @param lastTimestamp 上次生成ID的时间截
     * @return 当前时间戳
     */
    protected static long tilNextMillis(long lastTimestamp)
    {
        long timestamp = timeGen();
        // This busy-waits, without sleeping, until the clock passes lastTimestamp.
        while(timestamp <= lastTimestamp)
        {
            timestamp = timeGen();
        }
        return timestamp;
    }

    /**
     * 返回以毫秒为单位的当前时间
     *
     * @return 当前时间(毫秒)
     */
    protected static long timeGen()
    {
        // This is wall-clock time, so clock adjustments reach the backward check in nextId.
        return System.currentTimeMillis();
    }

}
