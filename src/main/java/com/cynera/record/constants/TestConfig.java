/*
 * A compile-time environment flag plus test account values, which are static but not final and so
 * can be reassigned.
 */
package com.cynera.record.constants;

/**
 * 测试环境设置
 */
public class TestConfig {
    /**
     * 是否是生产环境
     */
    public static final boolean IS_PRODUCT_ENVIRONMENT = false;

    public static String TEST_PHONE_NUMBER = "10000000000";
    public static String TEST_PHONE_PWD = "TEST_PASSWORD";
}
