package com.zendalia.service.entity;

import com.zendalia.chal_zhuyue.utils.ZYHttpKit;

/**
 * The channel side's name for the SDK's HTTP client: the same code as ZYHttpKit.
 */
public class BLHttpKit extends ZYHttpKit {
}
