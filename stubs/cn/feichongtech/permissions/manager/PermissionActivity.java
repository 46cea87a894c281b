package cn.feichongtech.permissions.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the permissions library's request screen: shows the rationale, asks for the
 * permissions and hands the answer (all granted or not) to the pending request.
 */
public class PermissionActivity extends Activity {
    static final String EXTRA_RATIONALE = "rationale";
    static final String EXTRA_PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView rationale = new TextView(this);
        rationale.setText(getIntent().getStringExtra(EXTRA_RATIONALE));
        setContentView(rationale);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Function1<Boolean, Unit> callback = PermissionsManager.pending;
        PermissionsManager.pending = null;
        finish();
        if (callback != null) callback.invoke(granted);
    }
}
