/*
 * Reads a video file's duration from its path with MediaMetadataRetriever and returns it as a
 * string. Any exception is logged and an empty string is returned, and the retriever is released
 * in every case.
 */
package cn.mellavan.cybiz.app.utils;

import android.media.MediaMetadataRetriever;

import cn.mellavan.common.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public class VideoUtil {

    /**
     * Returns the duration in milliseconds as text, the unit of METADATA_KEY_DURATION, or an empty
     * string on failure.
     */
    public static String getPlayTime( String  mUri){

        String duration = "";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if ( mUri != null) {
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                // The file is opened by absolute path and its descriptor handed to the retriever;
                // try-with-resources closes the stream once the metadata is read.
                try (FileInputStream inputStream = new FileInputStream(new File(mUri).getAbsolutePath())) {
                    mmr.setDataSource(inputStream.getFD());
                    duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                }
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration;
        }catch (Exception ex) {
            LogUtil.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            try {
                // Runs on success and failure alike; the catch is needed because release declares
                // IOException.
                mmr.release();
            } catch (IOException e) {
                LogUtil.e("TAG", "MediaMetadataRetriever exception " + e);
            }
        }
        return "";
    }

}
