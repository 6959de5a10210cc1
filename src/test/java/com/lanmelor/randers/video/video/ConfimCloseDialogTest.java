/*
 * Checks that the close-confirmation dialog, once shown on a Robolectric activity, shows its title
 * text and that each of its two buttons reaches the matching DialogCallBack method.
 */
package com.lanmelor.randers.video.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lanmelor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfimCloseDialogTest {

    @Test
    public void opensWithItsLayoutAndBothButtonsReachTheCallBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ConfimCloseDialog dialog = new ConfimCloseDialog(activity, new ConfimCloseDialog.DialogCallBack() {
            @Override
            public void close() {
                calls.add("close");
            }

            @Override
            public void continues() {
                calls.add("continues");
            }
        });
        dialog.show();

        TextView title = dialog.findViewById(R.id.tv_confim_title);
        assertEquals(activity.getString(R.string.adwin_confim_video_title), title.getText().toString());
        // performClick returns true only when a click listener is set, so these asserts also prove
        // each button has one; the recorded order follows the click order.
        assertTrue(dialog.findViewById(R.id.rl_confim_close).performClick());
        assertTrue(dialog.findViewById(R.id.rl_confim_continue).performClick());
        assertEquals(List.of("close", "continues"), calls);
    }
}
