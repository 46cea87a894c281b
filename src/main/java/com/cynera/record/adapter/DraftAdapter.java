/*
 * Binds each DraftInfo to a list row showing its name, update time, cover image and size, and
 * gives the row two tap actions. Tapping the row launches the video editor on that draft through
 * MediaApplication. Tapping the more button asks for confirmation and then deletes the draft. Both
 * actions return early when ClickUtil.isFastClick() reports true. The Context passed in is used
 * for Glide, toasts and the dialog, and to find the Activity that launches the editor.
 */
package com.cynera.record.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.internal.ContextUtils;
import com.cynera.record.R;
import com.cynera.record.dialog.CommonDialog;
import com.cynera.record.utils.ClickUtil;
import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption;

import java.util.List;

public class DraftAdapter extends BaseQuickAdapter<DraftInfo, BaseViewHolder> {

    Context context;

    public DraftAdapter(Context context) {
        super(R.layout.item_draft_info);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftInfo item) {
        if (item != null) {
            helper.setText(R.id.tv_title, item.getDraftName());
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getDraftUpdateTime(), "yyyy.MM.dd HH:mm"));
            ImageView img = helper.getView(R.id.iv_img);
            Glide.with(context).load(item.getDraftCoverPath()).into(img);
            // byte2FitMemorySize picks a unit that fits the byte count, such as KB or MB.
            helper.setText(R.id.tv_size, ConvertUtils.byte2FitMemorySize(item.getDraftSize()));
            helper.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // start mode 2: open the editor from the draft box
                    VideoEditorLaunchOption option = new VideoEditorLaunchOption.Builder()
                            .setStartMode(2)
                            .setDraftId(item.getDraftId())
                            .build();
                    MediaApplication.getInstance()
                            .launchEditorActivity(ContextUtils.getActivity(context), option);
                }
            });
            helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    CommonDialog dialog = new CommonDialog(context, "确定要删除当前草稿吗？", new CommonDialog.CommonListener() {
                        @Override
                        public void doSure() {
                            try {
                                // The SDK deletion runs first, so if it throws the row stays in
                                // the list and the failure toast is shown instead.
                                MediaApplication.getInstance().deleteDrafts(List.of(item.getDraftId()));
                                // The row is looked up by the item's current position rather than
                                // the one it was bound at, because earlier deletions shift
                                // positions.
                                remove(getItemPosition(item));
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(context, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }
    }
}
