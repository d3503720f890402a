// Stand-in for the open sign-in SDK's request from the partner app (openplatform.sdk.auth; not
// rebuilt): no request reaches this app here.
package openplatform.sdk.auth.core.common.base.model;

public class BaseRequest {
}
