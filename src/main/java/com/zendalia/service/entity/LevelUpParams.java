package com.zendalia.service.entity;

/**
 * 角色升级上报参数
 */
public class LevelUpParams extends LoginParams {
}
