/*
 * Runs one plug-in job from system properties and prints the answer; the tests reuse open,
 * installWeibo and call. run picks UApp only for plugin=uapp and otherwise Weibo, then hands the
 * job to call. call drives the main looper and answers every screen started for a result from the
 * same JSON until the ResultCallback fires or ten seconds pass. describe turns the result into
 * text.
 */
package com.lt.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lt.plugin.uapp.UApp;
import com.lt.plugin.weibo.Weibo;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host app's part, run under Robolectric: opens an ActivityContext, creates the plug-in and runs
 * one job, answering the Weibo client's screens as the user would, then prints the answer.
 * mvn -q test -Dtest=PluginHost -Dplugin=weibo|uapp -Dcall=JOB -Dparams='{...}' [-Danswer='{"code":-1,...}'] [-Dinstalled=true]
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHost {

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the system property and is true only for the text "true",
        // ignoring case.
        if (Boolean.getBoolean("installed")) {
            installWeibo();
        }
        Object plugin;
        // Any other value, including none, selects Weibo.
        if ("uapp".equals(System.getProperty("plugin"))) {
            UApp uApp = new UApp();
            // Both hooks get the Robolectric application, which init receives as its Context.
            uApp.preInit(application);
            uApp.init(application);
            plugin = uApp;
        } else {
            plugin = new Weibo();
        }
        // An empty answer becomes null, so started screens stay open and only a job that answers
        // on its own can finish.
        String answer = System.getProperty("answer", "");
        // The job name must be a public method taking (JSONObject, ActivityContext,
        // ResultCallback); otherwise getMethod throws NoSuchMethodException.
        Object result = call(plugin, System.getProperty("call"), new JSONObject(System.getProperty("params", "{}")),
                open(), answer.isEmpty() ? null : new JSONObject(answer));
        System.out.println("answer: " + describe(result));
    }

    public static ActivityContext open() {
        // setup() takes the activity through create, start and resume, so it can start screens for
        // results.
        return Robolectric.buildActivity(ActivityContext.class).setup().get();
    }

    public static void installWeibo() {
        // Registering a package named WEIBO_PACKAGE makes getPackageInfo succeed, which is what
        // isWBAppInstalled checks.
        PackageInfo info = new PackageInfo();
        info.packageName = WBAPIFactory.WEIBO_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Calls the job and runs the main looper until it answers. A screen started for a result gets
     * the answer's "code" as result code and its other keys as extras (booleans as booleans, the rest
     * as strings); with no answer, it stays open.
     */
    public static Object call(Object plugin, String job, JSONObject params, ActivityContext activity, JSONObject answer)
            throws Exception {
        // One-element arrays let the lambda write back. answered is tracked apart from the value
        // because a job may answer null on success.
        final Object[] result = new Object[1];
        final boolean[] answered = new boolean[1];
        // An exception thrown inside the job reaches the caller wrapped in
        // InvocationTargetException.
        plugin.getClass().getMethod(job, JSONObject.class, ActivityContext.class, ResultCallback.class)
                .invoke(plugin, params, activity, (ResultCallback) value -> {
                    result[0] = value;
                    answered[0] = true;
                });
        // A ten-second limit; if the loop runs out without an answer, the AssertionError below
        // follows.
        long end = System.currentTimeMillis() + 10000;
        while (!answered[0] && System.currentTimeMillis() < end) {
            // Runs posted main-thread work, such as MediaUtils callbacks and dialog steps, before
            // looking for a started screen.
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is taken off the list once, so several screens in a row each get
            // the same answer in turn.
            ShadowActivity.IntentForResult started = activity == null ? null
                    : shadowOf(activity).getNextStartedActivityForResult();
            if (started != null && answer != null) {
                System.out.println("started: " + started.intent + " " + started.intent.getExtras());
                Intent data = new Intent();
                // Example: {"code":0,"error":"denied"} gives result code 0 (RESULT_CANCELED) and a
                // string extra error=denied. {"cancel":true} keeps RESULT_OK and adds a boolean
                // extra.
                for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = answer.get(key);
                    // Booleans keep their type so getBooleanExtra can read them. This test runs
                    // before the code check, so a boolean code would become an extra.
                    if (value instanceof Boolean) {
                        data.putExtra(key, (Boolean) value);
                    } else if (!"code".equals(key)) {
                        data.putExtra(key, String.valueOf(value));
                    }
                }
                // A missing code means RESULT_OK (-1). receiveResult calls onActivityResult, which
                // ActivityContext forwards to the plug-in's listener.
                shadowOf(activity).receiveResult(started.intent, answer.optInt("code", Activity.RESULT_OK), data);
            }
            // The sleep gives background download threads time to run between looper passes.
            Thread.sleep(10);
        }
        if (!answered[0]) {
            throw new AssertionError("no answer");
        }
        return result[0];
    }

    static String describe(Object result) throws IllegalAccessException {
        // Only PluginError and LoginInfo are expanded; null prints as success and anything else as
        // its toString.
        if (!(result instanceof PluginError || result instanceof SocialPlugin.LoginInfo)) {
            return result == null ? "null (success)" : String.valueOf(result);
        }
        StringBuilder text = new StringBuilder(result.getClass().getSimpleName());
        // Public fields are read by reflection, in the order getFields returns them, which Java
        // does not fix.
        for (Field field : result.getClass().getFields()) {
            text.append(' ').append(field.getName()).append('=').append(field.get(result));
        }
        return text.toString();
    }
}
