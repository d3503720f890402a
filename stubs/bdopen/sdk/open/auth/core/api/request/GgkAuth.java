// Stand-in for the open sign-in SDK's authorization request types (bdopen.sdk.open.auth.core; a
// sign-in service, not rebuilt).
package bdopen.sdk.open.auth.core.api.request;

public class GgkAuth {
    public static class GgkAuthRequest {
        public String scope;
        public String state;
        public int type;
    }
}
