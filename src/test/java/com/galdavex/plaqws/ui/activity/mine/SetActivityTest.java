/*
 * Checks that SetActivity shows the title "设置" ("settings"). Clearing the cache must show a
 * loading dialog that stays up until the "清理完成" ("cleanup done") toast and is then dismissed. The
 * feedback row must start FeedbackActivity.
 */
package com.galdavex.plaqws.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.ServiceSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void clearsTheCacheAndOpensFeedback() {
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.clean).performClick();
        // The dialog is fetched right after the click, so it has to be shown synchronously by the
        // clean action.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ServiceSupport.waitFor("cleaned", () -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the toast appears, the loading dialog must already be dismissed.
        assertFalse(loading.isShowing());

        activity.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
