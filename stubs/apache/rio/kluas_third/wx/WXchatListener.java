// Stand-in for the kluas_third library's WeChat listener: the results of WeChat login, pay and share.
package apache.rio.kluas_third.wx;

import apache.rio.kluas_third.wx.bean.WXUserInfo;

public class WXchatListener {
    public void onFailed(Exception e) {
    }

    public void onLoginSuccess(WXUserInfo userInfo) {
    }

    public void onSuccess(String result) {
    }
}
