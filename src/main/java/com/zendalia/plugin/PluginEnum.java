/*
 * Lists the optional plugins; share is the only one.
 */
package com.zendalia.plugin;

/**
 * 可选插件
 */
public enum PluginEnum {
    share
}
