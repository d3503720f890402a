/*
 * Debug screen that fills a vertical container with panel rows describing the Flutter engine and,
 * where enabled, dynamic-package tools. onCreate builds everything once and in order: engine info
 * first, then test-channel controls, then dynamic-package rows, then any custom rows supplied by
 * VesselManager. getEngineInfo also sets mIsDynamic, which later decides whether the dynamic rows
 * appear, so it must run before that check. The debug toggle writes straight to the flutter_config
 * preferences, and dynamic data is pulled from IHostDynamicService while the screen is built.
 */
package com.bytedance.flutter.vessel.panel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bytedance.flutter.vessel.VesselEnvironment;
import com.bytedance.flutter.vessel.VesselManager;
import com.bytedance.flutter.vessel.host.VesselServiceRegistry;
import com.bytedance.flutter.vessel.host.api.IHostDynamicService;
import com.bytedance.flutter.vessel.host.api.business.IHostScanCodeService;
import com.bytedance.flutter.vessel.utils.FlutterHelper;
import com.bytedance.transbridgefluimpl.util.Calls;
import com.welsato.android.h.parent.R;
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesProvider;

import java.util.ArrayList;
import java.util.List;

public class FlutterInfoPanelActivity extends Activity {
    private LinearLayout mContainer;

    /**
     * Stays false until getEngineInfo runs, and onCreate reads it only after that.
     */
    private boolean mIsDynamic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flutter_info_panel);
        mContainer = (LinearLayout) findViewById(com.bytedance.flutter.pack.R.id.info_container);

        // Must come before the mIsDynamic check below, because building the engine info list is
        // what assigns mIsDynamic.
        mContainer.addView(new ExpandItem("Engine信息", getEngineInfo()).makeItemView(this));

        final SharedPreferences sharedPreferences = SharedPreferencesProvider.getSharedPreferences(this, "flutter_config", MODE_PRIVATE);

        // The debug switch and the delete row appear only on the test channel.
        if (VesselEnvironment.isTestChannel()) {
            // The switch starts checked when the key has never been written, because the default
            // passed here is true.
            mContainer.addView(new SwitchItem("Flutter调试模式", sharedPreferences.getBoolean("flutter_debug_enable", true),
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // apply writes asynchronously, and this screen never reads the value
                            // back.
                            sharedPreferences.edit().putBoolean("flutter_debug_enable", isChecked).apply();
                        }
                    }).makeItemView(this));

            mContainer.addView(new ArrowItem("删除替换产物", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlutterHelper.deleteDebugFiles(FlutterInfoPanelActivity.this);
                }
            }).makeItemView(this));
        }

        if (mIsDynamic) {
            // The host's scan service is preferred and VesselManager's own QRScanner is the
            // fallback; with neither, no scan row is added, but the list row below is still shown.
            if (VesselServiceRegistry.getService(IHostScanCodeService.class).hasBdpManager()) {
                mContainer.addView(new ArrowItem("动态包扫码下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VesselServiceRegistry.getService(IHostScanCodeService.class).openScanCode(FlutterInfoPanelActivity.this, new Calls.RCallBack<String>() {
                            @Override
                            public void onResult(String s) {
                                // The scanned text goes unchanged to the dynamic service to start
                                // a QR-code test.
                                VesselServiceRegistry.getService(IHostDynamicService.class).startQRCodeTest(FlutterInfoPanelActivity.this, s);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
                    }
                }).makeItemView(this));
            } else if (VesselManager.getInstance().getQRScanner() != null) {
                mContainer.addView(new ArrowItem("动态包扫码下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VesselManager.getInstance().getQRScanner().scan(FlutterInfoPanelActivity.this, new QRScanner.ScanResultCallBack() {
                            @Override
                            public void result(String result) {
                                VesselServiceRegistry.getService(IHostDynamicService.class).startQRCodeTest(FlutterInfoPanelActivity.this, result);
                            }
                        });
                    }
                }).makeItemView(this));
            }

            mContainer.addView(new ArrowItem("动态包列表", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VesselServiceRegistry.getService(IHostDynamicService.class).openHomePage(FlutterInfoPanelActivity.this);
                }
            }).makeItemView(this));

            // Adds the four expandable diagnostic sections, and is reached only for a dynamic
            // engine.
            addDynamicInfo();
        }

        // Custom rows are appended last, in the order the list returns them; a null or empty list
        // adds nothing.
        if (VesselManager.getInstance().getCustomItemInfo() != null && !VesselManager.getInstance().getCustomItemInfo().isEmpty()) {
            for (EntryItem item : VesselManager.getInstance().getCustomItemInfo()) {
                mContainer.addView(item.makeItemView(this));
            }
        }
    }

    /**
     * Collects three lines, such as isDynamic: true, revision: ..., isAot: false, and stores the
     * dynamic flag as a side effect.
     */
    private List<String> getEngineInfo() {
        List<String> list = new ArrayList<>();
        mIsDynamic = FlutterHelper.isDynamicEngine();
        list.add("isDynamic: " + mIsDynamic);
        list.add("revision: " + FlutterHelper.getEngineRevision());
        list.add("isAot: " + FlutterHelper.isPrecompiledEngine());

        return list;
    }

    /**
     * Each of the four sections copies the service's list and puts in a single placeholder line
     * when that list is empty, so an expanded section never shows blank text. The lists are read
     * only here, so they reflect the state at the moment this screen was created.
     */
    private void addDynamicInfo() {

        List<String> fail = VesselServiceRegistry.getService(IHostDynamicService.class).getInstallFailReason();
        List<String> info = new ArrayList<>();
        if (fail.isEmpty()) {
            info.add("暂无失败原因");
        } else {
            info.addAll(fail);
        }
        mContainer.addView(new ExpandItem("动态包安装失败排查", info).makeItemView(this));

        List<String> log = VesselServiceRegistry.getService(IHostDynamicService.class).getDynamicLogs();
        List<String> logInfo = new ArrayList<>();
        if (log.isEmpty()) {
            logInfo.add("暂无日志");
        } else {
            logInfo.addAll(log);
        }
        mContainer.addView(new ExpandItem("动态化执行日志", logInfo).makeItemView(this));

        List<String> state = VesselServiceRegistry.getService(IHostDynamicService.class).getStates();
        List<String> stateInfo = new ArrayList<>();
        if (state.isEmpty()) {
            stateInfo.add("暂无信息");
        } else {
            stateInfo.addAll(state);
        }
        mContainer.addView(new ExpandItem("动态化状态监听", stateInfo).makeItemView(this));

        List<String> allInfo = VesselServiceRegistry.getService(IHostDynamicService.class).getAllInfo();
        List<String> allInfoList = new ArrayList<>();
        if (allInfo.isEmpty()) {
            allInfoList.add("暂无信息");
        } else {
            allInfoList.addAll(allInfo);
        }
        mContainer.addView(new ExpandItem("动态化日志汇总", allInfoList).makeItemView(this));
    }
}
