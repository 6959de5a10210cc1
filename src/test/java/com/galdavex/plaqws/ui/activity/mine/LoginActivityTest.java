/*
 * Walks through binding a phone from SetActivity. With no phone bound, its phone row starts
 * LoginActivity, and the intent Robolectric captured is used to build that activity. LoginActivity
 * checks the phone number and then the code before binding. Once the phone is bound, the same row
 * on the still-alive SetActivity starts BindPhoneActivity instead, so the row picks its target
 * from the current user info.
 */
package com.galdavex.plaqws.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.ServiceSupport;
import com.galdavex.plaqws.ui.base.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import service.VideoService;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static {
        ServiceSupport.start();
    }

    /** Settings without a phone opens LoginActivity, which binds one with a verification code. */
    @Test
    public void bindsAPhone() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ServiceSupport.login(set);
        set.findViewById(R.id.phone).performClick();
        Intent intent = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        TextView getCode = login.findViewById(R.id.getCode);
        getCode.performClick();
        // Asking for a code with an empty phone field toasts "please enter a correct phone
        // number".
        ServiceSupport.waitFor("toast", () -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        // Uses the 139 prefix plus eight digits taken from nanoTime, so each run binds a new
        // 11-digit number.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        login.findViewById(R.id.button).performClick();
        // With a phone entered but no code, confirming gives the "please enter the correct
        // verification code" toast.
        ServiceSupport.waitFor("toast", () -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));

        getCode.performClick();
        // The countdown reaching 60 shows the code request went out, so the service has a code to
        // read on the next line.
        ServiceSupport.waitFor("countdown", () -> "60".equals(getCode.getText().toString()));
        ((EditText) login.findViewById(R.id.code)).setText(VideoService.lastCode(phone));
        login.findViewById(R.id.button).performClick();
        ServiceSupport.waitFor("bound", login::isFinishing);
        assertEquals(phone, MyApp.userInfoBean.getData().getPhone());
        // "绑定成功" means the bind succeeded.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.phone).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
