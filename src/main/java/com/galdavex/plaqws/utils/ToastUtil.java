/*
 * Posts each short toast to the main looper using the application context, so it can be called
 * from any thread.
 */
package com.galdavex.plaqws.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galdavex.plaqws.ui.base.MyApp;

public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showMessage(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
