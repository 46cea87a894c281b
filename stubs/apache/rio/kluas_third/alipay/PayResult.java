// Stand-in for the kluas_third library's Alipay result: the fields of Alipay's result map.
package apache.rio.kluas_third.alipay;

import java.util.Map;

public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
