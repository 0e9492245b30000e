// Stand-in for the analytics SDK, for tests and local runs: keeps a distinct id, the account id
// and the super properties, and writes each tracked event, merged with them, as one log line.
// getLastEvent gives the last event so tests can read what was sent.
package cn.thinkingdata.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class TDAnalytics {
    private static final String TAG = "TDAnalytics";

    private static String appId;
    private static String serverUrl;
    private static String distinctId;
    private static String accountId;
    private static JSONObject superProperties = new JSONObject();
    private static int autoTrackTypes;
    private static TDPresetProperties presetProperties;
    private static JSONObject lastEvent;

    private TDAnalytics() {
    }

    public static synchronized void init(Context context, String appId, String serverUrl) {
        TDAnalytics.appId = appId;
        TDAnalytics.serverUrl = serverUrl;
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
        }
        presetProperties = new TDPresetProperties(context);
        Log.i(TAG, "init appId=" + appId + " serverUrl=" + serverUrl + " distinctId=" + distinctId);
    }

    public static synchronized void login(String accountId) {
        TDAnalytics.accountId = accountId;
        Log.i(TAG, "login accountId=" + accountId);
    }

    public static synchronized void logout() {
        accountId = null;
        Log.i(TAG, "logout");
    }

    public static void calibrateTimeWithNtp(String ntpServer) {
        Log.i(TAG, "calibrateTimeWithNtp " + ntpServer + " (not contacted; local clock used)");
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        mergeInto(superProperties, properties);
        Log.i(TAG, "setSuperProperties " + superProperties);
    }

    public static synchronized void enableAutoTrack(int types) {
        autoTrackTypes = types;
        Log.i(TAG, "enableAutoTrack types=" + types);
    }

    /**
     * Writes the event as one log line: super properties, then the event's own properties (which win
     * on the same key), then "#account_id" and "#distinct_id" where set and not given by the event.
     */
    public static synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            mergeInto(event, superProperties);
            if (properties != null) {
                mergeInto(event, properties);
            }
            if (accountId != null && !event.has("#account_id")) {
                event.put("#account_id", accountId);
            }
            if (!event.has("#distinct_id")) {
                event.put("#distinct_id", getDistinctIdLocked());
            }
            event.put("#event_name", eventName);
        } catch (JSONException e) {
            Log.e(TAG, "track " + eventName + " failed", e);
            return;
        }
        lastEvent = event;
        Log.i(TAG, "track " + eventName + " " + event);
    }

    /** The last tracked event, merged as logged, with "#event_name" set; null before any track. */
    public static synchronized JSONObject getLastEvent() {
        return lastEvent;
    }

    public static synchronized TDPresetProperties getPresetProperties() {
        if (presetProperties == null) {
            presetProperties = new TDPresetProperties(null);
        }
        return presetProperties;
    }

    public static synchronized String getDistinctId() {
        return getDistinctIdLocked();
    }

    private static String getDistinctIdLocked() {
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
        }
        return distinctId;
    }

    private static void mergeInto(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.get(key));
            } catch (JSONException e) {
                Log.w(TAG, "property " + key + " skipped", e);
            }
        }
    }
}
