/*
 * Callback interface whose one method receives a message string.
 */
package com.zendalia.listener;

public interface ADListener {

    public void onAdBack(String msg);
}
