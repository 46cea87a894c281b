// Stand-in for the WeChat SDK's response: its error code (0 done, -2 cancelled by the user) and, for a
// login, the user's profile.
package apache.rio.kluas_third.wx.bean;

public class WxResp {
    public static final int OK = 0;
    public static final int USER_CANCEL = -2;
    public final int errCode;
    public final WXUserInfo user;

    public WxResp(int errCode, WXUserInfo user) {
        this.errCode = errCode;
        this.user = user;
    }
}
