// Stand-in for the open sign-in SDK's entry listener (bdopen.sdk.open.auth.core; not rebuilt).
package bdopen.sdk.open.auth.core.api.request;

public interface GgkAuthListener {
}
