/*
 * Holds the rs, code and err values of an SMS verification-code reply, each set through its own
 * setter.
 */
package com.zendalia.chal_zhuyue.login.entity;

/**
 * 短信验证码请求结果
 */
public class ZySmsCodeEntity {

    private String rs;
    private int code;
    private String err;

    public void setRs(String rs) {
        this.rs = rs;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErr(String err) {
        this.err = err;
    }

}
