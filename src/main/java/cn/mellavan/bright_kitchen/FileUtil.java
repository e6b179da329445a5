package cn.mellavan.bright_kitchen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the system camera or gallery for a result and turns a picked image's Uri into a file path.
 */
public class FileUtil {

    /**
     * Opens the camera; the photo is written to photoPath and the activity gets requestCode back.
     */
    public static void goCamera(Activity activity, int requestCode, String photoPath) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "cn.mellavan.scbiz.app.ui.gs.FileProvider", new File(photoPath));
        } else {
            uri = Uri.fromFile(new File(photoPath));
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full photo to this Uri, so the caller reads the result from
        // photoPath, not from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick one image; the activity gets requestCode and the image's Uri back.
     */
    public static void goPhotoAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path of a picked image: the Uri's own path for a file Uri, else the media store's
     * DATA column.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column of the first row is read. The result is null when the query gives
        // no cursor or no rows.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // The cursor is closed only when the query returned one.
            cursor.close();
        }
        return path;
    }
}
