// Stand-in for the open sign-in SDK's authorization answer (openplatform.sdk.auth; not rebuilt):
// the code that the user granted, the request's state and the permissions granted.
package openplatform.sdk.auth.core.common.base.model;

public class Authorization {
    public static class Response extends BaseResponse {
        public String authCode;
        public String state;
        public String grantedPermissions;
    }
}
