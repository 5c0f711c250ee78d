/*
 * Same shape as OrderCancelRequest: a single id string over the empty base.
 */
package com.evsavex.healthcare.bean.request;

public class OrderRecoverRequest extends BaseRequestBean{
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
