package com.zendalia.service.entity;

import com.zendalia.chal_zhuyue.utils.ZYSPUtils;

/**
 * The channel side's name for the SDK's preferences: the same file and keys as ZYSPUtils.
 */
public class BLSPUtils extends ZYSPUtils {
}
