/*
 * Passes the base context to the ZhuyueSDK singleton as soon as the application's base context is
 * attached. The class, its static getInstance and its onAppAttachBaseContext(Context) method are
 * all found by reflection. A missing class or method only prints a stack trace, and startup goes
 * on.
 */
package com.zendalia.app;

import android.app.Application;
import android.content.Context;

import com.zendalia.chal_zhuyue.utils.ZYLogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ZYApplication extends Application {


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        ZYLogUtils.i("Application attachBaseContext");
		
		// Runs after super.attachBaseContext, so the SDK gets a context that is already attached.
		reflexZhuyueSDK(base);
    }

    private void reflexZhuyueSDK(Context base) {
        try {
            Class clazz = Class.forName("com.zendalia.sdk.ZhuyueSDK");

            Method zhuyueSDKMethod = clazz.getMethod("getInstance");
            // getInstance is called statically, which is why the receiver is null.
            Object zhuyueSDKObj = zhuyueSDKMethod.invoke(null);

            Method onAppAttachBaseContextMethod = clazz.getMethod("onAppAttachBaseContext",Context.class);
            onAppAttachBaseContextMethod.invoke(zhuyueSDKObj,base);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
