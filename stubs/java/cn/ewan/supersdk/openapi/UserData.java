// Stand-in for the channel platform SDK's signed-in user, for tests and local runs:
// open id, token, sign and timestamp (seconds).
package cn.ewan.supersdk.openapi;

public class UserData {
    private final String openId;
    private final String token;
    private final String sign;
    private final long timestamp;

    public UserData(String openId, String token, String sign, long timestamp) {
        this.openId = openId;
        this.token = token;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
