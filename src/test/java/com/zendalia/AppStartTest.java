/*
 * Checks app start-up under Robolectric. The test confirms that the application object is
 * ZYApplication and that the channel and media ids and the SDK params can be read before any
 * screen opens. It then checks that the package's launch intent opens EW_MainActivity, which ends
 * up holding a channel service and showing both test buttons.
 */
package com.zendalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sdk.chal_ewan.R;
import com.zendalia.app.ZYApplication;
import com.zendalia.sdk.PluginFactory;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.entity.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationLoadsConfigAndLauncherBuildsChannelService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZYApplication);
        ZhuyueSDK sdk = ZhuyueSDK.getInstance();
        assertEquals("110010", sdk.getPropertiesValue("ZY_CHANNEL_ID"));
        assertEquals("888888", sdk.getPropertiesValue("ZY_MEDIA_ID"));
        SDKParams params = PluginFactory.getInstance().getSDKParams(app);
        // getInt returns a boxed Integer: a present key is unboxed here, while a missing key
        // yields null rather than 0, as the next line asserts.
        assertEquals(1, (int) params.getInt("ZY_EXIT_GAME"));
        assertNull(params.getInt("ZY_NOT_SET"));

        // The launch intent is resolved from the manifest's MAIN/LAUNCHER entry, so this assertion
        // also covers the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(EW_MainActivity.class.getName(), launch.getComponent().getClassName());
        EW_MainActivity activity = Robolectric.buildActivity(EW_MainActivity.class, launch).setup().get();

        // channelService is private and is read by reflection, so renaming that field breaks this
        // test.
        Field service = EW_MainActivity.class.getDeclaredField("channelService");
        service.setAccessible(true);
        assertNotNull(service.get(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_test2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_test3).getVisibility());
    }
}
