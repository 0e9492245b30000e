package com.zendalia.service;

/**
 * Results that the SDK hands back to the game: login, closed login screen, quit, pay and logout.
 */
public interface IZYGameBack {

    void loginCallBack(int status, String uid, String token);

    void closeLogin();

    void quitCallBack(String message);

    void payCallBack(String message);

    void loginOutCallBack(String message);
}
