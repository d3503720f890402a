// Stand-in for the open sign-in SDK's authorization callback (bdopen.sdk.open.auth.core; a sign-in
// service, not rebuilt): the type that the authorizer hands an answer to.
package bdopen.sdk.open.auth.core.api.handler;

public interface AuthCallback {
}
