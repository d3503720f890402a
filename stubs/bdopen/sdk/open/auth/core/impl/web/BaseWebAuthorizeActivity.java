// Stand-in for the open sign-in SDK's web authorization screen (bdopen.sdk.open.auth.core; a
// sign-in service, not rebuilt): it shows the subclass's header and loading views and ends with a
// code; no authorization page is loaded.
package bdopen.sdk.open.auth.core.impl.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bdopen.sdk.open.auth.core.api.handler.AuthCallback;
import bdopen.sdk.open.auth.core.api.request.GgkAuth;
import bdopen.sdk.open.auth.core.api.request.GgkAuthListener;

public abstract class BaseWebAuthorizeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isAvailable()) {
            finishWithCode(-1);
            return;
        }
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        View header = createHeaderView(container);
        if (header != null) {
            container.addView(header);
        }
        View loading = createLoadingView(container);
        if (loading != null) {
            container.addView(loading);
        }
        setContentView(container);
    }

    protected void finishWithCode(int code) {
        setResult(code);
        finish();
    }

    protected abstract boolean isAvailable();

    protected abstract boolean handleIntent(Intent intent, AuthCallback callback);

    protected abstract void authorizeWithEntry(GgkAuth.GgkAuthRequest request, GgkAuthListener listener);

    protected abstract String getHost();

    protected abstract String getAuthPath();

    protected abstract String getApiHost();

    protected abstract View createLoadingView(ViewGroup container);

    protected abstract View createHeaderView(ViewGroup container);
}
