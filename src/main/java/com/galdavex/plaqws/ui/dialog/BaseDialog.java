/*
 * Dialog base that applies the R.style.UpdataDialog theme to every dialog built on it.
 */
package com.galdavex.plaqws.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.galdavex.plaqws.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.UpdataDialog);
    }
}
