/*
 * Builds the three parts of a signed request: a timestamp in seconds, a 16-character random nonce,
 * and an MD5 signature over the parameters sorted by name plus the secret key. The methods share
 * no state and can be called in any order.
 */
package com.gallerix.y_15_self_check.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * The timestamp, nonce and signature of signed requests.
 */
public class HttpPostUtil {

    /**
     * Now, in seconds since 1970.
     */
    public static String getUnixtime() {
        // Integer division drops the milliseconds: 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 16 random letters and digits.
     */
    public static String getRandomStr() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Each of the 16 picks is uniform over the 62 characters of chars.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Upper-case MD5 hex of "k1=v1&k2=v2...&key=secretKey", the parameters sorted by name.
     */
    public static String getSignature(Map<String, String> params, String secretKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural String order, so {b=2, a=1} with secret s signs
        // "a=1&b=2&key=s". A null key throws while the map is copied, and a null value is written
        // as "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(secretKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte gives
                // exactly two upper-case hex digits, 32 in all.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so these exceptions are rethrown
            // unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }
}
