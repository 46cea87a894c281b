// Stand-in for the kluas_third library's Alipay helper (a billing service, not rebuilt): every payment comes
// back cancelled (unpaid, status 6001), posted on EventBus as Alipay's result is.
package apache.rio.kluas_third.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import apache.rio.kluas_third.alipay.event.AliPayEvent;

public class AlipayUtils {
    public static void ailiPay(String orderInfo, Activity activity) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new AliPayEvent(result)));
    }
}
