package com.zendalia.chal_zhuyue.login.entity;

/**
 * 登录用户: the "data" part of a sign-in reply, kept by ZYGameCenter while the user is signed in.
 */
public class ZyUserEntity {

    private DataBean userInfo;

    public DataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DataBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class DataBean {

        private String sid;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }
}
