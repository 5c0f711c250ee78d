/*
 * Static helpers that build and immediately show an Android Toast; every method ends in the
 * (Context, String, int) form, with LENGTH_LONG or LENGTH_SHORT filled in where no duration is
 * given.
 */
package com.evsavex.healthcare.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast信息提示工具类
 */
public class ToastFactory implements NoProguard {

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showToast(Context context, int resId, int duration) {
		// Resolves the string resource through the given context first.
		showToast(context, context.getString(resId), duration);
	}

	public static void showToast(Context context, String text) {
		showToast(context, text, Toast.LENGTH_LONG);
	}

	public static void showShortToast(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

}
