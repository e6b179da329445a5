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
     * Evaluated when the class loads and refreshed on every build() call.
     */
    static String timestamp = HttpPostUtil.getUnixtime();
    /**
     * Also refreshed on every build() call, so each signed map carries a new nonce.
     */
    static String nonce = HttpPostUtil.getRandomStr();

    /**
     * The signature covers only timestamp and nonce. Anything a caller adds to the returned map
     * afterwards is not signed.
     */
    public static HashMap build() {
        map = new HashMap<>();
        timestamp = HttpPostUtil.getUnixtime();
        nonce = HttpPostUtil.getRandomStr();
        map.put("timestamp", timestamp);
        map.put("nonce",nonce);
        // 加密用key
        String signature = HttpPostUtil.getSignature(map, secret_key);
        // Added after signing so the signature is not computed over itself.
        map.put("signature", signature);
        return map;
    }
}
