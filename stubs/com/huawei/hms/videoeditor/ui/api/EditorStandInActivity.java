// Stand-in for the video editor's own screen: shows which draft is open.
package com.huawei.hms.videoeditor.ui.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class EditorStandInActivity extends Activity {
    public static final String KDraftId = "draft_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("视频编辑器（替身）\n" + getIntent().getStringExtra(KDraftId));
        setContentView(textView);
    }
}
