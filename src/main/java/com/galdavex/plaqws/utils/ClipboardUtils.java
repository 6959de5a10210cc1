/*
 * Copies text to the system clipboard as a plain-text clip under the given label, replacing the
 * current primary clip.
 */
package com.galdavex.plaqws.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void clip(Context context, String text, String label) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
