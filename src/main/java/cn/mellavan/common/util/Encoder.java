package cn.mellavan.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding, IV "12345678") with Base64 text, keyed by the first 8 bytes of the key
 * string. Used for the stored preferences, the login data sent to the server and the enterprise
 * fields the server sends back.
 */
public class Encoder {

    private static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";
    /**
     * Used as the IV, whose bytes must be exactly one DES block (8 bytes).
     */
    private static final String ALGORITHM_NUMS = "12345678";

    /**
     * A null or empty value encodes to "".
     */
    public static String encode(String key, String data) {
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the text on one line, and decode must use the same flag.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher failure, including a key shorter than 8 bytes, reaches callers as this
            // unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A null or empty value decodes to ""; a value that was not encoded with this key throws.
     */
    public static String decode(String key, String data) {
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            // A wrong key or altered text usually fails the padding check here and is rethrown
            // below.
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec reads only the first 8 bytes of the key and throws if there are fewer.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                new IvParameterSpec(ALGORITHM_NUMS.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
