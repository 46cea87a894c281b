package com.cynera.record.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MethodsRequestTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MainApplication.userInfo = null;
    }

    private static <T> BaseEntity<T> call(java.util.function.Consumer<BaseObserver<BaseEntity<T>>> request) {
        AtomicReference<BaseEntity<T>> reply = new AtomicReference<>();
        request.accept(new BaseObserver<BaseEntity<T>>() {
            @Override
            public void onNext(BaseEntity<T> entity) {
                reply.set(entity);
            }
        });
        TestServer.await(() -> reply.get() != null);
        return reply.get();
    }

    /** The encrypted wire format both ways: the device account of appStart, then the same user by id. */
    @Test
    public void appStartGivesTheDeviceAccountAndGetUserInfoReadsItBack() {
        BaseEntity<UserVo> start = MethodsRequestTest.<UserVo>call(MethodsRequest::appStart);
        assertTrue(MyUtils.isResponseSuccess(start));
        UserVo user = start.getData();
        assertTrue(server.users.containsKey(user.getId()));
        assertEquals(0, user.getVip());
        assertEquals(1, user.getVideoFreeSaveTimes());

        // the same device gets the same account again
        assertEquals(user.getId(), MethodsRequestTest.<UserVo>call(MethodsRequest::appStart).getData().getId());

        MainApplication.userInfo = user;
        BaseEntity<UserVo> info = MethodsRequestTest.<UserVo>call(MethodsRequest::getUserInfo);
        assertEquals(user.getId(), info.getData().getId());

        // the stored login reads back as the same user
        MyUtils.saveUserToLocal();
        UserVo saved = new Gson().fromJson(MyUtils.decryptString((String) apache.rio.kluas_base.utils.SPUtils.get(MainApplication.getInstance(), "login_info", "")), UserVo.class);
        assertEquals(user.getId(), saved.getId());
    }

    @Test
    public void unknownUserIsRefused() {
        MainApplication.userInfo = new Gson().fromJson("{\"id\":999999}", UserVo.class);
        BaseEntity<UserVo> info = MethodsRequestTest.<UserVo>call(MethodsRequest::getUserInfo);
        assertFalse(MyUtils.isResponseSuccess(info));
        assertNotNull(info.getMsg());
    }
}
