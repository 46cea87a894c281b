// Stand-in for the kluas_base library's App: holds the application Context that its helpers use.
// The application sets mContext when it starts.
package apache.rio.kluas_base.base;

import android.content.Context;

public class App {
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }
}
