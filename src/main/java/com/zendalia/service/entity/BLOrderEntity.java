/*
 * Holds a parsed order reply. The code and err fields have setters only, so callers read just the
 * nested order id, first through getData() and then through getOrderid().
 */
package com.zendalia.service.entity;

/**
 * new_order 返回结果
 */
public class BLOrderEntity {

    private int code;
    private String err;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderid;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
