/*
 * Robolectric test of SettingFragment hosted in a bare FragmentActivity. It flips switches in one
 * host, then opens a second host with a new fragment and expects that fragment to read the flipped
 * values back, so the switch states must be stored somewhere that outlives a fragment instance.
 */
package com.cynera.record.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cynera.record.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Each call builds a new activity and adds a new SettingFragment with commitNow, so the
     * fragment's views exist as soon as this returns.
     */
    private FragmentActivity open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        return host;
    }

    /** The camera settings' switches are kept for the next time the screen opens; back closes it. */
    @Test
    public void switchesAreKept() {
        FragmentActivity host = open();
        assertEquals("相机设置", ((TextView) host.findViewById(R.id.tv_pub_title)).getText().toString());
        SwitchButton self = host.findViewById(R.id.tb_save_self), flash = host.findViewById(R.id.tb_save_flash);
        assertFalse(self.isChecked());
        // Only self and flash are flipped, so silence keeps its start state and is expected still
        // unchecked in the second host.
        self.toggle(false);
        flash.toggle(false);

        FragmentActivity again = open();
        assertTrue(((SwitchButton) again.findViewById(R.id.tb_save_self)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.tb_save_silence)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.tb_save_flash)).isChecked());
        // The back area of the title must finish the host activity, not just remove the fragment.
        again.findViewById(R.id.fl_title_back).performClick();
        assertTrue(again.isFinishing());
    }
}
