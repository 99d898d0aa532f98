/*
 * Starts camera and album picks for an Activity and turns the results into local file paths.
 * openCamera creates a new jpg file under the app's Pictures dir and gives the camera a
 * FileProvider uri to write into; the caller reads FileImagePath when REQUEST_CAMERA comes back.
 * openAlbum asks for one or more images. getPathByIntent resolves each returned uri to a readable
 * path, copying the content into the cache dir when no usable path is found. The one shared
 * instance keeps FileImagePath between the request and the result.
 */
package com.dorderel.fivecattle.tool;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a picture with the camera (request 103, saved at FileImagePath) or picks pictures from
 * the album (request 104, read back with getPathByIntent).
 */
public class CameraPictureTool {
    public static final int REQUEST_CAMERA = 103;
    public static final int REQUEST_ALBUM = 104;
    private static CameraPictureTool instance;
    /**
     * Each openCamera call replaces it, so it holds only the latest capture's file; it is null
     * until the first call.
     */
    public File FileImagePath;

    public static synchronized CameraPictureTool getInstance() {
        if (instance == null) {
            instance = new CameraPictureTool();
        }
        return instance;
    }

    public void openCamera(Activity activity) {
        File dir = activity.getExternalFilesDir("Pictures");
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files dir is used instead.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        FileImagePath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus .fileprovider, and FileProvider throws unless a
        // provider with that authority covers this dir.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", FileImagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write the picture through the uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openAlbum(Activity activity, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Local file paths of the pictures an album result holds.
     */
    public List<String> getPathByIntent(Context context, Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        ClipData clip = data.getClipData();
        // A multi-select result arrives as ClipData; a single pick may come only as getData.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(context, clip.getItemAt(i).getUri(), paths);
            }
        } else if (data.getData() != null) {
            addPath(context, data.getData(), paths);
        }
        return paths;
    }

    private void addPath(Context context, Uri uri, List<String> paths) {
        if (uri == null) {
            return;
        }
        // file: uris already carry a path, so no lookup is needed.
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        String path = null;
        // The DATA column may be missing or empty; any query failure just leaves path null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        } catch (Exception ignored) {
        }
        // A copy is made when no path came back or the path can't be read.
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(context, uri);
        }
        if (path != null) {
            paths.add(path);
        }
    }

    private String copyToCache(Context context, Uri uri) {
        // nanoTime keeps names from clashing when several pictures are copied in one call.
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // A null stream gives null, so that picture is left out of the paths.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // Any read or write failure gives null, and addPath then leaves that picture out.
            return null;
        }
    }
}
