/*
 * Gives each patient a lasting avatar name. The patient name is hashed with MD5 and looked up in a
 * JSON list kept in shared preferences. On a miss, a random male or female avatar is picked, added
 * to the list and saved back. The fields hold the parsed list between steps, so the same instance
 * carries state from one call to the next.
 */
package com.evsavex.healthcare.utils;

import android.text.TextUtils;

import com.evsavex.healthcare.App;
import com.evsavex.healthcare.bean.PatientAvator;
import com.evsavex.healthcare.bean.PatientAvators;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 *头像获取功能类.
 *
 */
public class AvatorUtils {
    PatientAvators avators;
    String patientAvators;
    Gson gson = new Gson();
    List<PatientAvator> data;

    /**
     * 获取头像.
     */
    public String loadAvator(String patientName) {
        String avator = "";
        patientAvators = SharePreferenceUtil.getInstance(App.getInstance()).getString("patient_avators");
        avators = gson.fromJson(patientAvators, PatientAvators.class);
        String key = getMd5(patientName);
        if (avators == null) {
            avators = new PatientAvators();
        } else {
            data = avators.getList();
            if (data != null) {
                for (PatientAvator item : data) {
                    // Matching runs through the whole list, so when keys repeat, the last entry's
                    // avatar wins.
                    if (key.equals(item.getKey())) {
                        avator = item.getAvator();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(avator)) {
            //随机分配头像
            Random random = new Random();
            // Any name containing "_男" gets a male avatar; every other name gets a female one.
            // nextInt(5) yields 0 to 4, which matches the five entries in each Constants array.
            if (patientName.contains("_男")) {
                avator = Constants.MALE_AVATOR[random.nextInt(5)];
            } else {
                avator = Constants.FEMALE_AVATOR[random.nextInt(5)];
            }
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(new PatientAvator(key, avator));
            avators.setList(data);
            SharePreferenceUtil.getInstance(App.getInstance()).saveString("patient_avators", gson.toJson(avators));
        }
        return avator;
    }

    /**
     * 生成md5.
     */
    public String getMd5(String str) {
        String md5Str = "";
        //获取MessageDigest对象
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            md5Str = bytesToHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so toHexString gives "ff"
            // rather than "ffffffff". One-digit results like "a" are padded to "0a", which makes a
            // 16-byte digest 32 characters long.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
