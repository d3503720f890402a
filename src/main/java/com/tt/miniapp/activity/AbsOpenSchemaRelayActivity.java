/*
 * Base for activities that pass a schema string from their Intent to the host router and report
 * the outcome over IPC. openSchema reads the "schema" extra and asks BdpRouterService to open it,
 * playing an enter animation when the i18n service allows. It then sends a result bundle to the
 * IpcResultHandler carried by the same Intent, or logs when no handler is attached.
 */
package com.tt.miniapp.activity;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.i18n.BdpI18nService;
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService;
import com.welsato.android.h.parent.R;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.ipc.callback.IpcResultHandler;
import com.tt.miniapphost.util.AppBrandLogger2;
import com.tt.miniapphost.util.HostActivityUtils;
import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.miniapphost.view.BaseActivity;

public abstract class AbsOpenSchemaRelayActivity extends BaseActivity {
    /**
     * Returns true only when the router accepted the schema; the caller decides what happens to
     * this activity afterwards.
     */
    protected boolean openSchema() {
        String delegateSchema = getIntent().getStringExtra("schema");
        Uri   uri             = Uri.parse(delegateSchema);
        IpcResultHandler asyncIpcHandler = HostActivityUtils.getIpcResultHandler(getIntent());
        boolean openSchemaSuccess = false;
        int     openSchemaFailType = 0;

        if (BdpManager.getInst().getService(BdpRouterService.class).openSchema(this, delegateSchema)) {
            openSchemaSuccess = true;
            if (BdpManager.getInst().getService(BdpI18nService.class).isEnableOpenSchemaAnimation()) {
                // The new screen animates in while this relay uses the stay-out animation, so it
                // does not visibly leave.
                overridePendingTransition(AnimationUtils2.getEnterAnimation(), R.anim.microapp_i_stay_out);
            }
        } else {
            // Type 1 marks a router refusal; on success the type stays 0 alongside a true result.
            openSchemaFailType = 1;
        }

        if (asyncIpcHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("openSchemaResult", openSchemaSuccess);
            bundle.putInt("openSchemaFailType", openSchemaFailType);
            asyncIpcHandler.sendResult(bundle);
        } else {
            AppBrandLogger2.log("AbsOpenSchemaRelayActivity", "asyncIpcHandler ==null");
        }
        AppBrandLogger.i("AbsOpenSchemaRelayActivity", "openSchema schema:", delegateSchema, "openSchemaSuccess:", openSchemaSuccess);
        return openSchemaSuccess;
    }
}
