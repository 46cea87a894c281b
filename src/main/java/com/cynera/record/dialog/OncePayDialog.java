/*
 * A payment-choice dialog offering a membership purchase, a single paid unlock and a watch-video
 * option, built through the BaseDialog hooks initView, initData and initEvent. Which options
 * appear depends on a flag set by the caller and on locally stored advert records. The
 * single-unlock price text is filled in from the membership goods request. Every option closes the
 * dialog before notifying the optional listener.
 */
package com.cynera.record.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.green.mainlibrary.app.BaseDialog;
import com.cynera.record.R;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.GoodsInfoCliVo;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class OncePayDialog extends BaseDialog {
    private TextView payToVipTextView;
    private TextView onceUsePayTextView;
    private TextView watchVideoToSaveTextView;

    private OnPayOptionStateListener mOnPayOptionStateListener;
    /**
     * Read only inside initView, so it must be set before the views are built; changing it
     * afterwards does not update the visible option.
     */
    private boolean isOncePayVisible;

    public OncePayDialog(Context context) {
        super(context);
    }

    public void setOnPayOptionStateListener(OnPayOptionStateListener stateListener) {
        this.mOnPayOptionStateListener = stateListener;
    }

    public void setOncePayVisible(boolean isVisible) {
        this.isOncePayVisible = isVisible;
    }

    @Override
    protected void initView() {
        payToVipTextView = findViewById(R.id.tv_vip);
        onceUsePayTextView = findViewById(R.id.tv_once_pay);
        watchVideoToSaveTextView = findViewById(R.id.tv_watch_video);
        if (isOncePayVisible) {
            onceUsePayTextView.setVisibility(View.VISIBLE);
        } else {
            onceUsePayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.color.alpha_black_99);

        // 存在 "Lock" 位置的广告时才显示看视频保存的入口
        List<AdvertModel> lockAdvertList = LitePal.findAll(AdvertModel.class);
        boolean isLockAdvertFlag = false;
        // A null or empty advert list leaves the flag false, which hides the watch-video option.
        // The loop skips records with no location and stops at the first match.
        if (lockAdvertList != null && lockAdvertList.size() > 0) {
            for (AdvertModel advertModel : lockAdvertList) {
                if (advertModel.getAdvert_location() != null && advertModel.getAdvert_location().equals("Lock")) {
                    isLockAdvertFlag = true;
                    break;
                }
            }
        }
        if (isLockAdvertFlag) {
            watchVideoToSaveTextView.setVisibility(View.VISIBLE);
        } else {
            watchVideoToSaveTextView.setVisibility(View.GONE);
        }

        MethodsRequest.getVipInfo(new BaseObserver<BaseEntity<List<GoodsInfoCliVo>>>() {
            @Override
            public void onNext(BaseEntity<List<GoodsInfoCliVo>> entityBaseEntity) {
                // A failed response and an empty data list both show the same toast and leave the
                // price text as the layout default.
                if (!MyUtils.isResponseSuccess(entityBaseEntity)) {
                    Toast.makeText(getContext(), "获取会员信息失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<GoodsInfoCliVo> dataList = entityBaseEntity.getData();
                if (dataList == null || dataList.size() <= 0) {
                    Toast.makeText(getContext(), "获取会员信息失败！", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first goods item whose type is 6 is used, and its price's string
                    // form is prepended to a fixed suffix; if no item matches, the text stays
                    // unchanged.
                    for (int i = 0; i < dataList.size(); i++) {
                        GoodsInfoCliVo goodsInfoCliVo = dataList.get(i);
                        if (goodsInfoCliVo.getGoodsType() == 6) {
                            onceUsePayTextView.setText(goodsInfoCliVo.getDisPrice() + "元解锁本次去水印");
                            break;
                        }
                    }
                }


            }
        });
    }

    @Override
    protected void initEvent() {
        payToVipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler dismisses before it calls back, and the listener is optional, so a
                // click with no listener set just closes the dialog.
                dismiss();
                if (mOnPayOptionStateListener != null) {
                    mOnPayOptionStateListener.onChoosePayToVip();
                }
            }
        });
        onceUsePayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnPayOptionStateListener != null) {
                    mOnPayOptionStateListener.onChooseOncePay();
                }
            }
        });
        watchVideoToSaveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnPayOptionStateListener != null) {
                    mOnPayOptionStateListener.onChooseWatchVideo();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_once_pay;
    }

    /**
     * An implementation receives exactly one of these three calls per click, after the dialog has
     * been dismissed.
     */
    public interface OnPayOptionStateListener {
        void onChoosePayToVip();

        void onChooseOncePay();

        void onChooseWatchVideo();
    }
}
