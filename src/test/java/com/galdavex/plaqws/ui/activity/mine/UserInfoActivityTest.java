/*
 * Confirms that UserInfoActivity labels the version as "v " followed by the versionName the
 * package manager reports for the app's own package, so the test does not hard-code a version.
 */
package com.galdavex.plaqws.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.galdavex.plaqws.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void showsTheVersion() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        assertEquals("v " + info.versionName, ((TextView) activity.findViewById(R.id.version)).getText().toString());
    }
}
