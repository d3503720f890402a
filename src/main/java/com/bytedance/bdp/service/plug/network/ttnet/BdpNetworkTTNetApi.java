/*
 * Declares the raw calls of the network library's retrofit, from which the TTNet network service
 * builds its requests. Every method takes its arguments in one order: the response size limit, the
 * address, the query map, the body where the verb has one, the header list, extra information for
 * the request and the common-parameter flag. The annotations bind each argument to that part of
 * the request. Each method returns a Call that sends nothing until it is executed or enqueued.
 */
package com.bytedance.bdp.service.plug.network.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HEAD;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.OPTIONS;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

/**
 * The raw requests that {@link BdpNetworkServiceTTNetImpl} sends: one method a verb, the address
 * relative to the service's base, the query, the body (none for GET and HEAD), the headers and the
 * request's settings; each answers the body unparsed.
 */
public interface BdpNetworkTTNetApi {

    /**
     * Has no body parameter, so a GET request carries none.
     */
    @GET
    Call<TypedInput> getRaw(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queries,
                            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParam);

    /**
     * Same arguments as post; only the verb differs.
     */
    @PUT
    Call<TypedInput> put(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queries, @Body TypedOutput body,
                         @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParam);

    /**
     * Takes a body, unlike getRaw and head, so a DELETE can send one.
     */
    @DELETE
    Call<TypedInput> delete(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queries, @Body TypedOutput body,
                            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParam);

    /**
     * Takes a body, like put, delete and post.
     */
    @OPTIONS
    Call<TypedInput> options(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queries, @Body TypedOutput body,
                             @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParam);

    /**
     * Has no body parameter, like getRaw.
     */
    @HEAD
    Call<TypedInput> head(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queries,
                          @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParam);

    /**
     * The six shared arguments keep their positions here too, with the body between queries and
     * headers.
     */
    @POST
    Call<TypedInput> post(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queries, @Body TypedOutput body,
                          @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParam);
}
