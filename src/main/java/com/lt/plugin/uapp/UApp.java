/*
 * Bridges plugin calls to the Umeng analytics SDK. preInit passes the app key and channel, both
 * read from string resources, for the given Application. init runs the app's setup, then turns off
 * the SDK's crash capture and selects automatic page tracking. The two script-facing methods
 * either return device identifiers or record a named custom event.
 */
package com.lt.plugin.uapp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lt.plugin.ActivityContext;
import com.lt.plugin.IUApp;
import com.lt.plugin.PluginResults;
import com.lt.plugin.ResultCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.uapp.UAppResources;
import app.uapp.UAppSetup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * YM/友盟
 */
public class UApp implements IUApp {

    @Override
    public void preInit(Application application) {
        UMConfigure.preInit(application, application.getString(UAppResources.p_u_appkey), application.getString(UAppResources.p_u_channel));
    }

    @Override
    public void init(Context context) {
        UAppSetup.setup(context);
        //是否开启友盟等的错误日志捕获
        MobclickAgent.setCatchUncaughtExceptions(false);
        //页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * Always answers through the callback with a map holding device_id and mac when lookup
     * succeeds. With a null activity the map is empty, and if the MAC lookup throws, the device_id
     * already stored is still returned.
     */
    public void getDeviceInfo(JSONObject params, ActivityContext activity, final ResultCallback callback){
        Map<Object, Object> data = new HashMap<>(2);
        if(activity != null) {
            try {
                String deviceId = DeviceConfig.getDeviceIdForGeneral(activity);
                data.put("device_id", deviceId);

                String mac = DeviceConfig.getMac(activity);
                data.put("mac", mac);
            } catch (Exception e) {
                Log.d("YM/友盟", "获取失败");
                e.printStackTrace();
            }
        }
        PluginResults.result(data, callback);
    }

    /**
     * An empty or missing name fails with code 1 and records nothing. Every value in data is
     * turned into a string by optString, so {"level":5} is sent as level="5". An absent or empty
     * data object records the event without attributes.
     */
    public void onEvent(JSONObject params, ActivityContext activity, final ResultCallback callback){
        String name = params.optString("name");
        if(TextUtils.isEmpty(name)) {
            PluginResults.error(1, "缺少 name 参数", callback);
            return;
        }
        JSONObject jdata = params.optJSONObject("data");
        if(jdata == null || jdata.length() == 0) {
            MobclickAgent.onEvent(activity, name);
        }else {
            Map<String, String> data = new HashMap<>(jdata.length());
            Iterator<String> keys = jdata.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                data.put(key, jdata.optString(key, ""));
            }
            MobclickAgent.onEvent(activity, name, data);
        }
        PluginResults.result("", callback);
    }

}
