// Stand-in for the kluas_third library's event carrying Alipay's result map (posted on EventBus).
package apache.rio.kluas_third.alipay.event;

import java.util.Map;

public class AliPayEvent {
    private final Map<String, String> result;

    public AliPayEvent(Map<String, String> result) {
        this.result = result;
    }

    public Map<String, String> getResult() {
        return result;
    }
}
