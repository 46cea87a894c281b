package cn.feichongtech.permissions.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the permissions library's request helper (a Kotlin object, hence INSTANCE):
 * init() starts a request, setPermissionsSdList(true) adds the storage permissions,
 * setPermissionsData gives the rationale and the permissions; request() answers true at once when
 * all are granted, else asks the user through PermissionActivity and answers with the result.
 */
public final class PermissionsManager {
    public static final PermissionsManager INSTANCE = new PermissionsManager();

    static Function1<Boolean, Unit> pending;
    private boolean withStorage;
    private String rationale;
    private ArrayList<String> permissions = new ArrayList<>();

    private PermissionsManager() {
    }

    public PermissionsManager init() {
        withStorage = false;
        rationale = null;
        permissions = new ArrayList<>();
        return this;
    }

    public PermissionsManager setPermissionsSdList(boolean withStorage) {
        this.withStorage = withStorage;
        return this;
    }

    public PermissionsManager setPermissionsData(String rationale, ArrayList<String> permissions) {
        this.rationale = rationale;
        this.permissions = new ArrayList<>(permissions);
        return this;
    }

    public void request(Context context, Function1<Boolean, Unit> callback) {
        ArrayList<String> all = new ArrayList<>(permissions);
        if (withStorage) {
            all.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            all.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : all) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.invoke(true);
            return;
        }
        pending = callback;
        context.startActivity(new Intent(context, PermissionActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PermissionActivity.EXTRA_RATIONALE, rationale)
                .putStringArrayListExtra(PermissionActivity.EXTRA_PERMISSIONS, missing));
    }
}
