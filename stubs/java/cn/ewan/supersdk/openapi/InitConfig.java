// Stand-in for the channel platform SDK's init configuration, for tests and local runs:
// the app id, sign key and packet id the game reads from its manifest.
package cn.ewan.supersdk.openapi;

public class InitConfig {
    private final String appId;
    private final String signKey;
    private final String packetId;

    public InitConfig(String appId, String signKey, String packetId) {
        this.appId = appId;
        this.signKey = signKey;
        this.packetId = packetId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getPacketId() {
        return packetId;
    }
}
