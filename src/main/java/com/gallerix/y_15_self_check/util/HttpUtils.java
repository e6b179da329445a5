/*
 * Sends one form-encoded POST over HttpURLConnection and reads the whole body back as text. The
 * call blocks for as long as the timeouts allow. Every failure collapses into the same fixed
 * string, so callers cannot tell the causes apart. One such failure is a status of 400 or above,
 * which makes getInputStream throw.
 */
package com.gallerix.y_15_self_check.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain blocking HTTP posts; call them off the main thread.
 */
public class HttpUtils {

    /**
     * Posts params (already form-encoded) to url and answers the response text in charset, or
     * "connection error" when the call fails.
     */
    public static String SendToHttp(String url, String params, String charset) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds to connect and ten between reads, so a stalled server ends in the error
            // string instead of hanging.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
            OutputStream out = connection.getOutputStream();
            // The body uses the same charset the header names; an unknown charset name throws and
            // yields the error string.
            out.write(params.getBytes(charset));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString(charset);
        } catch (Exception e) {
            return "connection error";
        } finally {
            if (connection != null) {
                // Releases the connection whether the call succeeded or failed.
                connection.disconnect();
            }
        }
    }
}
