/*
 * Robolectric test of how an error reply from the test server reaches a caller of MethodsRequest.
 * call() passes in a BaseObserver that only stores the entity given to onNext, then polls
 * TestServer.await until one is stored; a reply delivered only to onError never sets it.
 */
package com.cynera.record.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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

@RunWith(RobolectricTestRunner.class)
public class MethodsRequestTest {
    @Before
    public void setUp() {
        // Each test starts the stub server before it sends any request.
        TestServer.start();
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

    /** An error reply (no data) through the encrypted wire format: the caller sees a refusal, not a crash. */
    @Test
    public void unknownUserIsRefused() {
        // The stub server has no user with this id, so the reply is an error without data.
        MainApplication.userInfo = new Gson().fromJson("{\"id\":999999}", UserVo.class);
        // The explicit type witness fixes T, which the method reference alone leaves open.
        BaseEntity<UserVo> info = MethodsRequestTest.<UserVo>call(MethodsRequest::getUserInfo);
        assertFalse(MyUtils.isResponseSuccess(info));
        assertNotNull(info.getMsg());
    }
}
