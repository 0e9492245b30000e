// Stand-in for the channel platform SDK's game event report, for tests and local runs:
// an event type and the role it concerns.
package cn.ewan.supersdk.openapi;

public class GameInfo {
    private int eventType;
    private RoleInfo roleInfo;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public String toString() {
        return "GameInfo{eventType=" + eventType + ", roleInfo=" + roleInfo + "}";
    }
}
