package com.norbelia.screenrec;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cynera.record.R;

/**
 * Stand-in for the screen recorder library's help screen: shows the help text.
 */
public class HelpEditVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenrec_help);
        ((TextView) findViewById(R.id.tv_help)).setText(R.string.screenrec_help_edit);
    }
}
