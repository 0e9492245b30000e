/*
 * The caller creates the dialog with its message, sets a yes and a no listener, then shows it.
 * onCreate puts the message into the layout and routes each button to its listener. The buttons do
 * not dismiss the dialog themselves, so closing it is up to the listeners.
 */
package com.zendalia.chal_zhuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import peltetix.gamesdk.R;

/**
 * 权限说明弹窗: tells why a permission is needed before the system asks for it.
 */
public class PermissionDialog extends Dialog {

    private final String mMessage;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public PermissionDialog(Context context, String message) {
        super(context, R.style.premission_dialog_style);
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_premission);
        // Back presses and outside taps cannot close it, so one of the two buttons has to be used.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_content)).setText(mMessage);
        findViewById(R.id.tv_sure).setOnClickListener(v -> yesOnclickListener.onYesClick());
        findViewById(R.id.tv_refuse).setOnClickListener(v -> noOnclickListener.onNoClick());
    }

    /**
     * Both listeners must be set before the user can tap, since the button handlers call them
     * without a check.
     */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
