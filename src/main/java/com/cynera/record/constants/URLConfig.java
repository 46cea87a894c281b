/*
 * Addresses of the agreement and policy pages, one per field. The fields are static but not final,
 * so any code can reassign them at run time and later readers see the new value.
 */
package com.cynera.record.constants;

public class URLConfig {
    //会员服务协议
    public static String PRIVACY_VIP = "http://www.app.example/be2f9de0-188c-45dc-90c5-9db9be07c581.html";
    //隐私政策
    public static String PRIVACY_POLICY = "http://www.app.example/41e874c8-80af-459c-9f27-94dec568d95f.html";
    //用户协议
    public static String USER_AGREEMENT = "http://www.app.example/bdced4c0-be9d-426f-9b18-00408d852471.html";
    //第三方信息共享清单
    public static String PRIVACY_THIRD = "http://www.app.example/5a821d35-c8fd-472f-a5c1-a7197abcbce0.html";
    //用户权限申请清单
    public static String PRIVACY_LIST = "http://www.app.example/dc93a042-c102-4097-90a9-e07215df5b15.html";
}
