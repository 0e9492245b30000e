package com.zendalia.service;

/**
 * 微信绑定状态回调: 1 bound, 0 not bound.
 */
public interface WeChatIsBondBack {

    void bindStatus(int status);
}
