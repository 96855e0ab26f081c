/*
 * Robolectric tests of HTTPCaller against a StandInServer that is started before each test and
 * stopped after it. A request's callback stores its reply in an AtomicReference, and the test
 * keeps settling an AppDriver until the reply arrives. The tests cover JSON data parsed into the
 * requested class, a non-envelope reply turned into the network_error message, and HttpConfig
 * keeping headers with distinct names.
 */
package com.xp.lib.httputil;

import static org.junit.Assert.assertEquals;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.entity.HttpResult;
import com.xp.lib.httputil.config.HttpConfig;
import com.xp.xyz.entity.common.AppUpdate;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The HTTP layer against the stand-in server, through the app's server switch. */
@RunWith(RobolectricTestRunner.class)
public class HTTPCallerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // The AppDriver is built only for what its constructor does to the app for this server;
        // the instance itself is not kept.
        new AppDriver(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> T await(AtomicReference<T> ref, AppDriver driver) {
        // This settles the driver at most 30 times and stops as soon as a reply is set. If no
        // reply came it returns null, and the caller's next call on the result then throws.
        for (int i = 0; i < 30 && ref.get() == null; i++) driver.settle();
        return ref.get();
    }

    @Test
    public void envelopeDataReachesTheCallerParsedIntoItsClass() {
        AtomicReference<HttpResult<AppUpdate>> reply = new AtomicReference<>();
        HTTPCaller.getInstance().post(AppUpdate.class, server.baseUrl() + "index/getVersion", new ArrayList<>(),
                new RequestDataCallback<AppUpdate>() {
                    @Override
                    public void onSuccess(HttpResult<AppUpdate> result) {
                        reply.set(result);
                    }
                });
        HttpResult<AppUpdate> result = await(reply, new AppDriver(server));
        assertEquals(0, result.getCode());
        // 106 is the version the server serves unless setServedVersion changes it.
        assertEquals(106, result.getData().getVersion());
    }

    @Test
    public void aReplyThatIsNoEnvelopeIsReportedAsANetworkError() {
        AtomicReference<HttpResult<String>> reply = new AtomicReference<>();
        // A PNG path answers with a body that is not the JSON envelope, so the callback gets a
        // result whose message is set and whose data is not.
        HTTPCaller.getInstance().get(String.class, server.baseUrl() + "media/banner.png",
                new RequestDataCallback<String>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        reply.set(result);
                    }
                });
        assertEquals(UiUtil.getString(R.string.network_error), await(reply, new AppDriver(server)).getMsg());
    }

    @Test
    public void headersAddedUnderTwoNamesAreBothKept() {
        HttpConfig config = new HttpConfig();
        config.addHeader("OS", "106,phone,15");
        config.addHeader("Channel", "web");
        // Two distinct header names give an array of two entries.
        assertEquals(2, config.getHeaders().length);
    }
}
