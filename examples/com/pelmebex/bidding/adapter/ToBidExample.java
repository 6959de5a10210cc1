/*
 * Drives custom ad-network adapters through the host SDK's adapter API under Robolectric, acting
 * as the host. Each init proxy or adapter is created by reflection from a class name and given a
 * HostListener that logs every callback. Each adapter is then loaded and told it won the bid, and
 * is then shown, or rendered and clicked. Adapters post work to the main looper, so each step that
 * should produce callbacks is followed by idle(), which drains that looper before the next call.
 * The single test run() sets up one Activity, stored in the activity field, and then runs both
 * init proxies before the interstitial, native and banner loads.
 */
package com.pelmebex.bidding.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomAdapterProxy;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays ToBid's part with the ManGoMobi and FL custom-network adapters and prints each callback they send back.
 * Run: mvn -q test -Dtest=ToBidExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToBidExample {
    /**
     * Created in run() and passed as the context to every adapter call, so the helpers depend on
     * run() setting it first.
     */
    private Activity activity;

    private static void log(String line) {
        System.out.println("[ToBidExample] " + line);
    }

    /**
     * Runs every task queued on the Robolectric main looper, so posted adapter callbacks fire
     * before the next step reads isReady() or the ad list.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a listener that logs each host call prefixed with the given name; e.g. a call
     * carrying a two-element list prints as "name -> call 2 ad(s)", and a null argument adds
     * nothing after the call name.
     */
    private static WMCustomAdapter.HostListener host(String name) {
        return (call, arg) -> log(name + " -> " + call + (arg == null ? "" : " " + describe(arg)));
    }

    /**
     * Lists are summarized by their size and native ad objects by their runtime simple class name;
     * anything else goes through String.valueOf.
     */
    private static String describe(Object arg) {
        if (arg instanceof List) {
            return ((List<?>) arg).size() + " ad(s)";
        }
        return arg instanceof WMNativeAdData ? arg.getClass().getSimpleName() : String.valueOf(arg);
    }

    /**
     * Instantiates through the declared no-arg constructor; a missing class or constructor throws,
     * which fails the test.
     */
    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /**
     * Pairs consecutive arguments as key and value, e.g. map("a","1","b","2") gives {a=1, b=2}; an
     * odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
     * the later value.
     */
    private static Map<String, Object> map(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Attaches the logging listener before initialization so init callbacks are captured, logs the
     * adapter and network SDK versions, then initializes with the JSON string under custom_info.
     */
    private void initProxy(String className, String customInfo) throws Exception {
        WMCustomAdapterProxy proxy = (WMCustomAdapterProxy) create(className);
        proxy.setHostListener(host(proxy.getClass().getSimpleName()));
        log(proxy.getClass().getSimpleName() + " version " + proxy.baseOnToBidCustomAdapterVersion() + ", sdk " + proxy.getNetworkSdkVersion());
        proxy.initializeADN(activity, map("custom_info", customInfo));
        idle();
    }

    /**
     * One interstitial round trip: load, idle for the load callback, report a winning bid of 1000,
     * show only if the adapter reports ready, and destroy in either case.
     */
    private void interstitial(String className, String placementId) throws Exception {
        WMCustomInterstitialAdapter adapter = (WMCustomInterstitialAdapter) create(className);
        adapter.setHost(host(adapter.getClass().getSimpleName()), 1, 101);
        adapter.hostLoadAd(activity, new HashMap<>(), map("placementId", placementId));
        idle();
        // Reported after idle() so the win follows the load result; the price travels as a string.
        adapter.notifyBiddingResult(true, "1000", new HashMap<>());
        log(adapter.getClass().getSimpleName() + " won, isReady=" + adapter.isReady());
        if (adapter.isReady()) {
            adapter.showAd(activity, new HashMap<>(), new HashMap<>());
            idle();
        }
        adapter.destroyAd();
    }

    /**
     * Passes the isExpressAd flag inside custom_info JSON, e.g. "1" yields {"isExpressAd":"1"},
     * which decides whether each returned ad takes the express path or the self-render path below.
     */
    private void nativeAd(String placementId, String isExpressAd) throws Exception {
        WMCustomNativeAdapter adapter = (WMCustomNativeAdapter) create("com.pelmebex.bidding.adapter.MGNativeAdapter");
        adapter.setHost(host("MGNativeAdapter(isExpressAd=" + isExpressAd + ")"), 1, 101);
        adapter.hostLoadAd(activity, new HashMap<>(), map("placementId", placementId, "custom_info", "{\"isExpressAd\":\"" + isExpressAd + "\"}"));
        idle();
        adapter.notifyBiddingResult(true, "1000", new HashMap<>());
        // Each ad gets its own interaction listener, a fresh FrameLayout set as the activity
        // content, one click and a destroy before the next ad is handled.
        for (WMNativeAdData ad : adapter.getNativeAdDataList()) {
            ad.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                public void onADExposed(AdInfo adInfo) { log("ad -> onADExposed eCPM=" + adInfo.geteCPM()); }
                public void onADClicked(AdInfo adInfo) { log("ad -> onADClicked"); }
                public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) { log("ad -> onADRenderSuccess"); }
                public void onADError(AdInfo adInfo, WindMillError error) { log("ad -> onADError " + error); }
            });
            FrameLayout screen = new FrameLayout(activity);
            activity.setContentView(screen);
            View clickView;
            // Express ads build their own view through render(); the view is fetched only after
            // idle() so the render callback has already run.
            if (ad.isExpressAd()) {
                ad.render();
                idle();
                clickView = ad.getExpressAdView();
                screen.addView(clickView);
            } else {
                WMNativeAdContainer container = new WMNativeAdContainer(activity);
                // The template returns a LinearLayout whose child 0 is a title TextView and child
                // 1 a FrameLayout for media; renderAdView depends on that order when it casts the
                // children.
                ad.connectAdToView(activity, container, new WMNativeAdRender<WMNativeAdData>() {
                    public View createView(Context context, int adPatternType) {
                        LinearLayout layout = new LinearLayout(context);
                        layout.addView(new TextView(context));
                        layout.addView(new FrameLayout(context));
                        return layout;
                    }

                    public void renderAdView(View view, WMNativeAdData adData) {
                        TextView title = (TextView) ((LinearLayout) view).getChildAt(0);
                        title.setText(adData.getTitle());
                        adData.bindMediaView(activity, (FrameLayout) ((LinearLayout) view).getChildAt(1));
                        // Registers only the title as a clickable view, which is the view the
                        // later performClick targets.
                        adData.bindViewForInteraction(activity, view, null, Collections.singletonList(title), null);
                    }
                });
                screen.addView(container);
                // Reaches the title through the container's first child, relying on
                // connectAdToView having added the template view at index 0.
                clickView = ((LinearLayout) container.getChildAt(0)).getChildAt(0);
                log("self-render title: " + ((TextView) clickView).getText());
            }
            clickView.performClick();
            idle();
            ad.destroy();
        }
        adapter.destroyAd();
    }

    @Test
    public void run() throws Exception {
        // A set-up Activity must exist before any helper runs, and both init proxies run before
        // any ad is loaded.
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        initProxy("com.pelmebex.bidding.adapter.MGProxy", "{\"appid\":\"mg-app\"}");
        initProxy("com.fl.saas.s2s.tobid.FLToBidCustomerProxy", "{\"appId\":\"fl-app\"}");

        interstitial("com.pelmebex.bidding.adapter.MGInterstitialAdapter", "mg-interstitial");
        nativeAd("mg-native-express", "1");
        nativeAd("mg-native-self-render", "0");
        interstitial("com.fl.saas.s2s.tobid.FLToBidInterstitialAdapter", "fl-interstitial");

        // Banner flow inline: width 640 and height 100 go in the first map as strings, the bid is
        // 200, and the banner view is attached to a fresh content view and clicked.
        WMCustomBannerAdapter banner = (WMCustomBannerAdapter) create("com.fl.saas.s2s.tobid.FLToBidBannerAdapter");
        banner.setHost(host("FLToBidBannerAdapter"), 1, 102);
        banner.hostLoadAd(activity, map("ad_key_width", "640", "ad_key_height", "100"), map("placementId", "fl-banner"));
        idle();
        banner.notifyBiddingResult(true, "200", new HashMap<>());
        log("FLToBidBannerAdapter won, isReady=" + banner.isReady());
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        screen.addView(banner.getBannerView());
        banner.getBannerView().performClick();
        banner.destroyAd();
    }
}
