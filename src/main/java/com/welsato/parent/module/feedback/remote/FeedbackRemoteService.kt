/*
 * Exposes four feedback RPC calls as RxJava Observables: history list, message submission, common
 * FAQ list and FAQ choice marking. Each public function forwards its request to
 * FeedbackServiceApi, obtained through the api getter, and the interface's annotations give each
 * call's HTTP method and path. The init block registers a handler for that interface which sets
 * the base URL to TNC_URI and adds an appkey parameter before each call. Kotlin runs an object's
 * init on first access, so that handler is registered before any wrapper runs.
 */
package com.welsato.parent.module.feedback.remote

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.l
import com.bytedance.rpc.m
import com.bytedance.rpc.a.b_2
import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.annotation.j
import com.bytedance.rpc.serialize.SerializeType
import com.welsato.common.base.NCConfig
import com.welsato.parent.module.feedback.remote.req.CommonFeedbackFaqReq
import com.welsato.parent.module.feedback.remote.req.FeedbackListReq
import com.welsato.parent.module.feedback.remote.req.MarkFeedbackReq
import com.welsato.parent.module.feedback.remote.req.SubmitFeedbackReq
import com.welsato.parent.module.feedback.remote.resp.BasicFeedbackResp
import com.welsato.parent.module.feedback.remote.resp.CommonFeedbackFaqResp
import com.welsato.parent.module.feedback.remote.resp.FeedbackListResp
import io.reactivex.Observable
import java.lang.reflect.Method

object FeedbackRemoteService {

    /**
     * The custom getter has no backing field, so m.a is called again on every access.
     */
    private val api: FeedbackServiceApi
        get() = m.a(FeedbackServiceApi::class.java)

    /**
     * Wrappers always pass a non-null request, although the interface also accepts null.
     */
    fun fetchFeedbackHistory(req: FeedbackListReq): Observable<FeedbackListResp> {
        return api.fetchFeedbackHistory(req)
    }

    fun submitFeedback(req: SubmitFeedbackReq): Observable<BasicFeedbackResp> {
        return api.submitFeedback(req)
    }

    fun fetchCommonFeedbackFaqList(req: CommonFeedbackFaqReq): Observable<CommonFeedbackFaqResp> {
        return api.fetchCommonFeedbackFaqList(req)
    }

    fun markFeedbackFaq(req: MarkFeedbackReq): Observable<BasicFeedbackResp> {
        return api.markFeedbackFaq(req)
    }


    interface FeedbackServiceApi {

        /**
         * The dollar sign is escaped so that Kotlin keeps the literal "$GET" prefix instead of
         * reading it as a string template.
         */
        @RpcOperation("\$GET /feedback/2/list/")
        fun fetchFeedbackHistory(req: FeedbackListReq?): Observable<FeedbackListResp>

        /**
         * Only submitFeedback uses POST and carries the FORM serialize type.
         */
        @j(a = SerializeType.FORM)
        @RpcOperation("\$POST /feedback/1/post_message/")
        fun submitFeedback(req: SubmitFeedbackReq?): Observable<BasicFeedbackResp>

        @RpcOperation("\$GET /feedback/2/common_feedback_list/")
        fun fetchCommonFeedbackFaqList(req: CommonFeedbackFaqReq?): Observable<CommonFeedbackFaqResp>

        @RpcOperation("\$GET /feedback/2/faq_choice/")
        fun markFeedbackFaq(req: MarkFeedbackReq?): Observable<BasicFeedbackResp>
    }

    init {
        // Sends every FeedbackServiceApi call to the feedback host, tagged with the app key.
        m.a(object : b_2 {
            // The appkey value is APP_NAME plus "-android"; for example, "parent" gives
            // "parent-android".
            override fun preHandle(interfaceClass: Class<*>, targetMethod: Method, args: Array<out Any>, builder: l, tag: String): Boolean {
                builder.setBaseUrl(TNC_URI)
                builder.addParam("appkey", NCConfig.APP_NAME + "-android")
                return true
            }

            override fun postHandle(interfaceClass: Class<*>, targetMethod: Method, result: Any?, callback: ThreadLocal<*>, headers: Map<String, String>, strategy: String): Boolean {
                return true
            }

            override fun exceptionHandle(interfaceClass: Class<*>, targetMethod: Method, exception: RpcException, strategy: String) {
            }
        }, FeedbackServiceApi::class.java)
    }
}
