/*
 * A lazily created single instance holds the developer config in a map. loadPluginInfo copies the
 * properties file's entries into that map, and getSDKParams wraps the map in a new SDKParams, so
 * loadPluginInfo must run first.
 */
package com.zendalia.sdk;

import android.content.Context;

import com.zendalia.chal_zhuyue.utils.ZYLogUtils;
import com.zendalia.service.entity.SDKParams;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 开发者配置: loads assets/zy_developer_config.properties (ZY_CHANNEL_ID, ZY_MEDIA_ID,
 * ZY_EXIT_GAME) and hands it out as SDKParams.
 */
public class PluginFactory {

    private static final String DEVELOPER_CONFIG = "zy_developer_config.properties";
    private static PluginFactory instance;

    private final Map<String, String> configs = new HashMap<>();

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public void loadPluginInfo(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(DEVELOPER_CONFIG)) {
            properties.load(in);
        } catch (Exception e) {
            // A read failure is only logged: entries read before it are still copied, and none are
            // copied when the file is missing.
            ZYLogUtils.e("load " + DEVELOPER_CONFIG + " failed: " + e);
        }
        for (String key : properties.stringPropertyNames()) {
            // Loading again overwrites keys with the same name and keeps the others.
            configs.put(key, properties.getProperty(key));
        }
    }

    public SDKParams getSDKParams(Context context) {
        return new SDKParams(configs);
    }
}
