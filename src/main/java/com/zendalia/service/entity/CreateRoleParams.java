package com.zendalia.service.entity;

/**
 * 创建角色上报参数
 */
public class CreateRoleParams extends LoginParams {
}
