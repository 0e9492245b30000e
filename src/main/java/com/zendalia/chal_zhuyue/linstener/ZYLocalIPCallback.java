package com.zendalia.chal_zhuyue.linstener;

/**
 * Receives the device's public IP, or "" when the request failed.
 */
public interface ZYLocalIPCallback {

    void getIpSuccess(String ip);
}
