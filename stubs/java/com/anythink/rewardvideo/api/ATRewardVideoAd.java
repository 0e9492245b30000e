// Stand-in for the ad network SDK's rewarded video, for tests and local runs: load makes the ad
// ready and reports it loaded; show plays a ready ad at once: start, reward, end, close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
    private static final String TAG = "ATRewardVideoAd";

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        Log.i(TAG, "loaded placement " + placementId);
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenario) {
        if (!ready) {
            Log.i(TAG, "show: no ad ready for placement " + placementId);
            return;
        }
        ready = false;
        Log.i(TAG, "show placement " + placementId + " scenario " + scenario);
        if (listener == null) {
            return;
        }
        // The listener may be replaced (or load called) from inside a callback; keep the one that
        // started this play.
        ATRewardVideoListener l = listener;
        l.onRewardedVideoAdPlayStart(new ATAdInfo());
        l.onReward(new ATAdInfo());
        l.onRewardedVideoAdPlayEnd(new ATAdInfo());
        l.onRewardedVideoAdClosed(new ATAdInfo());
    }
}
