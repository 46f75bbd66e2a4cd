/*
 * Downloads an update package on a new thread into the file named by FileUtils. It then returns to
 * the UI thread and either opens the system installer on that file or, if the download failed,
 * notifies the activity when it implements OnDownloadApkListener. download() returns null for
 * every failure, and that null is the only signal the UI step checks.
 */
package com.draradex.elt.passenger.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draradex.elt.passenger.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：后台线程下载到 FileUtils 给出的位置，完成后交给系统安装器；
 * 下载失败时在主线程回调 OnDownloadApkListener.onDownError()（activity 实现该接口时）
 */
public class DownloadApk {

    private static final String TAG = "DownloadApk";

    public interface OnDownloadApkListener {
        void onDownError();
    }

    /**
     * Held for the whole download; it is used for the toast, the cache file name, runOnUiThread
     * and starting the installer.
     */
    private Activity activity;

    public DownloadApk(Activity activity) {
        this.activity = activity;
    }

    public void downloadApk(final String url) {
        Utils.toastShort(activity, R.string.str_download_apk_start);
        // Each call starts a separate thread, with no cancel and no state shared between calls.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = download(url);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (apk == null) {
                            if (activity instanceof OnDownloadApkListener) {
                                ((OnDownloadApkListener) activity).onDownError();
                            }
                        } else {
                            install(apk);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * @return 下载好的文件，失败时为 null
     */
    private File download(String url) {
        String fileName = FileUtils.makeApkCacheFileName(activity);
        // Without a URL or a target file name there is nothing to do, and this is reported as a
        // failure.
        if (url == null || fileName == null) {
            return null;
        }
        File file = new File(fileName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 counts as a failure before the file is opened, so nothing
            // is written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // Closed in finally so that a read or write error still releases the streams
                // before the catch below deletes the partial file.
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            Utils.logh(TAG, "download failed: " + e);
            // Removes a partly written file so that a failed download never reaches install.
            file.delete();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer activity start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
