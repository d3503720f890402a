// Stand-in for TTNet's general service (com.bytedance.ttnet.INetworkApi): downloadFile GETs the path
// under the service's base address with the query and headers given, the body streamed.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    @GET
    Call<TypedInput> downloadFile(@AddCommonParam boolean addCommonParams, @MaxLength int maxLength, @Url String url,
                                  @QueryMap Map<String, String> query, @HeaderList List<Header> headers,
                                  @ExtraInfo Object extraInfo);
}
