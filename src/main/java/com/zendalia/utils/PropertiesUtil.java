package com.zendalia.utils;

import android.content.Context;

import com.zendalia.chal_zhuyue.utils.ZYLogUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * 渠道包配置: the packaged assets/zy_channel.properties (the media id of this package).
 */
public class PropertiesUtil {

    private static final String FILE_NAME = "zy_channel.properties";
    private static final Properties properties = new Properties();

    public static void initProperties(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            properties.load(in);
        } catch (Exception e) {
            ZYLogUtils.e("load " + FILE_NAME + " failed: " + e);
        }
    }

    /**
     * null when the key is absent or the file was not loaded.
     */
    public static String getPropertiesValue(String key) {
        return properties.getProperty(key);
    }
}
