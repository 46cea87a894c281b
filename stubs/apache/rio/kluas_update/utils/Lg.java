// Stand-in for the kluas_update library's logger.
package apache.rio.kluas_update.utils;

import android.util.Log;

public class Lg {
    public static void d(String msg) {
        Log.d("Lg", msg);
    }
}
