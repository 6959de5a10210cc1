package com.galdavex.plaqws.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.ScreensSupport;
import com.galdavex.plaqws.ui.activity.ServiceSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {

    static {
        // Runs once when the class loads, so the service is up before any test in this class
        // builds an activity.
        ServiceSupport.start();
    }

    @Test
    public void aSearchListsTheResultsOfTheFetchedPageAndOpensOne() {
        ScreensSupport.signIn();
        // The "id" extra picks the site; the details intent at the end must carry the same "1".
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // The site labels load asynchronously, so the test polls until all three are in before
        // searching.
        ServiceSupport.waitFor("source sites", () -> ScreensSupport.count(activity, R.id.labelRecyclerView) == 3);

        EditText searchText = activity.findViewById(R.id.search_et);
        // A one-character term is refused with a toast; two characters is the shortest term that
        // searches.
        searchText.setText("山");
        activity.findViewById(R.id.search).performClick();
        ServiceSupport.waitFor("refused", () -> "请输入至少两个关键字".equals(ShadowToast.getTextOfLatestToast()));

        searchText.setText("山海");
        activity.findViewById(R.id.search).performClick();
        ServiceSupport.waitFor("results", () -> ScreensSupport.count(activity, R.id.recyclerView) == 1);
        View result = ScreensSupport.item(activity, R.id.recyclerView, 0);
        assertEquals("山海之间", result.<TextView>findViewById(R.id.name).getText().toString());

        result.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The detail link is the service base URL from the plaqws.url property plus the site and
        // result path, e.g. "<url>/site/1/detail/0" for site "1", first result.
        assertEquals(System.getProperty("plaqws.url") + "/site/1/detail/0", details.getStringExtra("detail_link"));
        assertEquals("1", details.getStringExtra("id"));
    }

    /** A term with a dollar sign is searched for (the sites carry no such title), however the search starts. */
    @Test
    public void aTermWithADollarSignIsSearchedAsWritten() {
        ScreensSupport.signIn();
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "山海$")).setup().get();
        String none = "该站点没有找到内容，换一个站点看看吧！";
        ServiceSupport.waitFor("search on opening", () -> ShadowToast.showedToast(none));
        // Three ways to start a search: the search button, the keyboard search action, and picking
        // the second site label. Each must reach the "no content" toast.
        for (Runnable search : new Runnable[]{() -> activity.findViewById(R.id.search).performClick(),
                () -> activity.<EditText>findViewById(R.id.search_et).onEditorAction(EditorInfo.IME_ACTION_SEARCH),
                () -> ScreensSupport.item(activity, R.id.labelRecyclerView, 1).performClick()}) {
            // Clearing toasts first means each wait can only match a toast raised by this search.
            ShadowToast.reset();
            search.run();
            ServiceSupport.waitFor("search", () -> ShadowToast.showedToast(none));
        }
    }
}
