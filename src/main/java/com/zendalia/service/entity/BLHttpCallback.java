/*
 * Result callback: successFul receives a result string, and failFul receives an error code and a
 * message.
 */
package com.zendalia.service.entity;

/**
 * 回调接口
 * @Package: com.zendalia.service.entity
 */
public interface BLHttpCallback {

    void successFul(String result);

    void failFul(int errorCode, String errorMsg);

}
