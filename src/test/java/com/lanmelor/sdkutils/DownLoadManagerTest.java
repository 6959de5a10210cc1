/*
 * Tests DownLoadManager against Robolectric's shadow DownloadManager: enqueueing the same URL
 * twice yields one request, and a downloaded APK is opened through a content URI from the SDK's
 * FileProvider authority. A third test checks that the progress query works out a percent and
 * closes its cursor. The first test builds its URL from nanoTime so no earlier request in the same
 * run can match it.
 */
package com.lanmelor.sdkutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownLoadManagerTest {

    @Test
    public void enqueuesOnceAndNotAgainWhileTheUrlIsStillDownloading() {
        Application context = RuntimeEnvironment.getApplication();
        DownloadManager system = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String url = "http://127.0.0.1/app-" + System.nanoTime() + ".apk";

        DownLoadManager first = new DownLoadManager();
        try {
            first.createDownLoadManager(context, url, "app");
        } catch (IllegalArgumentException e) {
            // Robolectric's download cursor has no media-type column; the request was enqueued before that call
        }
        // A second, separate instance: the count must stay at one, so the duplicate check has to
        // see the first request across instances.
        new DownLoadManager().createDownLoadManager(context, url, "app");

        assertEquals(1, shadowOf(system).getRequestCount());
        // downloadId is read from the first instance and must map to the request holding this URL.
        assertEquals(url, shadowOf(shadowOf(system).getRequest(first.downloadId)).getUri().toString());
    }

    @Test
    public void installsADownloadedApkThroughTheSdksFileProvider() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lanmelor/app.apk");
        apk.getParentFile().mkdirs();
        // An empty file is enough here; the test inspects only the intent that gets started.
        apk.createNewFile();

        new DownLoadManager().installApk(context, apk);

        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.galdavex.plaqws.lanmelorFileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theProgressQueryClosesItsCursor() {
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_LOCAL_URI});
        cursor.addRow(new Object[]{50L, 200L, null});
        DownLoadManager manager = new DownLoadManager();
        // Replaces the downloadManager field with one whose query returns the prepared cursor.
        manager.downloadManager = new DownloadManager(RuntimeEnvironment.getApplication()) {
            @Override
            public Cursor query(Query query) {
                return cursor;
            }
        };

        // 50 of 200 bytes gives 50 * 100 / 200 = 25.
        assertEquals(25, manager.getDownloadPercent());
        assertTrue(cursor.isClosed());
    }
}
