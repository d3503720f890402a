package com.welsato.parent.module.basebiz.upload.config;

import com.welsato.common.net.ttnet.BoeInterceptor;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.solution.proto.Pb_Solution_Service;

import io.reactivex.Observable;

/**
 * One upload business: the uploader's domain and key, the keys under which its token and the
 * token's time are cached, and the business type that the upload token is asked for.
 */
public class UploadConfig {
    private final PB_Auth.AuthBizType bizType;
    private final String host;
    private final String accessKey;
    private final String tosTokenKey;
    private final String timeKey;

    public UploadConfig(PB_Auth.AuthBizType bizType, String host, String accessKey,
                        String tosTokenKey, String timeKey) {
        this.bizType = bizType;
        this.host = host;
        this.accessKey = accessKey;
        this.tosTokenKey = tosTokenKey;
        this.timeKey = timeKey;
    }

    public String getHost() {
        return host;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getTosTokenKey() {
        return tosTokenKey;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public boolean isBoeEnv() {
        return BoeInterceptor.Companion.getInst().isBoe();
    }

    /** Asks the server for an upload token of this business. */
    public Observable<PB_Auth.CommonAuthResp> requestUploadAuth() {
        PB_Auth.CommonAuthReq request = new PB_Auth.CommonAuthReq();
        request.bizType = bizType.getValue();
        return Pb_Solution_Service.commonUploadAuthRxJava(request);
    }
}
