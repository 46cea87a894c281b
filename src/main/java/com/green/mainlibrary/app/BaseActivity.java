/*
 * Runs a screen's setup inside onCreate and the runtime-permission round trip. Subclasses supply
 * the layout and three init hooks, and may override getBundleExtras, initPermissionList, onGranted
 * and onDenied. Only permissions not yet held are requested; the answer returns through
 * onRequestPermissionsResult, which reports either all granted or the denied subset. readyGo and
 * readyGoThenKill start other screens.
 */
package com.green.mainlibrary.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: reads the extras, sets the layout, then initView, initData and
 * initEvent in that order, and last asks for the runtime permissions the screen lists.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 1002;
    protected AppCompatActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Extras are read before setContentView and the init hooks so those can use them;
        // getBundleExtras is skipped when the intent has none.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
        // Permissions are checked after the init hooks, so onGranted can rely on views and data
        // set up there.
        requestRuntimePermission(initPermissionList());
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected void getBundleExtras(Bundle extras) {
    }

    protected String[] initPermissionList() {
        return null;
    }

    protected void onGranted() {
    }

    protected void onDenied(List<String> data) {
    }

    private void requestRuntimePermission(String[] permissions) {
        List<String> missing = new ArrayList<>();
        // A null list, an empty one, or one already fully held calls onGranted at once without any
        // system dialog.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            onGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /**
     * Asks again for the given names, again skipping any already held.
     */
    protected void reRequestRuntimePermission(List<String> permissions) {
        requestRuntimePermission(permissions.toArray(new String[0]));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if (requestCode != REQUEST_PERMISSIONS) return;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Each entry of grantResults belongs to the permission at the same index.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (denied.isEmpty()) onGranted();
        else onDenied(denied);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }
}
