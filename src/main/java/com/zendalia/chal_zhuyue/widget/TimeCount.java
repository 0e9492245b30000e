package com.zendalia.chal_zhuyue.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import peltetix.gamesdk.R;

/**
 * 验证码倒计时: the view shows the seconds left and takes no clicks until the count ends.
 */
public class TimeCount extends CountDownTimer {

    private final TextView mView;

    public TimeCount(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setClickable(false);
        mView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mView.setClickable(true);
        mView.setText(R.string.zy_get_msg_code);
    }
}
