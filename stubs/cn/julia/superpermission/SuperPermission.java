// Stand-in for the SuperPermission library's set-up call; the app asks for its permissions itself.
package cn.julia.superpermission;

import android.app.Application;

public class SuperPermission {
    public static void init(Application application, String packageName) {
    }
}
