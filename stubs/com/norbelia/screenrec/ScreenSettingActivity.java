package com.norbelia.screenrec;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynera.record.R;
import com.norbelia.screenrec.utils.RecordSPUtils;

/**
 * Stand-in for the screen recorder library's settings screen: choose the resolution, bit rate,
 * frame rate and audio of the recording; each choice is stored at once through RecordSPUtils.
 */
public class ScreenSettingActivity extends Activity {
    private static final String[] RESOLUTIONS = {"1920x1080", "1280x720", "854x480", "640x360"};
    private static final int[] BITRATES = {8000, 4000, 2000, 1000};
    private static final int[] FRAMERATES = {60, 30, 25, 15};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_setting);
        RecordSPUtils.initRecordSPUtils(this);
        RadioGroup resolution = findViewById(R.id.rg_resolution);
        for (String value : RESOLUTIONS) {
            addChoice(resolution, value, value.equals(RecordSPUtils.getVideoResolution(this)),
                    () -> RecordSPUtils.setVideoResolution(this, value));
        }
        RadioGroup bitrate = findViewById(R.id.rg_bitrate);
        for (int value : BITRATES) {
            addChoice(bitrate, value + " kbps", value == RecordSPUtils.getVideoBitrate(this),
                    () -> RecordSPUtils.setVideoBitrate(this, value));
        }
        RadioGroup framerate = findViewById(R.id.rg_framerate);
        for (int value : FRAMERATES) {
            addChoice(framerate, value + " fps", value == RecordSPUtils.getVideoFramerate(this),
                    () -> RecordSPUtils.setVideoFramerate(this, value));
        }
        CheckBox audio = findViewById(R.id.cb_audio);
        audio.setChecked(RecordSPUtils.isOpenAudioRecord(this));
        audio.setOnCheckedChangeListener((button, checked) -> RecordSPUtils.setOpenAudioRecord(this, checked));
    }

    private void addChoice(RadioGroup group, String text, boolean checked, Runnable onChosen) {
        RadioButton button = new RadioButton(this);
        button.setText(text);
        group.addView(button);
        button.setChecked(checked);
        button.setOnCheckedChangeListener((b, isChecked) -> {
            if (isChecked) onChosen.run();
        });
    }
}
