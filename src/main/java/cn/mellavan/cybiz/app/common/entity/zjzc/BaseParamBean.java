package cn.mellavan.cybiz.app.common.entity.zjzc;

import cn.mellavan.cybiz.app.utils.HttpPostUtil;

import java.util.HashMap;

/**
 * Builds the common signed parameter map for requests.
 */
public class BaseParamBean {
    /**
     * Shared static field that every build() call replaces. Keep a reference to the returned map
     * rather than this field.
     */
    static   HashMap<String, String> map;
    public static final String secret_key = "YOUR_SECRET_KEY";
    /**
     * Evaluated once when the class loads. Every build() call in the process reuses this same
     * timestamp.
     */
    static String timestamp = HttpPostUtil.getUnixtime();
    /**
     * Also fixed at class load, so all signed maps carry the same nonce.
     */
    static String nonce = HttpPostUtil.getRandomStr();

    /**
     * The signature covers only timestamp and nonce. Anything a caller adds to the returned map
     * afterwards is not signed.
     */
    public static HashMap build() {
        map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("nonce",nonce);
        // 加密用key
        String signature = HttpPostUtil.getSignature(map, secret_key);
        // Added after signing so the signature is not computed over itself.
        map.put("signature", signature);
        return map;
    }
}
