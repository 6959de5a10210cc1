/*
 * Drives BindPhoneActivity under Robolectric against the service that ServiceSupport starts, with
 * two tests. The first binds a fresh phone number through the activity's presenter, then unbinds
 * it through the screen's own buttons and lets the countdown run out. The presenter's findUserInfo
 * must refresh the shared MyApp.userInfoBean before a second activity is built, because that
 * activity reads the masked phone when it is set up. The second test checks that the get-code
 * button stays enabled when no phone is bound.
 */
package com.galdavex.plaqws.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.ServiceSupport;
import com.galdavex.plaqws.ui.base.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import service.VideoService;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    static {
        // The static initializer runs once, before any test in the class, so the service is up
        // before the first activity is built.
        ServiceSupport.start();
    }

    /** Unbinding: a code is sent to the bound phone, the button counts down, and the code unbinds after the tip. */
    @Test
    public void unbindsWithTheCode() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ServiceSupport.login(activity);
        // "137" plus nanoTime modulo 10^8, zero-padded to eight digits, gives an 11-digit number
        // that differs from run to run; for example, a remainder of 4521 gives "13700004521".
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        activity.presenter.obtainVerificationCode(phone);
        ServiceSupport.waitFor("code", () -> VideoService.lastCode(phone) != null);
        activity.presenter.bindPhone(phone, VideoService.lastCode(phone));
        // The code disappearing from the service shows that the bind request was consumed.
        ServiceSupport.waitFor("code used", () -> VideoService.lastCode(phone) == null);
        activity.presenter.findUserInfo();
        ServiceSupport.waitFor("bound", () -> phone.equals(MyApp.userInfoBean.getData().getPhone()));

        // A new activity is built so that its setup reads the phone that is now bound.
        activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // The masked form keeps the first three and last four digits, so 13700004521 shows as
        // 137****4521.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        activity.findViewById(R.id.button).performClick();
        // Confirming with an empty code field gives the "please enter the correct verification
        // code" toast.
        ServiceSupport.waitFor("toast", () -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));

        TextView getCode = activity.findViewById(R.id.getCode);
        getCode.performClick();
        // The button is disabled at once on click, before the countdown text appears.
        assertFalse(getCode.isEnabled());
        ServiceSupport.waitFor("countdown", () -> "60".equals(getCode.getText().toString()));
        // Advancing the main looper by one second ticks the countdown from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", getCode.getText().toString());

        ((EditText) activity.findViewById(R.id.code)).setText(VideoService.lastCode(phone));
        activity.findViewById(R.id.button).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.sure).performClick();
        BindPhoneActivity bindPhone = activity;
        // The activity finishes only after the tip's confirm button leads to a successful unbind,
        // which clears the phone in the shared user info.
        ServiceSupport.waitFor("unbound", bindPhone::isFinishing);
        assertEquals("", MyApp.userInfoBean.getData().getPhone());

        // Sixty more one-second steps run the countdown past zero from 59, so the button must be
        // re-enabled and show "获取验证码" ("get verification code") again.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }

    /** With no phone bound there is no code to ask for, and the get-code button stays usable. */
    @Test
    public void getCodeWithNoPhoneLeavesTheButtonUsable() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ServiceSupport.login(activity);
        TextView getCode = activity.findViewById(R.id.getCode);
        getCode.performClick();
        // Idling runs the posted main-thread work, so a click with no bound phone must still leave
        // the button enabled afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(getCode.isEnabled());
    }
}
