/*
 * Full-screen popup, inflated from the dialog_initfail_notice layout, that offers two buttons:
 * tv_playagain and tv_quit. The constructor sizes and configures the window, looks up both buttons
 * and wires their clicks, so setContinueListener and setQuitListener can be called any time before
 * a click. Each click runs the matching listener if one is set and then dismisses the popup.
 * show() needs the Context given to the constructor to be an Activity, because it anchors on that
 * Activity's content view.
 */
package com.zendalia.service.entity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sdk.chal_ewan.R;

/**
 * @Package: com.zendalia.service.entity
 * @Describe: 初始化失败
 */
public class InitPopWindow extends PopupWindow {

    private TextView tv_playagain, tv_quit;

    private ContinueListener continueListener;
    private QuitListener quitListener;

    private Context mContext;

    public InitPopWindow(Context context) {
        super(context);
        this.mContext = context;
        //加载布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_initfail_notice, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, such as back, while it is shown; touches
        // outside it do not dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(contentView);
        initEvent();
    }

    private void initView(View contentView) {
        tv_playagain = contentView.findViewById(R.id.tv_playagain);
        tv_quit = contentView.findViewById(R.id.tv_quit);
    }

    private void initEvent() {
        tv_playagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (continueListener != null){
                    continueListener.onContinueClick();
                }
                // Dismiss runs even when no listener is set, so a click always closes the popup.
                dismiss();
            }
        });
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quitListener != null){
                    quitListener.onQuitClick();
                }
                dismiss();
            }
        });

    }
    public interface ContinueListener{
        void onContinueClick();
    }
    public interface QuitListener{
        void onQuitClick();
    }
    public void setContinueListener(ContinueListener continueListener) {
        this.continueListener = continueListener;
    }
    public void setQuitListener(QuitListener quitListener) {
        this.quitListener = quitListener;
    }
    /**
     * Throws ClassCastException if the constructor got a Context that is not an Activity. With
     * Gravity.NO_GRAVITY, x and y are offsets from the top-left, computed as half the gap between
     * the screen size in pixels and the stored popup size.
     */
    public void show() {
        View rootview = ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
        DisplayMetrics metrics = rootview.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int popupWidth = getWidth();
        int popupHeight = getHeight();
        int x = (screenWidth - popupWidth) / 2;
        int y = (screenHeight - popupHeight) / 2;
        showAtLocation(rootview, Gravity.NO_GRAVITY, x, y);
    }

}
