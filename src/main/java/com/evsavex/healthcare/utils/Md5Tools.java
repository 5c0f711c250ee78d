package com.evsavex.healthcare.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密.
 *
 */
public final class Md5Tools {
    private Md5Tools() {
    }

    public static String toMd5(byte[] bytes, boolean toLowerCase) {
        String string = "";
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            algorithm.update(bytes);
            byte[] messageDigest = algorithm.digest();
            string = toHexString(messageDigest, "", toLowerCase);
        } catch (NoSuchAlgorithmException e) {
        }
        // Returns "" when MD5 is not available.
        return string;
    }

    /**
     * The separator is appended after every byte, including the last. Single-digit bytes get a
     * leading "0". For example, {0x0A, 0xFF} with ":" and toLowerCase true gives "0a:ff:".
     */
    public static String toHexString(byte[] b, String separator, boolean toLowerCase) {
        StringBuilder hexString = new StringBuilder();
        for (byte value : b) {
            String hex = Integer.toHexString(value & 0xFF);
            if (!toLowerCase) {
                hex = hex.toUpperCase();
            }
            if (hex.length() == 1) {
                hexString.append("0");
            }
            hexString.append(hex).append(separator);
        }
        return hexString.toString();
    }
}
