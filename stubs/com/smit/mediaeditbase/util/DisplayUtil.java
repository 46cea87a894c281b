// Stand-in for com.smit.mediaeditbase's DisplayUtil: dp to pixels.
package com.smit.mediaeditbase.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
