package com.evsavex.healthcare.bean.request;

/**
 * 参数列表接口的参数，没有字段
 */
public class SpinnerListRequest extends BaseRequestBean {
}
