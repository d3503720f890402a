// Stand-in for the open sign-in SDK's answer handler under its other naming (openplatform.sdk.auth;
// a sign-in service, not rebuilt): the callback that the authorizer hands an answer to.
package openplatform.sdk.auth.core.common.base.handler;

import bdopen.sdk.open.auth.core.api.handler.AuthCallback;

public interface AuthEventHandler extends AuthCallback {
}
