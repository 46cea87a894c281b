// Stand-in for the kluas_third library's WeChat response handler: hands a response to the listener.
package apache.rio.kluas_third.wx.net;

import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WxResp;

public class WxMgr {
    public static void handlerResp(WxResp resp, WXchatListener listener) {
        if (resp.errCode != WxResp.OK) {
            listener.onFailed(new Exception(resp.errCode == WxResp.USER_CANCEL ? "用户取消" : "微信返回错误：" + resp.errCode));
        } else if (resp.user != null) {
            listener.onLoginSuccess(resp.user);
        } else {
            listener.onSuccess("ok");
        }
    }
}
