/*
 * Full-screen confirmation popup, inflated from the dialog_sure_quit layout, with a tv_playagain
 * button and a tv_quit button. Construction sets the size and window flags, finds both buttons and
 * attaches their click handlers, so listeners set later through the setters are still picked up at
 * click time. A click invokes the matching listener when one is present and then dismisses the
 * popup. show() casts the stored Context to Activity and anchors on its content view, so the popup
 * must be built with an Activity.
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
 * @ClassName QuitPopupWindow
 * @Describe 退出游戏对话框
 */
public class QuitPopupWindow extends PopupWindow {

    private TextView tv_playagain, tv_quit;

    private ContinueListener continueListener;
    private QuitListener quitListener;

    private Context mContext;

    public QuitPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        //加载布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sure_quit, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The popup holds focus while shown and ignores touches outside its bounds rather than
        // closing on them.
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
                // Closes the popup after the listener returns, or right away if no listener was
                // set.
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
     * x and y are offsets from the top-left corner, because Gravity.NO_GRAVITY is used. Each is
     * half of the screen width or height minus the popup's stored width or height.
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
