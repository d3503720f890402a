// Stand-in for the open sign-in SDK's authorization callback (bdopen.sdk.open.auth.core; a sign-in
// service, not rebuilt): the type that the authorizer hands an answer to.
package bdopen.sdk.open.auth.core.api.handler;

import android.content.Intent;

import openplatform.sdk.auth.core.common.base.model.BaseRequest;
import openplatform.sdk.auth.core.common.base.model.BaseResponse;

public interface AuthCallback {
    void onReq(BaseRequest req);

    void onResp(BaseResponse resp);

    /** The intent carries no answer that the SDK can read. */
    void onErrorIntent(Intent intent);
}
