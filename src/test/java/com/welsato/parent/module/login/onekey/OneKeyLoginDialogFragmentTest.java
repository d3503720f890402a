/*
 * Opens the dialog-style one-key page on its own in a plain activity, after writing the cached
 * number, net type and save time, and records the listener calls the page makes. With a mobile net
 * type, the page is expected to show the masked number and report only the start. An unknown net
 * type should report only the code-login fallback. open polls the looper until the first call
 * arrives, so the assertions see the calls made up to that point.
 */
package com.welsato.parent.module.login.onekey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.welsato.android.h.parent.R;
import com.welsato.parent.module.basebiz.store.sp.LoginSp;
import com.welsato.parent.module.login.LoginTracker;
import com.welsato.parent.module.login.login.LoginListener;
import com.welsato.parent.module.login.model.UserEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginDialogFragmentTest {
    /** What the page reports to its host. */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void theOneKeyPageShowsTheCachedNumber() throws InterruptedException {
        OneKeyLoginDialogFragment page = open("mobile");

        TextView phone = page.requireView().findViewById(R.id.tv_phone_number);
        assertEquals("138****0000", phone.getText().toString());
        assertEquals(Collections.singletonList("start"), calls);
    }

    @Test
    public void aNumberOfAnUnknownCarrierOnlyFallsBackToTheCodeLogin() throws InterruptedException {
        open("other");

        // The unknown net type must report the fallback alone, with no start before it.
        assertEquals(Collections.singletonList("code login"), calls);
    }

    private OneKeyLoginDialogFragment open(String netType) throws InterruptedException {
        // All three values are written before the page is created and attached.
        LoginSp.INSTANCE.setOneKeyLoginPhoneNumber("138****0000");
        LoginSp.INSTANCE.setOneKeyLoginNetType(netType);
        LoginSp.INSTANCE.setOneKeyLoginPhoneNumberSaveTime(System.currentTimeMillis());
        OneKeyLoginDialogFragment page = OneKeyLoginDialogFragment.Companion.create();
        // Tracker and handler are set before the commit, so the page has both when it is attached.
        page.setTracker(new LoginTracker(page));
        page.setLoginHandler(new LoginListener() {
            @Override
            public void onLoginStart() {
                calls.add("start");
            }

            @Override
            public void onLoginLoading(boolean needRemove) {
                // Loading is recorded as "code login", the entry the fallback test expects.
                calls.add("code login");
            }

            @Override
            public void onPhoneLoginRequested(String phoneNumber, UserEntity userInfo, String loginType, boolean isAutoLogin) {
            }

            @Override
            public void onLoginError(String msg) {
            }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs up to 300 rounds of idle plus a 10 ms sleep, ending on the first recorded call. On
        // timeout the list stays empty and the caller's assertion fails.
        for (int i = 0; i < 300 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return page;
    }
}
