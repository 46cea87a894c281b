// Stand-in for the kluas_third library's event carrying WeChat's login response (posted on EventBus).
package apache.rio.kluas_third.wx.event;

import apache.rio.kluas_third.wx.bean.WxResp;

public class WxMsg {
    private final WxResp resp;

    public WxMsg(WxResp resp) {
        this.resp = resp;
    }

    public WxResp getResp() {
        return resp;
    }
}
