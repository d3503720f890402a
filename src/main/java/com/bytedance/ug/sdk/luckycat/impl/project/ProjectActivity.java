/*
 * Inflates a layout and wires each control to a call into LuckyCatApi, AccountManager,
 * RedPacketManager, PedometerApi or CacheManager, so each feature can be triggered by hand.
 * onCreate sets the content view before initViews because every init method looks its views up by
 * id and would get null otherwise. The only state kept across clicks is testUrl, which the text
 * field writes and the open button reads, plus the step button's own started flag.
 */
package com.bytedance.ug.sdk.luckycat.impl.project;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.bytedance.ug.sdk.luckycat.api.LuckyCatApi;
import com.bytedance.ug.sdk.luckycat.api.callback.LoginListener;
import com.bytedance.ug.sdk.luckycat.api.callback.RedPacketListener;
import com.bytedance.ug.sdk.luckycat.api.callback.VideoAdListener;
import com.bytedance.ug.sdk.luckycat.api.model.RedPacketConfig;
import com.bytedance.ug.sdk.luckycat.impl.host.AccountManager;
import com.bytedance.ug.sdk.luckycat.impl.redpacket.RedPacketManager;
import com.bytedance.ug.sdk.luckycat.impl.utils.CacheManager;
import com.bytedance.ug.sdk.pedometer.api.PedometerApi;
import com.bytedance.ug.sdk.pedometer.api.StepListener;
import com.welsato.android.h.parent.R;

import org.json.JSONObject;

public class ProjectActivity extends Activity {

    public String testUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luckycat_activity_project);
        initViews();
    }

    private void initViews() {
        initLoginButton();
        initLoginStateButton();
        initVideoAdButton();
        initRedPacketButton();
        initWalkStepButton();
        initJsBridgeTest();
        initBoeSwitch();
        initInviteFriendButton();
    }

    private void initInviteFriendButton(){
        findViewById(R.id.project_open_invite_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a page with the title bar and status bar hidden and full screen on;
                // what type 1 selects is decided by RedPacketConfig and the page.
                RedPacketConfig config = new RedPacketConfig.Builder()
                        .setType(1)
                        .setHideTitleBar(true)
                        .setHideStatusBar(true)
                        .setFullScreen(true)
                        .build();
                LuckyCatApi.openInviteFriendPage(ProjectActivity.this, config);
            }
        });
    }

    private void initBoeSwitch() {
        SwitchCompat switchCompat = findViewById(R.id.boe_switch);
        // The switch starts from the stored flag so the UI matches AccountManager, and each toggle
        // writes the new value straight back.
        switchCompat.setChecked(AccountManager.getInstance().isBoeEnabled());
        switchCompat.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AccountManager.getInstance().setBoeEnabled(isChecked);
            }
        });
    }

    private void initLoginButton() {
        Button button = findViewById(R.id.project_loin_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts login from this activity with an empty string and the "project_mode" tag;
                // the listener overrides nothing, so the result is not observed here.
                AccountManager.getInstance().login(ProjectActivity.this, "", "project_mode", new LoginListener() {
                });
            }
        });
    }

    private void initLoginStateButton() {
        Button button = findViewById(R.id.project_loin_state_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = AccountManager.getInstance().isLogin();
                // The state is read at click time, so it reflects any login that finished after
                // the screen opened.
                Toast.makeText(getApplicationContext(), isLogin ? "当前已经登录" : "当前未登录", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initVideoAdButton() {
        Button button = findViewById(R.id.project_exciting_video_ad_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes empty strings, the number 100 and an empty JSON object; the listener
                // overrides no callback, so the ad's outcome is not handled here.
                AccountManager.getInstance().showExcitingVideoAd(ProjectActivity.this, "", "", "", 100, new JSONObject(), new VideoAdListener() {
                    volatile boolean isCancel = false;
                });
            }
        });
    }

    private void initRedPacketButton() {
        Button button = findViewById(R.id.project_show_big_red_packet);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onShow is overridden and it does nothing; "project_activity" is passed as
                // the last argument.
                RedPacketManager.getInstance().showBigRedPacket(ProjectActivity.this, new RedPacketListener() {
                    @Override
                    public void onShow() {
                    }
                }, "project_activity");

            }
        });

    }


    private void initWalkStepButton() {
        Button button = findViewById(R.id.project_get_walk_step);
        button.setOnClickListener(new View.OnClickListener() {
            // The toggle flag lives in this listener instance, so it survives clicks but starts
            // over when the activity is recreated.
            boolean isStart = false;
            @Override
            public void onClick(View view) {
                if (!isStart) {
                    boolean init = PedometerApi.isAvailable();
                    // Returning here skips the flip at the end, so the next click tries to start
                    // again.
                    if (!init) {
                        Toast.makeText(getApplicationContext(), "未初始化,如果已经初始化，则当前机型不支持", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PedometerApi.registerListener(new StepListener() {
                        @Override
                        public void onStepChanged(int step) {
                            // Shows the reported count, its fake part and their difference; for
                            // example 1200 reported with 300 fake shows an actual 900.
                            button.setText("已开始计步:" + step + "步(Fake:" + PedometerApi.getFakeStep() + "步,实际步:" + (step - PedometerApi.getFakeStep()) + ")");
                        }
                    });
                } else {
                    // Unregisters only when the pedometer reports itself available, and sets the
                    // stopped label either way.
                    if (PedometerApi.isAvailable()) {
                        PedometerApi.unregisterListener();
                    }
                    button.setText("已经关闭计步");
                }
                // Runs after both branches, so each successful click alternates between starting
                // and stopping.
                isStart = !isStart;
            }
        });
    }

    private void initJsBridgeTest() {
        EditText editText = findViewById(R.id.js_bridge_test_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // testUrl follows the field's text after every edit, so a click uses whatever is
                // typed at that moment.
                testUrl = s.toString();
            }
        });

        TextView textView = findViewById(R.id.js_bridge_test_ok);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field falls back to the URL last cached under
                // "key_test_js_bridge_cache", or a built-in default. A non-empty one is saved
                // there before opening, so it is reused the next time the field is empty.
                if (TextUtils.isEmpty(testUrl)) {
                    testUrl = CacheManager.getInstance().getString("key_test_js_bridge_cache", "http://jsb-test.example/jsb_tester/?caseId=&groupId=60&author=tester&authorId=0000000&isAutoTest=&productionId=9");
                } else {
                    CacheManager.getInstance().putString("key_test_js_bridge_cache", testUrl);
                }
                LuckyCatApi.openUrl(ProjectActivity.this, testUrl);
            }
        });
    }
}
