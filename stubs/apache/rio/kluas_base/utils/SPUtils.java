// Stand-in for the kluas_base library's SPUtils: values kept in the app's SharedPreferences, typed by
// the default value given.
package apache.rio.kluas_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import apache.rio.kluas_base.base.App;

public class SPUtils {
    private static final String FILE_NAME = "share_data";
    public static final String CONSUMER_QQ = "consumer_qq";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static String getUserId() {
        return (String) get(App.mContext, "user_id", "0");
    }

    public static String getToken() {
        return (String) get(App.mContext, "token", "0");
    }

    public static boolean getShowFloatSate(Context context) {
        return (Boolean) get(context, "show_float_state", false);
    }

    public static void setShowFloatState(Context context, boolean state) {
        put(context, "show_float_state", state);
    }
}
