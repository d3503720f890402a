/*
 * Builds a debug settings screen for one mini-app session. The launch intent carries a unique id,
 * which is resolved to a MiniAppContext before setupViews appends rows and buttons, in a fixed
 * order, to a vertical LinearLayout. Buttons that need the context (copy schema, copy meta, copy
 * settings) are left out when the id resolves to nothing, and the JS SDK upgrade switch appears
 * only in debug environments. Clicks delete cache directories, open a file manager screen, copy
 * session data to the clipboard, or pass a typed URI to the plugin updater. Leaving through the
 * title bar or the back key goes through finish, which applies a custom exit animation.
 */
package com.tt.miniapp.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.base.thread.ThreadPools;
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO;
import com.bytedance.bdp.appbase.meta.impl.pkg.PluginCacheDAO;
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.IOUtils;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.activity.ProjectSettingFileManagerActivity;
import com.tt.miniapp.async.flow.TaskExecutor;
import com.tt.miniapp.async.flow.TaskFlow;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.container.ContainerHelper;
import com.tt.miniapp.manager.basebundle.BaseBundleSp;
import com.tt.miniapp.plugin.PluginDebugUpdater;
import com.tt.miniapp.settings.helper.SettingsHelper2;
import com.tt.miniapp.util.ClipboardUtil;
import com.tt.miniapp.util.EnvironmentUtil;
import com.tt.miniapp.view.AppbrandSwitch;
import com.tt.miniapp.view.TitleBarHelper;
import com.tt.miniapp.view.swipeback.SwipeBackActivity;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.miniapphost.util.DisablePageHelper;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class ProjectSettingsActivity extends SwipeBackActivity {

  /**
   * Container that every add* helper appends to; it is assigned in setupViews before any helper
   * runs, and calling a helper earlier would fail on null.
   */
  private LinearLayout contentLayout;
  /**
   * Stays null when the intent is missing or the id matches no live session; the context-dependent
   * buttons check this when they are built, not when clicked.
   */
  public MiniAppContext miniAppContext = null;

  /**
   * The extra key written here must match the one read in loadAppContext, or the screen opens with
   * no context and the copy buttons are omitted.
   */
  public static Intent createIntent(Context context, String sessionId) {
    Intent intent = new Intent(context, ProjectSettingsActivity.class);
    intent.putExtra("key_unique_id", sessionId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.microapp_m_activity_project_settings);

    // The title bar's back action finishes the activity, so it gets the same exit animation as the
    // back key.
    BdpTitleBar titleBar = TitleBarHelper.createTitleBar(
      this,
      getString(R.string.microapp_m_debug_mode),
      new Function1<View, Unit>() {
        @Override
        public Unit invoke(View view) {
            ProjectSettingsActivity.this.finish();
            return Unit.INSTANCE;
        }
      }
    );
    ViewGroup rootView = findViewById(R.id.project_setting_root);
    // Inserted at index 0 so the title bar sits above the children already defined in the layout.
    rootView.addView(titleBar.getRootView(),0);

    // Must run before setupViews, because the copy buttons decide whether to exist from
    // miniAppContext at build time.
    loadAppContext();

    setupViews();
  }

  private void loadAppContext() {
    Intent intent = this.getIntent();
    if (intent == null) {
      return;
    }

    // Returns null when no session has this id, which leaves miniAppContext null.
    miniAppContext = MiniAppContextManager.INSTANCE.getAppContextByUniqueId(
        intent.getStringExtra("key_unique_id"));
  }


  private void setupViews() {
    final Window window = getWindow();
    // Clearing translucency and asking to draw system bar backgrounds is what lets the status bar
    // colour below take effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    // setStatusBarColor exists only from API 21, so older devices keep the default bar colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.setStatusBarColor(ResUtils.getColor(R.color.microapp_m_status_bar_color));
    }
    LayoutInflater inflater = LayoutInflater.from(this);

    contentLayout = (LinearLayout) findViewById(R.id.microapp_m_layout_project_settings);

    // The upgrade switch goes first, so in debug builds it heads the list.
    if (EnvironmentUtil.isDebug()) {
      addJssdkUpgradeSwitch(inflater);
    }

    // Items appear in the order of these calls; reordering them reorders the screen.
    addLaunchCacheItem(inflater);

    addFileManagerButton("bdp");

    addClearCacheButton();

    addCopySchemaButton();

    addCopyMetaButton();

    addCopySettingsButton();

    addUpdatePluginButton();

    // The builder and the explicit setters both request immersive mode; the dark status bar flag
    // selects dark icons over the light bar colour.
    ContainerHelper containerHelper = new ContainerHelper(
            this,
            new ContainerHelper.ConfigBuilder()
                    .setImmersive(true)
    );
    containerHelper.setImmersive(true);
    containerHelper.setDarkStatusBar(true);
  }

  private void addLaunchCacheItem(LayoutInflater inflater) {
    File launchCacheBaseDir = LaunchCacheDAO.INSTANCE.getLaunchCacheBaseDir(this);
    // Without a cache base directory there is no path to show, so no row is added.
    if (launchCacheBaseDir == null) {
      return;
    }

    View layoutView = inflater.inflate(R.layout.microapp_m_layout_permmsion_item, contentLayout, false);
    TextView titleTextView = layoutView.findViewById(R.id.microapp_m_name);
    // ARGB colour with alpha ff, fully opaque; the buttons below use the same value for their
    // text.
    titleTextView.setTextColor(0xff406599);
    titleTextView.setText(launchCacheBaseDir.getPath());
    // Selectable so the path can be copied by hand from the screen.
    titleTextView.setTextIsSelectable(true);

    AppbrandSwitch appbrandSwitch = layoutView.findViewById(R.id.microapp_m_permission_switch);
    // The reused permission row only displays text here, so its switch is hidden.
    appbrandSwitch.setVisibility(View.GONE);
    contentLayout.addView(layoutView);
  }

  private void addClearCacheButton() {
    Button button = new Button(this);
    contentLayout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    button.setText(getString(R.string.microapp_m_tip_localtest_clear_cache));
    button.setBackgroundColor(0xffffffff);
    button.setTextColor(0xff406599);
    button.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both cache trees are deleted on the UI thread when clicked; processes already running
        // keep what they loaded, which is why the toast asks for a manual restart.
        IOUtils.delete(LaunchCacheDAO.INSTANCE.getLaunchCacheBaseDir(ProjectSettingsActivity.this));
        IOUtils.delete(PluginCacheDAO.INSTANCE.getPluginCacheBaseDir(ProjectSettingsActivity.this));
        Toast.makeText(ProjectSettingsActivity.this, "已清理，请手动清理后台进程并重启", Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void addUpdatePluginButton() {
    // Input field for the plugin URI that the button below reads.
    final EditText editText = new EditText(this);
    contentLayout.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    editText.setTextColor(0xff000000);

    Button button = new Button(this);
    contentLayout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    button.setText(getString(R.string.microapp_m_tip_localtest_update_plugin));
    button.setBackgroundColor(0xffffffff);
    button.setTextColor(0xff406599);
    button.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        String ret = editText.getText().toString();
        // An empty field does nothing and leaves the field as it is.
        if (TextUtils.isEmpty(ret)) {
          return;
        }
        // Uri.parse does not validate, so any non-empty text is handed to the updater as typed.
        Uri uri = Uri.parse(ret);
        PluginDebugUpdater.INSTANCE.update(uri);
        // Cleared only after the URI has been handed off, so a second click with an empty field is
        // ignored.
        editText.setText("");
      }
    });
  }

  /**
   * bdpPath travels as the "BdpPath" extra; setupViews passes "bdp".
   */
  private void addFileManagerButton(final String bdpPath) {
    Button button = new Button(this);
    contentLayout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    button.setText(getString(R.string.microapp_m_tip_localtest_bdp_file_manager));
    button.setBackgroundColor(0xffffffff);
    button.setTextColor(0xff406599);
    button.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ProjectSettingsActivity.this, ProjectSettingFileManagerActivity.class);
        intent.putExtra("BdpPath", bdpPath);
        startActivity(intent);
      }
    });
  }

  private void addCopySchemaButton() {
    // No session means no scheme to copy, so the button is not created.
    if (miniAppContext == null) {
      return;
    }
    Button button = new Button(this);
    contentLayout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    button.setText(getString(R.string.microapp_m_tip_localtest_copy_schema));
    button.setBackgroundColor(0xffffffff);
    button.setTextColor(0xff406599);
    button.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Any exception while building the scheme or copying is logged and no toast is shown.
        try {
          ClipboardUtil.copy(miniAppContext.getAppInfo().getSchemeInfo().toSchema(), ProjectSettingsActivity.this);
          Toast.makeText(ProjectSettingsActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
          AppBrandLogger.e("ProjectSettingsActivity", e);
        }
      }
    });
  }

  private void addCopyMetaButton() {
    // The button is omitted when there is no session or the session has no meta info at the time
    // the screen is built.
    if (miniAppContext == null || miniAppContext.getAppInfo().getMetaInfo() == null) {
      return;
    }
    Button button = new Button(this);
    contentLayout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    button.setText(getString(R.string.microapp_m_tip_localtest_copy_meta));
    button.setBackgroundColor(0xffffffff);
    button.setTextColor(0xff406599);
    button.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {

        try {
          // Copies the meta object's toString form; a failure here is logged and shows no toast.
          ClipboardUtil.copy(miniAppContext.getAppInfo().getMetaInfo().toString(), ProjectSettingsActivity.this);
          Toast.makeText(ProjectSettingsActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
          AppBrandLogger.e("ProjectSettingsActivity", e);
        }
      }
    });
  }

  private void addJssdkUpgradeSwitch(LayoutInflater inflater) {
    View layoutView = inflater.inflate(R.layout.microapp_m_layout_permmsion_item, contentLayout, false);
    TextView titleTextView = layoutView.findViewById(R.id.microapp_m_name);
    titleTextView.setText(getString(R.string.microapp_m_tip_localtest_jssdk_upgrade_info));

    AppbrandSwitch appbrandSwitch = layoutView.findViewById(R.id.microapp_m_permission_switch);

    appbrandSwitch.setTag(1);
    // The switch starts from the stored flag, so it reflects the current setting each time the
    // screen opens.
    appbrandSwitch.setChecked(BaseBundleSp.isDebugUpgradeEnabled(this));
    appbrandSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is saved before the branch, so both turning on and turning off are persisted.
        BaseBundleSp.setDebugUpgradeEnabled(ProjectSettingsActivity.this, isChecked);
        // Turning on only stores the flag; turning off also removes the stored base bundle files.
        if (isChecked) {
          return;
        }

        // Delete the stored files on a background thread, then report on the UI thread
        TaskExecutor.fromRunnable(new Runnable() {
          @Override
          public void run() {
            // Uses the host application context to locate the base bundle directory, not this
            // activity.
            IOUtils.delete(DisablePageHelper.getBaseBundleDir(BdpManager.getInst().getService(BdpContextService.class).getHostApplication()));
          }
        }).runOn(ThreadPools.longIO()).callbackOn(ThreadPools.ui()).start(new TaskFlow.Callback<Void>() {
          @Override
          public void onSuccess() {
            // The long toast tells the user a restart is needed for the change to apply.
            Toast.makeText(ProjectSettingsActivity.this, R.string.microapp_m_tip_localtest_jssdk_upgrade_restart, Toast.LENGTH_LONG).show();
          }

          // A failed deletion shows nothing to the user.
          @Override
          public void onError(Throwable e) {
          }
        });
      }
    });

    contentLayout.addView(layoutView);
  }

  private void addCopySettingsButton() {
    // Settings are copied only when the screen belongs to a live session.
    if (miniAppContext == null) {
      return;
    }

    Button button = new Button(this);
    contentLayout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    button.setText(getString(R.string.microapp_m_tip_localtest_copy_settings));
    button.setBackgroundColor(0xffffffff);
    button.setTextColor(0xff406599);
    button.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {

        try {
          // When no settings object is returned, nothing is copied and no toast appears.
          JSONObject object = SettingsHelper2.getSettings(ProjectSettingsActivity.this);
          if (object != null) {
            ClipboardUtil.copy(object.toString(), ProjectSettingsActivity.this);
            Toast.makeText(ProjectSettingsActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
          }

        } catch (Throwable e) {
          AppBrandLogger.e("ProjectSettingsActivity", e);
        }
      }
    });
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish so the override applies to this closing transition: no-movement
    // enter animation, shared exit animation.
    overridePendingTransition(R.anim.microapp_i_slide_in_no, AnimationUtils2.getExitAnimation());
  }

  @Override
  public void onBackPressed() {
    // Routes the back key through finish so it uses the same exit animation as the title bar's
    // back action.
    finish();
  }
}
