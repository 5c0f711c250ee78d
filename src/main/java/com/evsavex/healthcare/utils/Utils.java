package com.evsavex.healthcare.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evsavex.healthcare.App;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;

/**
 * 通用工具类
 */
public class Utils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 请求体编码：JSON 的 UTF-8 字节转成 Base64 文本，服务端用同样的方式解码
     */
    public static String encodeString(String json) {
        return Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * 响应体解码，encodeString 的逆运算
     */
    public static String decodeString(String body) {
        return new String(Base64.decode(body.trim(), Base64.NO_WRAP), UTF_8);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void viewVisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void viewGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 用浏览器打开地址
     */
    public static void startBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * 总价 = 天数 × 天单价 + 小时数 × 小时单价
     */
    public static BigDecimal getTotalMoney(Date start, Date end, double dayPay, double hourPay) {
        BigDecimal day = new BigDecimal(DateUtils.getDay(start, end));
        BigDecimal hour = new BigDecimal(DateUtils.getHour(start, end));
        return BigDecimal.valueOf(dayPay).multiply(day).add(BigDecimal.valueOf(hourPay).multiply(hour));
    }
}
