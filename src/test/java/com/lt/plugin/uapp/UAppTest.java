/*
 * Checks UApp under Robolectric: start-up initialises the analytics SDK, onEvent needs a name, and
 * getDeviceInfo needs an activity. Each test gets a fresh UApp started with preInit and then init,
 * and the jobs run through PluginHost.call with no screen answer.
 */
package com.lt.plugin.uapp;

import static com.lt.plugin.PluginHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lt.plugin.PluginError;
import com.lt.plugin.PluginHost;
import com.umeng.commonsdk.UMConfigure;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UAppTest {

    /**
     * A field initialiser, so JUnit's new instance per test gives each test its own UApp.
     */
    UApp uApp = new UApp();

    @Before
    public void start() {
        uApp.preInit(RuntimeEnvironment.getApplication());
        uApp.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initStartsTheSdkWithKeyAndChannel() {
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("5f0000000000000000000000", UMConfigure.sAppkey);
        assertEquals("sample", UMConfigure.sChannel);
    }

    @Test
    public void onEventNeedsName() throws Exception {
        // A named event answers an empty string, not null; leaving out name answers a PluginError
        // with code 1.
        assertEquals("", call(uApp, "onEvent", new JSONObject("{\"name\":\"buy\",\"data\":{\"n\":3}}"), PluginHost.open(), null));
        PluginError error = (PluginError) call(uApp, "onEvent", new JSONObject("{\"data\":{\"n\":3}}"), PluginHost.open(), null);
        assertEquals(1, error.code);
    }

    @Test
    public void getDeviceInfoNeedsActivity() throws Exception {
        // The answer is a Map, and only its keys are checked.
        Map<?, ?> info = (Map<?, ?>) call(uApp, "getDeviceInfo", new JSONObject(), PluginHost.open(), null);
        assertTrue(info.containsKey("device_id") && info.containsKey("mac"));
        // With a null activity, call looks for no started screen, and the job answers an empty map
        // rather than an error.
        assertEquals(Collections.emptyMap(), call(uApp, "getDeviceInfo", new JSONObject(), null, null));
    }
}
