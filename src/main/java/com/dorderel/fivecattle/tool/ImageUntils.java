/*
 * Saves images to shared storage and renders views into bitmaps. showLoadingImage and saveMyBitmap
 * both get their file path from createDir, write the data, then broadcast a media-scanner request
 * so the gallery indexes the new file. createBitmap3 stands apart and only returns an in-memory
 * Bitmap. The download reports its outcome through toasts, while saveMyBitmap returns whether
 * compression succeeded and lets file-creation errors reach the caller.
 */
package com.dorderel.fivecattle.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.hjq.toast.ToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

public class ImageUntils {
    /**
     * 保存大图到本地
     *
     * @param img
     */
    public static void showLoadingImage(final Context mActicity, final String img) {

        // A malformed URL throws MalformedURLException, which is an IOException, so it reaches the
        // outer catch and shows the failure toast.
        try {
            URL url = new URL(img);
            // The file name is the current time in milliseconds plus ".png", whatever format the
            // downloaded bytes are in.
            final String filePath = createDir(mActicity, System.currentTimeMillis() + ".png");
            int FILESIZE = 8 * 1024;
            int size = 0;
            byte[] buf = new byte[FILESIZE];
            long startTime = System.currentTimeMillis();
            // Copies the stream in 8 KB blocks; all three streams close automatically when the
            // block ends.
            try (BufferedInputStream bis = new BufferedInputStream(url.openStream());
                 FileOutputStream fos = new FileOutputStream(filePath);
                 BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                int total = 0;
                while ((size = bis.read(buf)) > -1) {
                    bos.write(buf, 0, size);
                    total += size;
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    long speed = elapsedTime > 0 ? total / elapsedTime : 0;
                }
                bos.flush();
                bos.close();
            } catch (IOException e) {
                // A failed copy deletes the partial file and rethrows, so the outer catch shows
                // the failure toast and no scan is requested.
                new File(filePath).delete();
                throw e;
            }

            ToastUtils.show("保存成功");

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setData(uri);
            mActicity.sendBroadcast(intent);
        } catch (IOException e) {
            ToastUtils.show("图片保存失败");
            e.printStackTrace();
        }

    }

    public static String createDir(Context mActicity, String filename) {
        File file = null;
        // External storage is used only while mounted; otherwise the app's cache directory is the
        // root, giving <root>/Pictures/exbuy_image/<filename>.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
        } else {
            file = mActicity.getCacheDir();
        }
        String dir = file +
                File.separator + Environment.DIRECTORY_PICTURES + File.separator + "exbuy_image" + File.separator;
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Concatenating the File fileDir uses its normalized path without the trailing separator,
        // so exactly one slash goes before the name.
        return fileDir + "/" + filename;
    }

    public static boolean saveMyBitmap(Bitmap mitmap, Context mActicity, String filename) throws IOException {
        // This folder is always created on external storage, even when createDir falls back to the
        // cache directory.
        File binDir = new File(Environment.getExternalStorageDirectory() +
                File.separator + Environment.DIRECTORY_PICTURES + File.separator + "exbuy_image" + File.separator);
        if (!binDir.exists()) {
            binDir.mkdirs();
        }
        //先生成一个空的文件,然后把图片内容用流写入
        File file = new File(createDir(mActicity, filename));
        boolean isSuccess = false;
        file.createNewFile();

        //调用方法,将生成的assembled Bitmap 写入到上面生成的文件中,写成png格式
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect; compress's return value
            // becomes the method's result.
            isSuccess = mitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //写入SD卡后,更新系统的多媒体数据库,多媒体扫描器中注册该文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        mActicity.sendBroadcast(intent);
        return isSuccess;
    }

    /**
     * 将View按屏幕宽度测量并绘制成白底Bitmap,type为2时高度取屏幕高度的70%
     */
    public static Bitmap createBitmap3(View v, Context context, int type) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;
        int h = 0;

        // Types 1 and 3 and any other value use the full screen height; only type 2 shrinks it,
        // e.g. 2000 px becomes (int)(2000 * 0.7) = 1400.
        switch (type) {
            case 1:
                h = screenHeigh;
                break;
            case 2:
                h = (int) (screenHeigh * 0.7);
                break;
            case 3:
                h = screenHeigh;
                break;
            default:
                h = screenHeigh;
                break;
        }
        int w = screenWidth;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // layout must follow measure, because getWidth and getHeight below read the laid-out size;
        // without it they stay 0 and createBitmap rejects a zero size.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bmp;
    }
}
