/*
 * Gathers the client side of the wire format: a debug switch, AES text encryption to Base64 and
 * back, splicing decrypted data into a reply, filling a request bean with device and build
 * details, and testing reply codes. It also keeps the login in SPUtils, keyed on
 * MainApplication.userInfo: the user is saved encrypted, and isLogin needs both a user in memory
 * and the saved flag.
 */
package com.cynera.record.utils;

import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.cynera.record.BuildConfig;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.request.BaseRequestBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import apache.rio.kluas_base.utils.SPUtils;

/**
 * The wire format's switches and cipher, the server's status codes, and the saved login.
 */
public class MyUtils {
    private static final String AES_KEY = "cynera-record-16";
    private static final int CODE_SUCCESS = 200;
    private static final int CODE_INVALID = 401;

    /** Debug builds send plain JSON; release builds encrypt the request content and the reply data. */
    public static boolean isMyDebug() {
        return BuildConfig.DEBUG;
    }

    public static String getPasswordOfAES() {
        return AES_KEY;
    }

    private static byte[] aes(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(getPasswordOfAES().getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(input);
    }

    /**
     * Encrypts the UTF-8 bytes to single-line Base64; any cipher failure is rethrown unchecked as
     * IllegalStateException, so there is no error return.
     */
    public static String encryptString(String text) {
        try {
            return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses encryptString; bad Base64, a wrong key or bad padding all surface as
     * IllegalStateException.
     */
    public static String decryptString(String text) {
        try {
            return new String(aes(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reply JSON with its encrypted data replaced by the decrypted JSON. */
    public static String getAssembleResult(String response, String data) {
        // Both arguments must be JSON text and the reply must be an object; its data member is
        // replaced, e.g. {"code":200,"data":"xyz"} with data {"a":1} becomes
        // {"code":200,"data":{"a":1}}.
        JsonObject result = new JsonParser().parse(response).getAsJsonObject();
        result.add("data", new JsonParser().parse(data));
        return result.toString();
    }

    public static void setDeviceInfoToBaseRequestBean(BaseRequestBean bean) {
        MainApplication app = MainApplication.getInstance();
        bean.setDeviceId(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        bean.setBrand(Build.BRAND);
        bean.setModel(Build.MODEL);
        bean.setOsVersion(Build.VERSION.RELEASE);
        bean.setPackageName(app.getPackageName());
        bean.setVersion(BuildConfig.VERSION_CODE);
        bean.setChannel(BuildConfig.FLAVOR);
    }

    /**
     * A null entity counts as neither success nor invalid, and any other code, such as 500, makes
     * both checks false.
     */
    public static boolean isResponseSuccess(BaseEntity<?> entity) {
        return entity != null && entity.getCode() == CODE_SUCCESS;
    }

    public static boolean isResponseInvalid(BaseEntity<?> entity) {
        return entity != null && entity.getCode() == CODE_INVALID;
    }

    public static void saveUserToLocal() {
        // A null user removes the saved login rather than storing an empty value.
        if (MainApplication.userInfo == null) {
            SPUtils.remove(MainApplication.getInstance(), "login_info");
        } else {
            SPUtils.put(MainApplication.getInstance(), "login_info", encryptString(MainApplication.userInfo.toString()));
        }
    }

    public static void setLoginFlag(boolean isLogin) {
        SPUtils.put(MainApplication.getInstance(), "is_login", isLogin);
    }

    /** Logged in with WeChat or QQ (an anonymous device account is not). */
    public static boolean isLogin() {
        // The cast unboxes the stored flag; the default false covers a flag never saved.
        return MainApplication.userInfo != null && (Boolean) SPUtils.get(MainApplication.getInstance(), "is_login", false);
    }

    public static String getUserId() {
        // An empty string, not null, stands for no user.
        return MainApplication.userInfo == null ? "" : String.valueOf(MainApplication.userInfo.getId());
    }
}
