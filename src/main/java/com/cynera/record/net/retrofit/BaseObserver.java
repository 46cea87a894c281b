/*
 * Base RxJava observer for network calls that can show a loading dialog while a request runs and
 * hide it when the stream ends. Subclasses supply onNext. onError logs the message and, like
 * onComplete, dismisses the dialog if one is showing.
 */
package com.cynera.record.net.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.cynera.record.R;
import com.cynera.record.dialog.LoadNetDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";
    private static final String HTTP_401 = "HTTP 401 Unauthorized";
    public ProgressDialog myProgressDialog;

    public BaseObserver() {
    }

    /**
     * The dialog is created only for an Activity that is neither finishing nor destroyed. Any
     * other context, or null, leaves myProgressDialog null and the call runs with no dialog.
     */
    public BaseObserver(Context context) {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()
                    && !((Activity) context).isDestroyed()) {
                //显示弹窗
                myProgressDialog = new LoadNetDialog(context, R.style.dialog);
                // The back key may cancel the dialog, but touches outside it do not.
                myProgressDialog.setCancelable(true);
                myProgressDialog.setCanceledOnTouchOutside(false);
                myProgressDialog.show();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e.getMessage());
        // The null check covers the no-argument constructor, which never creates a dialog.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

}
