package com.lanmelor.sdkutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        new DownLoadManager().createDownLoadManager(context, url, "app");

        assertEquals(1, shadowOf(system).getRequestCount());
        assertEquals(url, shadowOf(shadowOf(system).getRequest(first.downloadId)).getUri().toString());
    }
}
