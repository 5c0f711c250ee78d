package com.evsavex.healthcare.presenter;

/**
 * 描   述: 基类view
 */

public interface BaseView {
}
