/*
 * Declares a generic HTTP client interface whose calls take a full URL per call rather than fixed
 * paths, along with a header list, an AddCommonParam flag and a leading int bound with MaxLength.
 * get, postData and postForm return the body as a String. postForm sends the map as a URL-encoded
 * form with encode = true.
 */
package com.welsato.common.base;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

public interface ICommonApiWrapper {

  @GET
  Call<String> get(
      @MaxLength int defaultTimeout,
      @Url String url,
      @HeaderList List<Header> headers,
      @AddCommonParam boolean addCommon
  );

  @POST
  Call<String> postData(
      @MaxLength int defaultTimeout,
      @Url String url,
      @Body TypedOutput content,
      @HeaderList List<Header> headers,
      @AddCommonParam boolean addCommon
  );

  @FormUrlEncoded
  @POST
  Call<String> postForm(
      @MaxLength int defaultTimeout,
      @Url String url,
      @FieldMap(encode = true) Map<String, String> params,
      @HeaderList List<Header> headers,
      @AddCommonParam boolean addCommon
  );

  /**
   * Sends the same request as postData, but returns the body as a TypedInput for the caller to
   * read instead of a String.
   */
  @POST
  Call<TypedInput> postDataStream(
      @MaxLength int defaultTimeout,
      @Url String url,
      @Body TypedOutput content,
      @HeaderList List<Header> headers,
      @AddCommonParam boolean addCommon
  );

}
