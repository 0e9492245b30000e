package com.zendalia.service.entity;

/**
 * 客服用户信息, handed to the user center and to customer service. It carries no fields: the
 * customer service page reads the signed-in account from the SDK itself.
 */
public class ZyCustomEntity {
}
