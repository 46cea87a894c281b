/*
 * Declares an empty public class with no fields or methods.
 */
package com.cynera.record.activity.fragment;

public class WaterShopFragment {}
