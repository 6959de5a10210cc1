/*
 * Downloads an APK through Android's DownloadManager, unless a finished copy is already recorded
 * and on disk, in which case it opens the installer instead. createDownLoadManager calls checkApk
 * first, then checkDownload, and only then enqueues a request. The file is named by the MD5 of the
 * URL under the app's external Downloads/lanmelor folder, and checkApk rebuilds that same path to
 * find earlier results. getDownloadPercent reads the downloadId and downloadManager fields that
 * createDownLoadManager sets, so it needs a prior enqueue on the same instance. LanmeLorGlobal
 * holds the shared state: a map of URL hashes marking downloads in progress and a list of
 * completed APK paths.
 */
package com.lanmelor.sdkutils;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.lanmelor.core.LanmeLorFileProvider;
import com.lanmelor.model.LanmeLorGlobal;
import com.lanmelor.start.LanmeLorLogUtil;

import java.io.File;

public class DownLoadManager {
    private static final String TAG = "DownLoadManager";
    Context context;
    DownloadManager downloadManager;

    public void createDownLoadManager(Context context, String url, String title) {
        LanmeLorLogUtil.d(TAG, "createDownLoadManager: url:" + url);
        this.context = context;
        //  先做检查
        String apkPath = checkApk(context, url);
        // checkApk returns a non-empty path only when the file is both listed in apkSuccessFiles
        // and exists on disk, and in that case it has already launched the installer, so nothing
        // more is done here.
        if (!apkPath.isEmpty()) {
            Log.d(TAG, "createDownLoadManager:  历史文件存在");
        } else {
            //  检查该文件是否正在下载
            if (checkDownload(url)) {
                LanmeLorLogUtil.d(TAG, "createDownLoadManager:  该应用正在下载中");
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // 设置下载路径为当前应用私有目录下的 lanmelor 文件夹内外部存储的私有目录，并自定义文件名
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "lanmelor/" + MD5.getMD5(url.getBytes()) + ".apk");
            request.setTitle(title);
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            downloadId = downloadManager.enqueue(request);
            LanmeLorLogUtil.d(TAG, "createDownLoadManager: downloadId:" + downloadId);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
            String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
            LanmeLorLogUtil.d(TAG, "createDownLoadManager: " + mimeType);
        }
    }

    /**
     * Id returned by enqueue and queried by getDownloadPercent; it stays zero until
     * createDownLoadManager enqueues a request.
     */
    public long downloadId;

