// Stand-in for the kluas_base library's PackageUtil: the installed version of the app.
package apache.rio.kluas_base.utils;

import android.content.pm.PackageManager;

import apache.rio.kluas_base.base.App;

public class PackageUtil {
    private static final PackageUtil INSTANCE = new PackageUtil();

    public static PackageUtil getInstance() {
        return INSTANCE;
    }

    public int getVersionCode() {
        try {
            return App.mContext.getPackageManager().getPackageInfo(App.mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
