package com.zendalia.chal_zhuyue.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the SDK's screens: onCreate sets the layout, then binds the views.
 */
public abstract class ZYBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        initView();
    }

    protected abstract void setContentView();

    protected abstract void initView();
}
