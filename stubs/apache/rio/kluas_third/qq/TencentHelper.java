// Stand-in for the kluas_third library's QQ SDK helper (a sign-in and share service, not rebuilt): login
// answers with the identity in stubs/settings.properties; share accepts the content and reports success.
package apache.rio.kluas_third.qq;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import apache.rio.kluas_third.StubSettings;
import apache.rio.kluas_third.qq.bean.QQUserInfo;

public class TencentHelper {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void toTencentlogin(Context context, TencentListener listener) {
        String openid = StubSettings.get("qq.openid");
        handler.post(() -> {
            if (openid == null) {
                listener.onFailed(new Exception("用户取消"));
            } else {
                listener.onLoginSuccess(new QQUserInfo(StubSettings.get("qq.nickname"), StubSettings.get("qq.figureurl_qq_2")), openid);
            }
        });
    }

    public static void toTencentShare(Context context, TencentListener listener, Bundle params) {
        handler.post(() -> listener.onSuccess("share"));
    }
}
