/*
 * Shows a feedback form with a customer-service QQ number and submits the entered suggestion and
 * contact through MethodsRequest.suggestion. The number is first shown from SPUtils. It is then
 * replaced by the first entry of the server list when that request succeeds, and written back to
 * SPUtils for the next visit. Submitting requires a non-empty suggestion, and the screen closes
 * only after a successful response.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_base.utils.SPUtils;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.request.SuggestRequestBean;
import com.cynera.record.bean.response.ConfigCsdSerVo;
import com.cynera.record.bean.response.SuggestVo;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.tino.tino_statusbar.StatusBarUtils;

import java.util.List;

public class SuggestionActivity extends BaseActivity {
    private FrameLayout titleBackFrameLayout;
    private EditText asEtSuggestion;// 输入建议
    private EditText asEtContact;   // 输入联系方式
    private TextView serviceQQTextView;
    private Button summitButton;
    /**
     * Holds the number currently displayed. It starts as the cached or default value and is
     * overwritten by the server result.
     */
    private String cosumer_QQ;

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, SuggestionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggesttion;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(SuggestionActivity.this).setTextBlack(false);

        titleBackFrameLayout = findViewById(R.id.fl_title_back);
        asEtSuggestion = findViewById(R.id.as_et_suggestion);
        asEtContact = findViewById(R.id.as_et_contact);
        serviceQQTextView = findViewById(R.id.tv_qq);
        summitButton = findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        // Falls back to "123456789" when nothing is cached yet, so a number is shown before the
        // server request returns.
        cosumer_QQ = (String) SPUtils.get(mContext, SPUtils.CONSUMER_QQ, "123456789");
        serviceQQTextView.setText(cosumer_QQ);

        MethodsRequest.getServerQQ(new BaseObserver<BaseEntity<List<ConfigCsdSerVo>>>() {
            @Override
            public void onNext(BaseEntity<List<ConfigCsdSerVo>> baseEntity) {
                // A failed response, null data or an empty list keeps the cached number. When the
                // list has several entries, only index 0 is used.
                if (MyUtils.isResponseSuccess(baseEntity) && baseEntity.getData() != null) {
                        List<ConfigCsdSerVo> list = baseEntity.getData();
                        if (list.size()>0) {
                            cosumer_QQ=list.get(0).getQq();
                            SPUtils.put(mContext,SPUtils.CONSUMER_QQ,cosumer_QQ);
                            serviceQQTextView.setText(cosumer_QQ);
                    }
                }
            }
        });

    }

    @Override
    protected void initEvent() {
        // 标题返回栏
        titleBackFrameLayout.setOnClickListener(v -> finish());

        // 发送按钮
        summitButton.setOnClickListener(v -> {
            String suggestStr = asEtSuggestion.getText().toString();
            String contactStr = asEtContact.getText().toString();
            // TextUtils.isEmpty checks only for zero length, so whitespace-only text passes. The
            // contact field is optional and is sent even when empty.
            if (TextUtils.isEmpty(suggestStr)) {
                Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                SuggestRequestBean suggestRequestBean = new SuggestRequestBean();
                suggestRequestBean.setMessage(suggestStr);
                suggestRequestBean.setMobile(contactStr);

                MethodsRequest.suggestion(suggestRequestBean, new BaseObserver<BaseEntity<SuggestVo>>(this) {
                    @Override
                    public void onNext(BaseEntity<SuggestVo> suggestVoBaseEntity) {
                        if (MyUtils.isResponseSuccess(suggestVoBaseEntity)) {
                            // The application context lets the toast outlive this activity, which
                            // finish() closes right after.
                            Toast.makeText(getApplicationContext(), "反馈成功，感谢您的反馈!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "反馈失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }


        });
    }
}
