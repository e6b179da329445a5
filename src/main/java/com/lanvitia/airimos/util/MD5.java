package com.lanvitia.airimos.util;

import java.security.MessageDigest;

/**
 * MD5摘要
 */
public class MD5 {
    /**
     * @return the digest of the UTF-8 bytes of text as 32 lowercase hex digits
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0..255, so every byte prints as exactly two
                // digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5 and UTF-8, so this only wraps a checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
