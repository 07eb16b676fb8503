/*
 * Downloads a file from the URL in the start intent to update.apk in the app's external files
 * directory, then opens it with an ACTION_VIEW intent typed as an Android package. Builder.build
 * starts the service with the URL as an extra. onStartCommand runs download and then install on a
 * new thread, and stops the service afterwards whether or not they threw.
 */
package com.norlario.delivery.download.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * 版本升级服务: 在后台线程下载新版本的APK到应用的存储目录, 下载完成后请求系统安装, 然后停止自己
 */
public class UpdateService extends Service {

    private static final String EXTRA_URL = "url";
    private static final String APK_NAME = "update.apk";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent.getStringExtra(EXTRA_URL);
        // Network and file I/O run off the calling thread; each start command gets its own thread,
        // and all of them write the same update.apk.
        new Thread(() -> {
            try {
                install(download(url));
            } catch (Exception e) {
                Timber.e(e, "download apk failed: " + url);
            }
            // Reached after a failure too, because the catch only logs.
            stopSelf();
        }).start();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // redo the download.
        return START_NOT_STICKY;
    }

    /**
     * 下载APK, 返回保存的文件
     */
    private File download(String url) throws Exception {
        // 应用的外部存储目录, 安装程序可以读取
        File apk = new File(getExternalFilesDir(null), APK_NAME);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at end of stream; each pass writes only the len bytes actually
                // read, at most 8192.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        return apk;
    }

    /**
     * 请求系统安装APK
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Needed because the activity is started from a Service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static class Builder {
        private String url;

        /**
         * Private, so instances come only from create.
         */
        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        /**
         * 启动升级服务
         */
        public void build(Context context) {
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra(EXTRA_URL, url);
            context.startService(intent);
        }
    }
}
