// Stand-in for the kluas_third library's WeChat requests (a sign-in, billing and share service, not rebuilt):
// login answers with the identity in stubs/settings.properties; pay always comes back cancelled (unpaid);
// share accepts the content and reports success. Answers arrive as WeChat's do: posted on EventBus.
package apache.rio.kluas_third.wx.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import apache.rio.kluas_third.StubSettings;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WXUserInfo;
import apache.rio.kluas_third.wx.bean.WxPayBean;
import apache.rio.kluas_third.wx.bean.WxResp;
import apache.rio.kluas_third.wx.event.WxMsg;
import apache.rio.kluas_third.wx.event.WxPayMsg;

public class WxRequest {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void goLogin(Context context, WXchatListener listener) {
        String openid = StubSettings.get("wx.openid");
        WxResp resp = openid == null ? new WxResp(WxResp.USER_CANCEL, null)
                : new WxResp(WxResp.OK, new WXUserInfo(openid, StubSettings.get("wx.nickname"), StubSettings.get("wx.headimgurl")));
        handler.post(() -> EventBus.getDefault().post(new WxMsg(resp)));
    }

    public static void goPay(Activity activity, WxPayBean payBean, WXchatListener listener) {
        handler.post(() -> EventBus.getDefault().post(new WxPayMsg(new WxResp(WxResp.USER_CANCEL, null))));
    }

    public static void goShare(Context context, int scene, String title, String url, String description, Bitmap icon,
                               WXchatListener listener) {
        handler.post(() -> listener.onSuccess("share"));
    }
}
