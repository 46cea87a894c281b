package com.thl.waterframe;

import android.util.Pair;

import com.cynera.record.R;

import java.util.Arrays;
import java.util.List;

/**
 * The filters offered by the filter sheet: a label with its preview drawable, and at the same
 * position the colour style it stands for.
 */
public class ConstantFilters {

    public static String[] FILTERS = {"EStyleNone", "EStyleHeibai", "EStyleHuaijiu", "EStyleGete", "EStyleDanya",
            "EStyleLandiao", "EStyleGuangyun", "EStyleMenghuan", "EStyleJiuhong"};

    public static List<Pair<String, Integer>> filterModels = Arrays.asList(
            new Pair<>("原图", R.drawable.icon_filter), new Pair<>("黑白", R.drawable.icon_filter),
            new Pair<>("怀旧", R.drawable.icon_filter), new Pair<>("哥特", R.drawable.icon_filter),
            new Pair<>("淡雅", R.drawable.icon_filter), new Pair<>("蓝调", R.drawable.icon_filter),
            new Pair<>("光晕", R.drawable.icon_filter), new Pair<>("梦幻", R.drawable.icon_filter),
            new Pair<>("酒红", R.drawable.icon_filter));
}
