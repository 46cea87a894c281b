// Stand-in for the kluas_third library's event carrying WeChat's pay response (posted on EventBus).
package apache.rio.kluas_third.wx.event;

import apache.rio.kluas_third.wx.bean.WxResp;

public class WxPayMsg {
    private final WxResp resp;

    public WxPayMsg(WxResp resp) {
        this.resp = resp;
    }

    public WxResp getResp() {
        return resp;
    }
}
