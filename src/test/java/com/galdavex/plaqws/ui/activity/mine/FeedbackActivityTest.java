/*
 * Checks that FeedbackActivity refuses an empty submission with a toast and stays open. With
 * content entered, it sends the feedback, finishes and toasts success, and the service stores the
 * text as the first error-log entry for the logged-in token.
 */
package com.galdavex.plaqws.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.ServiceSupport;
import com.galdavex.plaqws.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import service.VideoService;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    static {
        ServiceSupport.start();
    }

    @Test
    public void sendsTheFeedback() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ServiceSupport.login(activity);
        activity.findViewById(R.id.button).performClick();
        // "请输入反馈内容" means "please enter feedback content"; after it the activity must still be
        // open.
        ServiceSupport.waitFor("toast", () -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.content)).setText("播放很流畅");
        activity.findViewById(R.id.button).performClick();
        ServiceSupport.waitFor("sent", activity::isFinishing);
        ServiceSupport.waitFor("toast", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Stored logs are looked up by the TOKEN value kept in SpUtils, and the first entry's
        // logContent must equal the text typed.
        assertEquals("播放很流畅", VideoService.errorLogs(SpUtils.getString(activity, "TOKEN")).get(0).get("logContent"));
    }
}
