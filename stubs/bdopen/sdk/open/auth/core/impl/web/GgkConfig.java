// Stand-in for the open sign-in SDK's configuration (bdopen.sdk.open.auth.core; not rebuilt): the
// app id that this app is registered under.
package bdopen.sdk.open.auth.core.impl.web;

public class GgkConfig {
    public final String appId;

    public GgkConfig(String appId) {
        this.appId = appId;
    }
}