    /**
     * 查询当前下载进度百分比
     */
    public int getDownloadPercent() {
        // If the query finds no row, the method falls through and returns 0.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor.moveToFirst()) {
                int sofarColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                LanmeLorLogUtil.d(TAG, "getDownloadPercent: localUri:" + localUri);
                // The local path resolved in both branches is only logged and does not affect the
                // returned percentage.
                if (localUri != null && localUri.startsWith("file://")) {
                    // 如果是 file:// 开头，直接去掉协议前缀
                    String filePath = localUri.substring(7);
                    LanmeLorLogUtil.d(TAG, "getDownloadPercent: filePathq:" + filePath);
                } else if (localUri != null && localUri.startsWith("content://")) {
                    // 如果是 content:// 开头，需要使用 ContentResolver 来查询真实路径
                    ContentResolver resolver = context.getContentResolver();
                    Uri contentUri = Uri.parse(localUri);
                    String[] projection = {MediaStore.Downloads.DATA};
                    Cursor pathCursor = resolver.query(contentUri, projection, null, null, null);
                    if (pathCursor != null && pathCursor.moveToFirst()) {
                        String filePath = pathCursor.getString(pathCursor.getColumnIndexOrThrow(MediaStore.Downloads.DATA));
                        LanmeLorLogUtil.d(TAG, "getDownloadPercent: filePath:" + filePath);
                    }
                    if (pathCursor != null) {
                        pathCursor.close();
                    }
                }
                long total = cursor.getLong(totalColumn);
                long sofar = cursor.getLong(sofarColumn);
                LanmeLorLogUtil.d(TAG, "getDownloadPercent: " + total);
                LanmeLorLogUtil.d(TAG, "getDownloadPercent: downloadBytes:" + sofar);
                // 总大小未知时无法计算进度
                if (total <= 0) {
                    return 0;
                }
                LanmeLorLogUtil.d(TAG, "getDownloadPercent:jindu :" + (int) (sofar * 100 / total));
                return (int) (sofar * 100 / total);
            }
        } catch (IllegalArgumentException e) {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and it
            // is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
        return 0;
    }

    // 一个 map 存该应用是否正在下载
    public boolean checkDownload(String url) {
        if (LanmeLorGlobal.getInstance().map.get(MD5.getMD5(url.getBytes())) != null) {
            //  正在下载中
            return true;
        } else {
            //  未下载
            LanmeLorGlobal.getInstance().map.put(MD5.getMD5(url.getBytes()), "1");
            return false;
        }
    }

    /**
     * 检测该 apk 文件是否存在
     */
    public String checkApk(Context context, String url) {
        try {
            // apkSuccessFiles is searched by string equality, so this concatenated path must match
            // the form in which entries were stored; destinationUriPath below is only logged.
            String destinationPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/lanmelor/" + MD5.getMD5(url.getBytes()) + ".apk";
            Log.d(TAG, "checkApk: " + destinationPath);
            String destinationUriPath = Uri.withAppendedPath(Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)), "lanmelor/" + MD5.getMD5(url.getBytes()) + ".apk").getPath();
            Log.d(TAG, "checkApk: mDestinationUri:" + destinationUriPath);
            Log.d(TAG, "checkApk: apksuccessFileSize:" + LanmeLorGlobal.getInstance().apkSuccessFiles.size());
            for (int i = 0; i < LanmeLorGlobal.getInstance().apkSuccessFiles.size(); i++) {
                Log.d(TAG, "checkApk: apksuccessFileSize:" + LanmeLorGlobal.getInstance().apkSuccessFiles.get(i));
            }
            // 检查集合中是否存在该文件
            if (LanmeLorGlobal.getInstance().apkSuccessFiles.contains(destinationPath)) {
                File apkFile = new File(destinationPath);
                if (apkFile.exists()) {
                    // 如果文件存在, 开启安装界面
                    Log.d(TAG, "checkApk: 历史文件存在");
                    installApk(context, apkFile);
                    return destinationPath;
                }
                // A path that is still listed but whose file was deleted yields "", so the caller
                // downloads it again.
                return "";
            } else {
                // 文件不存在，开始下载
                Log.d(TAG, "checkApk: 历史文件不存在");
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 安装 apk
     */
    public void installApk(Context context, File file) {
        try {
            String packageName = context.getPackageName();
            LanmeLorLogUtil.d(">>>>>>>>>>>>>>>>>>>packageName:", packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            PackageManager pm = context.getPackageManager();
            PackageInfo appPi = pm.getPackageInfo(packageName, 0);
            // The branch depends on this app's targetSdkVersion, not on the device's version.
            // Below M it passes a file Uri; otherwise it asks LanmeLorFileProvider for a content
            // Uri under the authority packageName + ".lanmelorFileProvider".
            if (appPi.applicationInfo.targetSdkVersion < Build.VERSION_CODES.M) {
                //兼容6.0以下
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            } else {
                LanmeLorLogUtil.d(TAG, "installApk: bbbbbbbbbbbbbb");
                //如果是6.0及以上
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = LanmeLorFileProvider.getUriForFile(context, "" + packageName + ".lanmelorFileProvider", file);
                if (uri != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
            }
            // Every branch adds FLAG_ACTIVITY_NEW_TASK, because the context may not be an
            // Activity.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Finds this process's name by matching its pid against the running app processes, and returns
     * "" when no entry matches.
     */
    public String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }
}
