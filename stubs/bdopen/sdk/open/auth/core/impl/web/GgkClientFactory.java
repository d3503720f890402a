// Stand-in for the open sign-in SDK's client factory (bdopen.sdk.open.auth.core; not rebuilt).
package bdopen.sdk.open.auth.core.impl.web;

import android.content.Context;

import bdopen.sdk.open.auth.core.impl.client.GgkAuthClient;

public class GgkClientFactory {
    public static GgkAuthClient create(Context context, GgkConfig config) {
        return new GgkAuthClient(context, config);
    }
}
