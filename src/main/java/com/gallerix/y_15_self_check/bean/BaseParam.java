/*
 * Builds signed timestamp-and-nonce parameters. build() draws a fresh timestamp and nonce, signs
 * them with secret_key through HttpPostUtil and returns a new map holding all three values.
 */
package com.gallerix.y_15_self_check.bean;

import com.gallerix.y_15_self_check.util.HttpPostUtil;

import java.util.HashMap;

public class BaseParam {

    /**
     * Both values are set when the class loads and refreshed on every build() call.
     */
    static String timestamp = HttpPostUtil.getUnixtime();
    static String nonce = HttpPostUtil.getRandomStr();
    public static final String secret_key = "YOUR_SECRET_KEY";
    static HashMap<String,String> map;
    public static HashMap build(){
        map=new HashMap<>();
        timestamp=HttpPostUtil.getUnixtime();
        nonce=HttpPostUtil.getRandomStr();
        map.put("timestamp",timestamp);
        map.put("nonce",nonce);
        // Computed before the signature entry is added, so it covers only timestamp and nonce.
        String signature= HttpPostUtil.getSignature(map,secret_key);
        map.put("signature",signature);
        return map;
    }

}
