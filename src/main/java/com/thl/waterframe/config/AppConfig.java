package com.thl.waterframe.config;

import java.util.Calendar;

/**
 * The live values that template cells show: date, week day, location and weather.
 */
public class AppConfig {

    public static String[] weathers;
    public static Calendar currentDate = Calendar.getInstance();
    public static String week;
    public static String locationStr;
    public static String weatherStr;
    public static String temp;

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static void initWeek() {
        week = WEEKS[currentDate.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
