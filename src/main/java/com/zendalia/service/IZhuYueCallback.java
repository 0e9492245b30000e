package com.zendalia.service;

/**
 * The game's callback for ZhuyueSDK: the init result and every IZYGameBack result.
 */
public interface IZhuYueCallback extends IZYGameBack {

    void initCallback(String message);
}
