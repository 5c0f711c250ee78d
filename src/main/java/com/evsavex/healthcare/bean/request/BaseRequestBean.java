/*
 * Empty base type extended by most request classes here; it declares no fields.
 */
package com.evsavex.healthcare.bean.request;

public class BaseRequestBean {
}
