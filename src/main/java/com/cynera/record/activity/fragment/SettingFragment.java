/*
 * Settings screen for three camera switches whose boolean values live in PreferenceConfig under
 * "tag_save_self", "tag_take_silence" and "tag_take_flash". initializeView binds the switches and
 * makes each change write its key at once, with no separate save step, and the back frame finishes
 * the host activity. initData reads the stored values back into the switches, so it depends on
 * initializeView having bound them.
 */
package com.cynera.record.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.cynera.record.R;
import com.suke.widget.SwitchButton;
import com.thl.waterframe.base.BaseAppFragment;
import com.thl.waterframe.config.PreferenceConfig;
import com.tino.tino_statusbar.StatusBarUtils;

public class SettingFragment extends BaseAppFragment {
    /** 自拍开关 **/
    SwitchButton tb_save_self;
    /** 是否开启自动静音 */
    SwitchButton tb_save_silence;
    /** 是否开启自动闪光灯 */
    SwitchButton tb_save_flash;
    /** 返回按钮 **/
    FrameLayout titleBackFrameLayout;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_setting_camera;
    }

    @Override
    public void initializeView() {
        super.initPubTitleBar(getString(R.string.my_fun_3), true);
        titleBackFrameLayout = rootView.findViewById(R.id.fl_title_back);
        tb_save_self = rootView.findViewById(R.id.tb_save_self);
        tb_save_silence = rootView.findViewById(R.id.tb_save_silence);
        tb_save_flash = rootView.findViewById(R.id.tb_save_flash);
        titleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tb_save_self.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //保存是否自拍
                PreferenceConfig.setKeyValue("tag_save_self", isChecked);
            }
        });
        tb_save_silence.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //是否开启自动静音
                PreferenceConfig.setKeyValue("tag_take_silence", isChecked);
            }
        });
        tb_save_flash.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //是否开启自动闪光灯
                PreferenceConfig.setKeyValue("tag_take_flash", isChecked);
            }
        });
    }

    @Override
    public void initData() {
        StatusBarUtils.setFullView(getActivity()).setTextBlack(true);
        // The result is cast and unboxed, so getKeyValue must return a non-null Boolean when asked
        // for boolean.class.
        tb_save_self.setChecked((boolean) PreferenceConfig.getKeyValue("tag_save_self", boolean.class));
        tb_save_silence.setChecked((boolean) PreferenceConfig.getKeyValue("tag_take_silence", boolean.class));
        tb_save_flash.setChecked((boolean) PreferenceConfig.getKeyValue("tag_take_flash", boolean.class));
    }

    @Override
    public void onClick(View v) {

    }
}
