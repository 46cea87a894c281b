/*
 * Binds an LpHomeFragment's fields to views found in a root view and sends clicks on five of those
 * views to the fragment's onViewClicked. The constructor does the lookups and attaches the
 * listeners. The fragment then uses the fields until unbind, which clears them and removes the
 * listeners. The binding keeps its own references to the clicked views, so unbind can detach their
 * listeners without reading the fragment.
 */
package com.cynera.record.activity.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynera.record.R;
import com.stx.xhb.xbanner.XBanner;

public class LpHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null marks the binding as cleared.
   */
  private LpHomeFragment target;

  /**
   * Views that got a click listener, kept so unbind can remove the listener; helpAsTextView has no
   * fragment field, so this is its only reference.
   */
  private View llHomeHelpView;
  private View startRecordShuView;
  private View startRecordHengView;
  private View llHomeSettingView;
  private View helpAsTextView;

  public LpHomeFragment_ViewBinding(final LpHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and the
    // quoted description goes into that error message; castView then checks that the view has the
    // declared type.
    view = Utils.findRequiredView(source, R.id.ll_home_help, "field 'llHomeHelp' and method 'onViewClicked'");
    target.llHomeHelp = Utils.castView(view, R.id.ll_home_help, "field 'llHomeHelp'", LinearLayout.class);
    llHomeHelpView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, and every bound
    // view shares the same onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; these views get no
    // listener, so the binding keeps no reference to them.
    target.cbFloatTv = Utils.findRequiredViewAsType(source, R.id.cb_float_tv, "field 'cbFloatTv'", TextView.class);
    target.cbChangerFloatWindowOpenHint = Utils.findRequiredViewAsType(source, R.id.cb_changer_float_window_open_hint, "field 'cbChangerFloatWindowOpenHint'", CheckBox.class);
    target.recyclerViewHome = Utils.findRequiredViewAsType(source, R.id.ll_home_recyclerView_home, "field 'recyclerViewHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.start_record_shu, "field 'startRecordShu' and method 'onViewClicked'");
    target.startRecordShu = Utils.castView(view, R.id.start_record_shu, "field 'startRecordShu'", ImageView.class);
    startRecordShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_record_heng, "field 'startRecordHeng' and method 'onViewClicked'");
    target.startRecordHeng = Utils.castView(view, R.id.start_record_heng, "field 'startRecordHeng'", ImageView.class);
    startRecordHengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startRecordTv = Utils.findRequiredViewAsType(source, R.id.start_record_tv, "field 'startRecordTv'", TextView.class);
    target.recordSetting1 = Utils.findRequiredViewAsType(source, R.id.record_setting_1, "field 'recordSetting1'", TextView.class);
    target.recordSetting2 = Utils.findRequiredViewAsType(source, R.id.record_setting_2, "field 'recordSetting2'", TextView.class);
    target.recordSetting3 = Utils.findRequiredViewAsType(source, R.id.record_setting_3, "field 'recordSetting3'", TextView.class);
    target.recordSetting4 = Utils.findRequiredViewAsType(source, R.id.record_setting_4, "field 'recordSetting4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_setting, "field 'llHomeSetting' and method 'onViewClicked'");
    target.llHomeSetting = Utils.castView(view, R.id.ll_home_setting, "field 'llHomeSetting'", LinearLayout.class);
    llHomeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xhu_banner, "field 'mXBanner'", XBanner.class);
    // Bound only for its click: the fragment gets no field for this view, so unbind has nothing to
    // null on the fragment side for it.
    view = Utils.findRequiredView(source, R.id.help_as_text, "method 'onViewClicked'");
    helpAsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LpHomeFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a later call is rejected even though the local copy is
    // still used below.
    this.target = null;

    target.llHomeHelp = null;
    target.cbFloatTv = null;
    target.cbChangerFloatWindowOpenHint = null;
    target.recyclerViewHome = null;
    target.startRecordShu = null;
    target.startRecordHeng = null;
    target.startRecordTv = null;
    target.recordSetting1 = null;
    target.recordSetting2 = null;
    target.recordSetting3 = null;
    target.recordSetting4 = null;
    target.llHomeSetting = null;
    target.mXBanner = null;

    // Removing each listener stops the anonymous listener from holding the fragment after unbind;
    // the view fields are then dropped as well.
    llHomeHelpView.setOnClickListener(null);
    llHomeHelpView = null;
    startRecordShuView.setOnClickListener(null);
    startRecordShuView = null;
    startRecordHengView.setOnClickListener(null);
    startRecordHengView = null;
    llHomeSettingView.setOnClickListener(null);
    llHomeSettingView = null;
    helpAsTextView.setOnClickListener(null);
    helpAsTextView = null;
  }
}
