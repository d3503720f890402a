// Stand-in for the open sign-in SDK's answer (openplatform.sdk.auth; not rebuilt): its error code
// (0 when granted) and message.
package openplatform.sdk.auth.core.common.base.model;

public class BaseResponse {
    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
