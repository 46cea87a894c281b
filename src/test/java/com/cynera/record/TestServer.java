package com.cynera.record;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.request.LoginRequestBean;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Test helper: the stand-in server (started once per run) and a wait that runs the main looper
 * while replies arrive on the io threads.
 */
public class TestServer {

    public static StubServer start() {
        try {
            return StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Text of the latest toast, also of those the utilcode library shows with a view of its own. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            android.widget.TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) text = message.getText().toString();
        }
        return text;
    }

    /** A user logged in on the server with a WeChat identity, kept as the app keeps a login. */
    public static UserVo login(String openid) {
        start();
        LoginRequestBean bean = new LoginRequestBean();
        bean.setUserType(2);
        bean.setOpenid(openid);
        bean.setNickname("nick-" + openid);
        AtomicReference<UserVo> user = new AtomicReference<>();
        MethodsRequest.login(bean, new BaseObserver<BaseEntity<UserVo>>() {
            @Override
            public void onNext(BaseEntity<UserVo> entity) {
                user.set(entity.getData());
            }
        });
        await(() -> user.get() != null);
        MainApplication.userInfo = user.get();
        MyUtils.saveUserToLocal();
        MyUtils.setLoginFlag(true);
        return user.get();
    }
}
