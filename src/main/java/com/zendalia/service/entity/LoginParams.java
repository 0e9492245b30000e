/*
 * Holds the zone and role values of a report in a mutable object, all as Strings, roleLevel
 * included. No values are parsed or checked here.
 */
package com.zendalia.service.entity;

/**
 * 角色信息: zone and role of a login, create-role, level-up or exit report.
 */
public class LoginParams {

    private String zoneId;
    private String zoneName;
    private String roleId;
    private String roleName;
    private String roleLevel;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * Joins all five fields as name=value pairs separated by commas, and a field that was never
     * set prints as the word null. For example, a zone of 1 with nothing else set gives "zoneId=1,
     * zoneName=null, roleId=null, roleName=null, roleLevel=null".
     */
    @Override
    public String toString() {
        return "zoneId=" + zoneId + ", zoneName=" + zoneName + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel;
    }
}
