package com.zendalia.chal_zhuyue.linstener;

import com.zendalia.service.entity.BLHttpCallback;

/**
 * 网络请求回调
 */
public interface ZYHttpCallback extends BLHttpCallback {
}
