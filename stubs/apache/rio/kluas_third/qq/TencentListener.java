// Stand-in for the kluas_third library's QQ listener: the results of QQ login and share.
package apache.rio.kluas_third.qq;

import apache.rio.kluas_third.qq.bean.QQUserInfo;

public class TencentListener {
    public void onFailed(Exception e) {
    }

    public void onLoginSuccess(QQUserInfo userInfo, String openid) {
    }

    public void onSuccess(String result) {
    }
}
