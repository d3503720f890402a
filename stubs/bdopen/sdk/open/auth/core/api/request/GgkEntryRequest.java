// Stand-in for the open sign-in SDK's request through the partner app's entry (bdopen.sdk.open.auth.core; not rebuilt).
package bdopen.sdk.open.auth.core.api.request;

public class GgkEntryRequest extends GgkAuth.GgkAuthRequest {
}
