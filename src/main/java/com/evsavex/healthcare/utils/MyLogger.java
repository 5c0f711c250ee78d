package com.evsavex.healthcare.utils;

import android.util.Log;

import java.util.Hashtable;

/**
 * Keeps one logger per class name. Output is off by default: nothing is written until a caller
 * sets mIsLoggerEnable on that instance.
 */
public class MyLogger {
	private static final String LOG_TAG = "[EvsaVex]";// simple log tag for indetifier
	//store all of MyLogger instances
	private static Hashtable<String, MyLogger> sLoggerTable = new Hashtable<String, MyLogger>();
	/**
	 * Each cached instance has its own flag, so enabling it for one class name does not enable any
	 * other.
	 */
	public boolean mIsLoggerEnable = false;
	private String mClassName = null;

	private MyLogger(String className) {
		mClassName = className;
	}

	// one cached MyLogger instance per class name
	public static MyLogger getLogger(String className) {
		MyLogger classLogger = sLoggerTable.get(className);
		// check the instance if existed
		if (classLogger == null) {
			classLogger = new MyLogger(className);
			sLoggerTable.put(className, classLogger);
		}

		return classLogger;
	}

	// some output format, such as thread, file name and line number
	private String getFunctionName() {
		// Walks the stack from the top. The first frame that is not native, not in Thread and not
		// in this class is the caller whose file and line are printed.
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();
		if (sts == null) {
			return null;
		}
		//the current active thread for stack information
		for (StackTraceElement st : sts) {
			if (st.isNativeMethod()) {
				continue;
			}
			//if the stack information is refer to Thread, ignore it
			if (st.getClassName().equals(Thread.class.getName())) {
				continue;
			}
			//if the stack information is refer to this class, ignore it
			if (st.getClassName().equals(this.getClass().getName())) {
				continue;
			}
			//the format of output start here
			return "[" + Thread.currentThread().getName()
					+ "(" + Thread.currentThread().getId() + "): "
					+ st.getFileName() + ":" + st.getLineNumber() + "]";

		}

		// Reached only when every frame was skipped. In that case the class name given to
		// getLogger stands in for the file and line.
		return "{Thread:" + Thread.currentThread().getName() + "}["
				+ mClassName + ":" + "] ";
	}

	//call Log.v to print the log level
	public void v(String str) {
		if (mIsLoggerEnable) {
			// The prefix is joined straight onto the message with no separator.
			Log.v(LOG_TAG, getFunctionName() + str);
		}
	}

	public void d(String str) {
		if (mIsLoggerEnable) {
			Log.d(LOG_TAG, getFunctionName() + str);
		}
	}
	public void i(String str) {
		if (mIsLoggerEnable) {
			Log.i(LOG_TAG, getFunctionName() + str);
		}
	}

	public void i(String str, Throwable tr) {
		if (mIsLoggerEnable) {
			Log.i(LOG_TAG, getFunctionName() + str + "\n"
					+ Log.getStackTraceString(tr));
		}
	}

	public void w(String str) {
		if (mIsLoggerEnable) {
			Log.w(LOG_TAG, getFunctionName() + str);
		}
	}

	public void w(String str, Throwable tr) {
		if (mIsLoggerEnable) {
			Log.w(LOG_TAG, getFunctionName() + str + "\n"
					+ Log.getStackTraceString(tr));
		}
	}

	public void e(String str) {
		if (mIsLoggerEnable) {
			Log.e(LOG_TAG, getFunctionName() + str);
		}
	}

	public void e(String str, Throwable tr) {
		if (mIsLoggerEnable) {
			Log.e(LOG_TAG, getFunctionName() + str + "\n"
					+ Log.getStackTraceString(tr));
		}
	}
}
