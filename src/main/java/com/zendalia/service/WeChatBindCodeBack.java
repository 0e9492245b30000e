/*
 * Receives the bind code on success, or an int error code and a message on failure.
 */
package com.zendalia.service;

/**
 * 微信绑定码回调
 */
public interface WeChatBindCodeBack {

    void success(String code);

    void failure(int code, String msg);
}
