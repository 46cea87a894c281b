package com.norbelia.screenrec;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the screen recorder library's capture screen (a device): where the library asks
 * for the screen-capture consent, this one starts the recording at once and closes.
 */
public class ScreenShotActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecorder.start(this);
        finish();
    }
}
