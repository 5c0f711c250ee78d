/*
 * Throttles clicks through one lazily created shared instance: isFastDoubleClick returns true for
 * a call within 1000 ms of the last accepted one, and ignoreController lets the next call through
 * without resetting the timer.
 */
package com.evsavex.healthcare.utils;

/**
 * 控件点击拦截器
 *
 */
public class WidgetClickController {

	private static final int MIN_CLICK_INTERVAL = 1000;
	private static WidgetClickController mInstance = null;
	private boolean ignoreMe = false;
	private long lastClickTime;

	private WidgetClickController() { }

	public static WidgetClickController getInstance() {
		if (mInstance == null) {
			mInstance = new WidgetClickController();
		}
		return mInstance;
	}

	public synchronized boolean isFastDoubleClick() {
		if (ignoreMe) {
			ignoreMe = false;
			return false;
		} else {
			long currentTimeMillis = System.currentTimeMillis();
			long timeInterval = currentTimeMillis - lastClickTime;
			// With clicks at 5000 and 5600 ms, the second is rejected and the timer stays at 5000.
			if (0 < timeInterval && timeInterval < MIN_CLICK_INTERVAL) {
				return true;
			} else {
				lastClickTime = currentTimeMillis;
				return false;
			}
		}
	}

	public synchronized void ignoreController() {
		ignoreMe = true;
	}

}
