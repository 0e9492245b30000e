/*
 * Receives the user name, uid and auth token after a successful sign-in.
 */
package com.zendalia.chal_zhuyue.linstener;

/**
 * 登录成功回调
 */
public interface ZYLoginCallback {

    void loginListener(String userName, String uid, String authToken);
}
