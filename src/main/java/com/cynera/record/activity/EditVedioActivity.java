/*
 * Lists the video editor's saved drafts and reloads them each time the screen resumes.
 * refreshDraftInfo reads the draft list from MediaApplication on an IO thread and hands it to the
 * DraftAdapter on the main thread. An adapter data observer then shows either the list or the
 * empty-state layout, depending on the item count. The adapter is created in initView and must
 * exist before the first load delivers its result, because onSuccess writes into it.
 */
package com.cynera.record.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.base.BaseActivity;

import com.cynera.record.R;
import com.cynera.record.adapter.DraftAdapter;
import com.cynera.record.utils.RecyclerViewUtil;
import com.cynera.record.utils.RxObserver;
import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditVedioActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private LinearLayout tv_empty;
    private DraftAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_jl;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up drafts that were created or deleted while another
        // screen was in front.
        refreshDraftInfo();
    }

    private void refreshDraftInfo() {
        // Wraps the blocking getDraftList call in an Observable that emits the whole list once and
        // then completes.
        Observable.create(new ObservableOnSubscribe<List<DraftInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DraftInfo>> emitter) throws Exception {
                emitter.onNext(MediaApplication.getInstance().getDraftList());
                emitter.onComplete();
            }
        }).compose(io_main()).as(RxLife.as(this)).subscribe(new RxObserver<List<DraftInfo>>(this, false) {
            @Override
            public void onSuccess(List<DraftInfo> value) {
                // setNewData replaces the adapter's contents. The observer registered in initView
                // reacts only if this reports a full data-set change.
                adapter.setNewData(value);
            }
        });
    }

    /**
     * Generic transformer: upstream work runs on the IO scheduler and observers receive items on
     * the Android main thread, so callbacks can touch views directly.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView = findViewById(R.id.recyclerView);
        tv_empty = findViewById(R.id.tv_empty);
        tv_empty = (LinearLayout) findViewById(R.id.tv_empty);
        adapter = new DraftAdapter(this);
        RecyclerViewUtil.initRecyclerView(mRecyclerView, adapter);
        mRecyclerView.setHasFixedSize(true);
        if (null == adapter) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }

        // Only onChanged is overridden, so visibility is recomputed on full data-set changes but
        // not on item-range inserts or removals. For example, an empty draft list hides the
        // RecyclerView and shows the empty layout.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getData().size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                }
            }
        });
        // The title view works as the back button.
        findViewById(R.id.gossip_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Drafts are loaded in onResume, which also runs when the screen first opens.
    }

    @Override
    protected void bindButterKnife() {
    }

}
