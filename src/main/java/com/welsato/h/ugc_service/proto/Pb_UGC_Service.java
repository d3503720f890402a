/*
 * Client-side bindings that send typed request messages as RPC calls covering user posts,
 * comments, replies, likes, follows, goal programs, courses, exam reviews, music, privacy settings
 * and reports. Each public static method first asks PatchProxy, through the shared
 * changeQuickRedirect field, whether a patch handles the call, and stops with the patch's result
 * if so. Otherwise it gets an implementation of the private UgcServiceApi interface from getApi
 * and forwards the request unchanged. Methods come in pairs: one returns an RxJava Observable, the
 * other takes an RpcCallback and returns nothing, and both reach the same annotated operation.
 */
package com.welsato.h.ugc_service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcFlag;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.RpcProxy;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.feedback.proto.PB_Feedback;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.music.proto.PB_music;
import com.welsato.h.privacy.proto.PB_Privacy;
import com.welsato.h.report.proto.PB_REPORT;
import com.welsato.h.ugc.proto.PB_Ugc;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

/**
 * Holds only static members, so callers never create an instance. The private nested interface
 * keeps the annotated RPC signatures out of the public surface, while getApiClass still exposes
 * its Class object. No public method here checks its request for null or for missing fields, and
 * none retries; whatever the caller builds is passed straight to the hook and then to the proxy.
 */
public final class Pb_UGC_Service {
  // Hotfix hook: when a patch supports a call, the patch's result is used instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Gives outside code the Class of the private interface, so it can be handled reflectively even
   * though the type cannot be named outside this class. It builds no proxy and is not routed
   * through the patch hook.
   */
  public static Class<?> getApiClass() {
    return UgcServiceApi.class;
  }

  /**
   * Resolves the object that every wrapper below forwards to. The hook is asked first, with an
   * empty argument array because this method has no parameters. Only if it declines does
   * RpcProxy.create build an implementation from the annotated interface. Nothing is cached, so
   * each wrapper call runs this lookup again.
   */
  private static UgcServiceApi getApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9007);
    if (result.isSupported) {
      // A patch result that is not a UgcServiceApi makes this cast throw ClassCastException before
      // any request leaves the client.
      return (UgcServiceApi) result.result;
    }
    // RpcProxy.create receives only the interface's Class, so the per-method paths and
    // serialization settings available to it here are the ones declared in the annotations further
    // down; a path change is made there, not in this method.
    return RpcProxy.create(UgcServiceApi.class);
  }

  /**
   * Rx form of the upload-auth call. Trace with no patch installed: PatchProxy.proxy receives the
   * array {req} and reports isSupported as false, getApi() builds the proxy, and uploadAuthRx(req)
   * supplies the Observable returned to the caller.
   */
  public static Observable<PB_Auth.AuthResp> uploadAuthRxJava(PB_Auth.AuthReq req){
    // The arguments are packed into the array in parameter order, and that array is all the patch
    // sees of the call, so the array has to change whenever the parameter list does.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9099);
    if (result.isSupported) {
      // This is a raw cast. A patch result of another class fails here with ClassCastException,
      // while an Observable of the wrong element type only fails later, in the subscriber.
      return (Observable) result.result;
    }
    return getApi().uploadAuthRx(req);
  }

  /**
   * Callback form of the upload-auth call. It reaches the same operation as the Rx form, through
   * an interface method whose name carries a 2 suffix.
   */
  public static void uploadAuthAsync(PB_Auth.AuthReq req,
      RpcCallback<PB_Auth.AuthResp> callback){
    // When the hook reports support, the method ends here. The API proxy is never built, and this
    // code never calls the callback; the patch sees the callback only as the second element of the
    // argument array.
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8944).isSupported) {
      return;
    }
    // The callback is passed through untouched, and this class never invokes it, so delivery of
    // the response or the error is left entirely to the object that getApi returned.
    getApi().uploadAuthAsync2(req,callback);
  }

  /**
   * Sends a PB_Feedback error report. Its interface operation sits under a learning path segment
   * rather than the ugc one, next to the bishen_article list, submit and correction calls.
   */
  public static Observable<PB_Feedback.ErrorReportResp> articleReportFeedbackRxJava(
      PB_Feedback.ErrorReportReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8975);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().articleReportFeedbackRx(req);
  }

  /**
   * Callback form. It carries the same operation string as the Rx form, so both forms hit one
   * endpoint.
   */
  public static void articleReportFeedbackAsync(PB_Feedback.ErrorReportReq req,
      RpcCallback<PB_Feedback.ErrorReportResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9019).isSupported) {
      return;
    }
    getApi().articleReportFeedbackAsync2(req,callback);
  }

  /**
   * The public name differs from the interface method it calls, checkFollowExistedRx. Search by
   * the interface name when tracing this operation into the annotations.
   */
  public static Observable<PB_Follow.CheckFollowExistedResp> ugcCheckFollowRelationRxJava(
      PB_Follow.CheckFollowExistedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9067);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().checkFollowExistedRx(req);
  }

  /**
   * Calls checkFollowExistedAsync, one of the interface's callback methods whose name has no 2
   * suffix.
   */
  public static void ugcCheckFollowRelationAsync(PB_Follow.CheckFollowExistedReq req,
      RpcCallback<PB_Follow.CheckFollowExistedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9085).isSupported) {
      return;
    }
    getApi().checkFollowExistedAsync(req,callback);
  }

  /**
   * Rx follow request. Calling it twice sends two requests, because this code keeps no record of
   * earlier follows and does no deduplication.
   */
  public static Observable<PB_Follow.FollowResp> ugcFollowRxJava(PB_Follow.FollowReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9112);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().followRx(req);
  }

  /**
   * Callback form of follow, bound through the interface method followAsync.
   */
  public static void ugcFollowAsync(PB_Follow.FollowReq req,
      RpcCallback<PB_Follow.FollowResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8945).isSupported) {
      return;
    }
    getApi().followAsync(req,callback);
  }

  /**
   * Uses the same GetFollowListReq and GetFollowListResp types as ugcGetFollowingListRxJava. Only
   * the interface method, and so the operation, differs, which means swapping the two wrappers
   * still compiles but queries the other list.
   */
  public static Observable<PB_Follow.GetFollowListResp> ugcGetFollowerListRxJava(
      PB_Follow.GetFollowListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8980);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getFollowerRx(req);
  }

  /**
   * Callback form through getFollowerAsync. The following-list pair further down uses the same
   * types on another operation.
   */
  public static void ugcGetFollowerListAsync(PB_Follow.GetFollowListReq req,
      RpcCallback<PB_Follow.GetFollowListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9078).isSupported) {
      return;
    }
    getApi().getFollowerAsync(req,callback);
  }

  /**
   * Differs from ugcGetFollowerListRxJava in both its message types and its operation, which the
   * interface binds under a message path segment rather than the relation one.
   */
  public static Observable<PB_Follow.GetMessageFollowListResp> messageGetFollowerListRxJava(
      PB_Follow.GetMessageFollowListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9092);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getMessageFollowerRx(req);
  }

  /**
   * Callback form that delivers a GetMessageFollowListResp.
   */
  public static void messageGetFollowerListAsync(PB_Follow.GetMessageFollowListReq req,
      RpcCallback<PB_Follow.GetMessageFollowListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9037).isSupported) {
      return;
    }
    getApi().getMessageFollowerAsync(req,callback);
  }

  /**
   * Maps to relationCountRx. The wrapper name says follow count, while the interface method and
   * the message types say relation count.
   */
  public static Observable<PB_Follow.RelationCountResp> ugcGetFollowCountRxJava(
      PB_Follow.RelationCountReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8994);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().relationCountRx(req);
  }

  /**
   * Callback form of the relation-count call, through relationCountAsync.
   */
  public static void ugcGetFollowCountAsync(PB_Follow.RelationCountReq req,
      RpcCallback<PB_Follow.RelationCountResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8967).isSupported) {
      return;
    }
    getApi().relationCountAsync(req,callback);
  }

  /**
   * Counterpart of ugcFollowRxJava, with its own UnFollowReq type and its own operation rather
   * than a variant of the follow operation.
   */
  public static Observable<PB_Follow.UnFollowResp> ugcUnFollowRxJava(PB_Follow.UnFollowReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9016);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().unFollowRx(req);
  }

  /**
   * Callback form of unfollow, through unFollowAsync.
   */
  public static void ugcUnFollowAsync(PB_Follow.UnFollowReq req,
      RpcCallback<PB_Follow.UnFollowResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8971).isSupported) {
      return;
    }
    getApi().unFollowAsync(req,callback);
  }

  /**
   * Calls updateCursorRx, whose operation sits under the same message segment as the message
   * follower list, not under the relation segment.
   */
  public static Observable<PB_Follow.UpdateCursorResp> followListUpdateCursorRxJava(
      PB_Follow.UpdateCursorReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9009);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().updateCursorRx(req);
  }

  /**
   * Callback form of the cursor update. Its interface method updateCursorAsync has no 2 suffix.
   */
  public static void followListUpdateCursorAsync(PB_Follow.UpdateCursorReq req,
      RpcCallback<PB_Follow.UpdateCursorResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9015).isSupported) {
      return;
    }
    getApi().updateCursorAsync(req,callback);
  }

  /**
   * First of three PB_music pairs. It maps to getRecommendCollectionSongsRx, whose operation is
   * under a recommend segment.
   */
  public static Observable<PB_music.GetRecommendCollectionSongsResp> getMusicRecommendCollectionSongsRxJava(
      PB_music.GetRecommendCollectionSongsReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8962);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getRecommendCollectionSongsRx(req);
  }

  /**
   * Callback form. Its interface method getRecommendCollectionSongsAsync lacks the 2 suffix that
   * the other two music callbacks have.
   */
  public static void getMusicRecommendCollectionSongsAsync(
      PB_music.GetRecommendCollectionSongsReq req,
      RpcCallback<PB_music.GetRecommendCollectionSongsResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8961).isSupported) {
      return;
    }
    getApi().getRecommendCollectionSongsAsync(req,callback);
  }

  /**
   * Requests the songs of a music collection through getMusicCollectionSongsRx.
   */
  public static Observable<PB_music.GetMusicCollectionSongsResp> getMusicCollectionSongsRxJava(
      PB_music.GetMusicCollectionSongsReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9060);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getMusicCollectionSongsRx(req);
  }

  /**
   * Callback form, through getMusicCollectionSongsAsync2.
   */
  public static void getMusicCollectionSongsAsync(PB_music.GetMusicCollectionSongsReq req,
      RpcCallback<PB_music.GetMusicCollectionSongsResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9043).isSupported) {
      return;
    }
    getApi().getMusicCollectionSongsAsync2(req,callback);
  }

  /**
   * Collection lookup. The wrapper and interface names keep the m prefix of the
   * MGetMusicCollection message types.
   */
  public static Observable<PB_music.MGetMusicCollectionResp> mGetMusicCollectionRxJava(
      PB_music.MGetMusicCollectionReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9055);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().mGetMusicCollectionRx(req);
  }

  /**
   * Callback form of the collection lookup, through mGetMusicCollectionAsync2.
   */
  public static void mGetMusicCollectionAsync(PB_music.MGetMusicCollectionReq req,
      RpcCallback<PB_music.MGetMusicCollectionResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9040).isSupported) {
      return;
    }
    getApi().mGetMusicCollectionAsync2(req,callback);
  }

  /**
   * Named load here but get in the interface (getUserPrivacySettingRx). Its operation is the load
   * half of the privacy settings pair.
   */
  public static Observable<PB_Privacy.GetUserPrivacySettingResp> loadUserPrivacySettingRxJava(
      PB_Privacy.GetUserPrivacySettingReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8979);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getUserPrivacySettingRx(req);
  }

  /**
   * Callback form, through getUserPrivacySettingAsync, which has no 2 suffix.
   */
  public static void loadUserPrivacySettingAsync(PB_Privacy.GetUserPrivacySettingReq req,
      RpcCallback<PB_Privacy.GetUserPrivacySettingResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8957).isSupported) {
      return;
    }
    getApi().getUserPrivacySettingAsync(req,callback);
  }

  /**
   * Write half of the privacy settings pair. A load issued after a save is a separate, independent
   * request; this class enforces no ordering between the two.
   */
  public static Observable<PB_Privacy.SaveUserPrivacySettingResp> saveUserPrivacySettingRxJava(
      PB_Privacy.SaveUserPrivacySettingReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9089);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().saveUserPrivacySettingRx(req);
  }

  /**
   * Callback form of the privacy save, through saveUserPrivacySettingAsync2.
   */
  public static void saveUserPrivacySettingAsync(PB_Privacy.SaveUserPrivacySettingReq req,
      RpcCallback<PB_Privacy.SaveUserPrivacySettingResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9075).isSupported) {
      return;
    }
    getApi().saveUserPrivacySettingAsync2(req,callback);
  }

  /**
   * Reports a comment using PB_REPORT types. The PB_Ugc comment and item calls elsewhere in this
   * class use other operations and cannot take this request.
   */
  public static Observable<PB_REPORT.PostCommentReportResp> postCommentReportRxJava(
      PB_REPORT.PostCommentReportReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9024);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().postCommentReportRx(req);
  }

  /**
   * Callback form of the comment report.
   */
  public static void postCommentReportAsync(PB_REPORT.PostCommentReportReq req,
      RpcCallback<PB_REPORT.PostCommentReportResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9057).isSupported) {
      return;
    }
    getApi().postCommentReportAsync2(req,callback);
  }

  /**
   * Also reports user content, but through PB_REPORT.PostUgcReportReq and an operation under a
   * report segment. It and ugcItemReportRxJava take different request types, so they are not
   * interchangeable.
   */
  public static Observable<PB_REPORT.PostUgcReportResp> postUgcReportRxJava(
      PB_REPORT.PostUgcReportReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9091);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().postUgcReportRx(req);
  }

  /**
   * Callback form of the PB_REPORT content report.
   */
  public static void postUgcReportAsync(PB_REPORT.PostUgcReportReq req,
      RpcCallback<PB_REPORT.PostUgcReportResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9046).isSupported) {
      return;
    }
    getApi().postUgcReportAsync2(req,callback);
  }

  /**
   * One request carries the whole image batch, so a single call reaches the operation once no
   * matter how many images the request lists.
   */
  public static Observable<PB_Ugc.BatchImageSmartCutResp> batchImageSmartCutRxJava(
      PB_Ugc.BatchImageSmartCutReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9052);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().batchImageSmartCutRx(req);
  }

  /**
   * Callback form of the batch image call. The callback fires for the batch as a whole, not per
   * image, since only one request is made.
   */
  public static void batchImageSmartCutAsync(PB_Ugc.BatchImageSmartCutReq req,
      RpcCallback<PB_Ugc.BatchImageSmartCutResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8987).isSupported) {
      return;
    }
    getApi().batchImageSmartCutAsync2(req,callback);
  }

  /**
   * Item count through countUserItemRx. It is distinct from userPostUgcCountRxJava, which has its
   * own types and an operation under the goal-program segment.
   */
  public static Observable<PB_Ugc.CountUserItemResp> countUserItemRxJava(
      PB_Ugc.CountUserItemReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9106);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().countUserItemRx(req);
  }

  /**
   * Callback form of the item count.
   */
  public static void countUserItemAsync(PB_Ugc.CountUserItemReq req,
      RpcCallback<PB_Ugc.CountUserItemResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8976).isSupported) {
      return;
    }
    getApi().countUserItemAsync2(req,callback);
  }

  /**
   * First of the exam-review group. Like the other exam calls, its operation sits under a course
   * path rather than a ugc one.
   */
  public static Observable<PB_Ugc.ExamFeedBackResp> examFeedBackRxJava(
      PB_Ugc.ExamFeedBackReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8969);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().examFeedBackRx(req);
  }

  /**
   * Callback form of the exam feedback call.
   */
  public static void examFeedBackAsync(PB_Ugc.ExamFeedBackReq req,
      RpcCallback<PB_Ugc.ExamFeedBackResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9107).isSupported) {
      return;
    }
    getApi().examFeedBackAsync2(req,callback);
  }

  /**
   * Fetches review papers through getUserExamReviewPapersRx, under the course exam review segment.
   */
  public static Observable<PB_Ugc.GetUserExamReviewPapersResp> getUserExamReviewPapersRxJava(
      PB_Ugc.GetUserExamReviewPapersReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9029);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getUserExamReviewPapersRx(req);
  }

  /**
   * Callback form of the review-papers call.
   */
  public static void getUserExamReviewPapersAsync(PB_Ugc.GetUserExamReviewPapersReq req,
      RpcCallback<PB_Ugc.GetUserExamReviewPapersResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9054).isSupported) {
      return;
    }
    getApi().getUserExamReviewPapersAsync2(req,callback);
  }

  /**
   * Review detail through getUserExamReviewRx. It has separate request and response types from the
   * papers and status calls.
   */
  public static Observable<PB_Ugc.GetUserExamReviewResp> getUserExamReviewRxJava(
      PB_Ugc.GetUserExamReviewReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9041);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getUserExamReviewRx(req);
  }

  /**
   * Callback form of the review-detail call.
   */
  public static void getUserExamReviewAsync(PB_Ugc.GetUserExamReviewReq req,
      RpcCallback<PB_Ugc.GetUserExamReviewResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9026).isSupported) {
      return;
    }
    getApi().getUserExamReviewAsync2(req,callback);
  }

  /**
   * Review status through getUserExamReviewStatusRx, the third operation of the exam review
   * segment.
   */
  public static Observable<PB_Ugc.GetUserExamReviewStatusResp> getUserExamReviewStatusRxJava(
      PB_Ugc.GetUserExamReviewStatusReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8972);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getUserExamReviewStatusRx(req);
  }

  /**
   * Callback form of the review-status call.
   */
  public static void getUserExamReviewStatusAsync(PB_Ugc.GetUserExamReviewStatusReq req,
      RpcCallback<PB_Ugc.GetUserExamReviewStatusResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8985).isSupported) {
      return;
    }
    getApi().getUserExamReviewStatusAsync2(req,callback);
  }

  /**
   * Home page program list. It uses its own HomePageProgramList types, not the feed types shared
   * by the six feed wrappers.
   */
  public static Observable<PB_Ugc.HomePageProgramListResp> homePageProgramListRxJava(
      PB_Ugc.HomePageProgramListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9070);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().homePageProgramListRx(req);
  }

  /**
   * Callback form of the home page program list.
   */
  public static void homePageProgramListAsync(PB_Ugc.HomePageProgramListReq req,
      RpcCallback<PB_Ugc.HomePageProgramListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8988).isSupported) {
      return;
    }
    getApi().homePageProgramListAsync2(req,callback);
  }

  /**
   * Version 1 of the goal program detail. loadGoalProgramDetailV2RxJava takes and returns the same
   * types but targets the v2 operation, so switching between the two needs no change to the
   * caller's types.
   */
  public static Observable<PB_Ugc.LoadGoalProgramDetailResp> loadGoalProgramDetailRxJava(
      PB_Ugc.LoadGoalProgramDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9025);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().loadGoalProgramDetailRx(req);
  }

  /**
   * Callback form of the version 1 goal program detail.
   */
  public static void loadGoalProgramDetailAsync(PB_Ugc.LoadGoalProgramDetailReq req,
      RpcCallback<PB_Ugc.LoadGoalProgramDetailResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9044).isSupported) {
      return;
    }
    getApi().loadGoalProgramDetailAsync2(req,callback);
  }

  /**
   * Despite the ugc in its name, this call's operation sits under the client path prefix, not the
   * ugc segment.
   */
  public static Observable<PB_Ugc.LoadUgcUserInfoResp> loadUgcUserInfoRxJava(
      PB_Ugc.LoadUgcUserInfoReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9071);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().loadUgcUserInfoRx(req);
  }

  /**
   * Callback form of the user-info load.
   */
  public static void loadUgcUserInfoAsync(PB_Ugc.LoadUgcUserInfoReq req,
      RpcCallback<PB_Ugc.LoadUgcUserInfoResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9084).isSupported) {
      return;
    }
    getApi().loadUgcUserInfoAsync2(req,callback);
  }

  /**
   * Version 1 returns LoadUserGoalProgramDetailResp. The V2 wrapper takes the same request but
   * returns LoadUserGoalProgramDetailRespV2, so switching changes the response type the caller
   * must handle.
   */
  public static Observable<PB_Ugc.LoadUserGoalProgramDetailResp> loadUserGoalProgramDetailRxJava(
      PB_Ugc.LoadUserGoalProgramDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9012);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().loadUserGoalProgramDetailRx(req);
  }

  /**
   * Callback form of the version 1 user goal program detail.
   */
  public static void loadUserGoalProgramDetailAsync(PB_Ugc.LoadUserGoalProgramDetailReq req,
      RpcCallback<PB_Ugc.LoadUserGoalProgramDetailResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9101).isSupported) {
      return;
    }
    getApi().loadUserGoalProgramDetailAsync2(req,callback);
  }

  /**
   * Marks a personal feed item. Its operation is under the personal feed segment that
   * ugcPersonalFeedRxJava also uses.
   */
  public static Observable<PB_Ugc.MarkUgcPersonalFeedItemResp> markUgcPersonalFeedItemRxJava(
      PB_Ugc.MarkUgcPersonalFeedItemReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8999);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().markUgcPersonalFeedItemRx(req);
  }

  /**
   * Callback form of the feed-item mark.
   */
  public static void markUgcPersonalFeedItemAsync(PB_Ugc.MarkUgcPersonalFeedItemReq req,
      RpcCallback<PB_Ugc.MarkUgcPersonalFeedItemResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9110).isSupported) {
      return;
    }
    getApi().markUgcPersonalFeedItemAsync2(req,callback);
  }

  /**
   * Shares ModifyUgcItemStatusReq and its response with modifyUgcItemStatusRxJava. The operation
   * differs by a child segment, so the wrapper chosen, not the request type, selects the endpoint.
   */
  public static Observable<PB_Ugc.ModifyUgcItemStatusResp> modifyChildUgcItemStatusRxJava(
      PB_Ugc.ModifyUgcItemStatusReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9116);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().modifyChildUgcItemStatusRx(req);
  }

  /**
   * Callback form of the child status change, through modifyChildUgcItemStatusAsync2.
   */
  public static void modifyChildUgcItemStatusAsync(PB_Ugc.ModifyUgcItemStatusReq req,
      RpcCallback<PB_Ugc.ModifyUgcItemStatusResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8960).isSupported) {
      return;
    }
    getApi().modifyChildUgcItemStatusAsync2(req,callback);
  }

  /**
   * Program list filtered with a tag. It is separate from programTagListRxJava, which has its own
   * types and operation.
   */
  public static Observable<PB_Ugc.ProgramListWithTagResp> programListWithTagRxJava(
      PB_Ugc.ProgramListWithTagReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9082);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().programListWithTagRx(req);
  }

  /**
   * Callback form of the tagged program list.
   */
  public static void programListWithTagAsync(PB_Ugc.ProgramListWithTagReq req,
      RpcCallback<PB_Ugc.ProgramListWithTagResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9074).isSupported) {
      return;
    }
    getApi().programListWithTagAsync2(req,callback);
  }

  /**
   * Tag list under the goal program segment, through programTagListRx.
   */
  public static Observable<PB_Ugc.ProgramTagListResp> programTagListRxJava(
      PB_Ugc.ProgramTagListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9111);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().programTagListRx(req);
  }

  /**
   * Callback form of the tag list.
   */
  public static void programTagListAsync(PB_Ugc.ProgramTagListReq req,
      RpcCallback<PB_Ugc.ProgramTagListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9063).isSupported) {
      return;
    }
    getApi().programTagListAsync2(req,callback);
  }

  /**
   * Takes QuitGoalProgramReq, while the wrapper and interface names drop Goal from the name.
   */
  public static Observable<PB_Ugc.QuitGoalProgramResp> quitProgramRxJava(
      PB_Ugc.QuitGoalProgramReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9096);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().quitProgramRx(req);
  }

  /**
   * Callback form of quitting a program.
   */
  public static void quitProgramAsync(PB_Ugc.QuitGoalProgramReq req,
      RpcCallback<PB_Ugc.QuitGoalProgramResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8958).isSupported) {
      return;
    }
    getApi().quitProgramAsync2(req,callback);
  }

  /**
   * Registers for a goal program. The related scan calls further down read registrations back
   * through separate operations.
   */
  public static Observable<PB_Ugc.RegisterGoalProgramResp> registerGoalProgramRxJava(
      PB_Ugc.RegisterGoalProgramReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8953);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().registerGoalProgramRx(req);
  }

  /**
   * Callback form of the registration.
   */
  public static void registerGoalProgramAsync(PB_Ugc.RegisterGoalProgramReq req,
      RpcCallback<PB_Ugc.RegisterGoalProgramResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9008).isSupported) {
      return;
    }
    getApi().registerGoalProgramAsync2(req,callback);
  }

  /**
   * Related courses under the course path, through relatedCourseRx.
   */
  public static Observable<PB_Ugc.RelatedCourseResp> relatedCourseRxJava(
      PB_Ugc.RelatedCourseReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9058);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().relatedCourseRx(req);
  }

  /**
   * Callback form of the related-course call.
   */
  public static void relatedCourseAsync(PB_Ugc.RelatedCourseReq req,
      RpcCallback<PB_Ugc.RelatedCourseResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9031).isSupported) {
      return;
    }
    getApi().relatedCourseAsync2(req,callback);
  }

  /**
   * Exposure report. Each call sends one request, so reporting the same course again sends another
   * report; nothing here suppresses repeats.
   */
  public static Observable<PB_Ugc.ReportVideoCourseExposureResp> reportVideoCourseExposureRxJava(
      PB_Ugc.ReportVideoCourseExposureReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9083);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().reportVideoCourseExposureRx(req);
  }

  /**
   * Callback form of the exposure report.
   */
  public static void reportVideoCourseExposureAsync(PB_Ugc.ReportVideoCourseExposureReq req,
      RpcCallback<PB_Ugc.ReportVideoCourseExposureResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9027).isSupported) {
      return;
    }
    getApi().reportVideoCourseExposureAsync2(req,callback);
  }

  /**
   * Lists entries under the learning path segment, beside the submitBishenArticle and
   * setCorrectionResult operations.
   */
  public static Observable<PB_Ugc.ScanBishenArticleListResp> scanBishenArticleListRxJava(
      PB_Ugc.ScanBishenArticleListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8968);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().scanBishenArticleListRx(req);
  }

  /**
   * Callback form of the article list.
   */
  public static void scanBishenArticleListAsync(PB_Ugc.ScanBishenArticleListReq req,
      RpcCallback<PB_Ugc.ScanBishenArticleListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8959).isSupported) {
      return;
    }
    getApi().scanBishenArticleListAsync2(req,callback);
  }

  /**
   * Version 1 scan. scanGoalProgramV2RxJava sends the same ScanGoalProgramReq but expects
   * ScanGoalProgramRespV2, so the response type tells the two apart.
   */
  public static Observable<PB_Ugc.ScanGoalProgramResp> scanGoalProgramRxJava(
      PB_Ugc.ScanGoalProgramReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9064);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().scanGoalProgramRx(req);
  }

  /**
   * Callback form of the version 1 scan.
   */
  public static void scanGoalProgramAsync(PB_Ugc.ScanGoalProgramReq req,
      RpcCallback<PB_Ugc.ScanGoalProgramResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8947).isSupported) {
      return;
    }
    getApi().scanGoalProgramAsync2(req,callback);
  }

  /**
   * Version 1 registered-program scan. Its V2 wrapper reuses ScanRegisterGoalProgramReq and
   * returns ScanRegisterGoalProgramRespV2.
   */
  public static Observable<PB_Ugc.ScanRegisterGoalProgramResp> scanRegisterGoalProgramRxJava(
      PB_Ugc.ScanRegisterGoalProgramReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8955);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().scanRegisterGoalProgramRx(req);
  }

  /**
   * Callback form of the version 1 registered-program scan.
   */
  public static void scanRegisterGoalProgramAsync(PB_Ugc.ScanRegisterGoalProgramReq req,
      RpcCallback<PB_Ugc.ScanRegisterGoalProgramResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9017).isSupported) {
      return;
    }
    getApi().scanRegisterGoalProgramAsync2(req,callback);
  }

  /**
   * Posts a correction result under the learning path's correction segment.
   */
  public static Observable<PB_Ugc.SetCorrectionResultResp> setCorrectionResultRxJava(
      PB_Ugc.SetCorrectionResultReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8950);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().setCorrectionResultRx(req);
  }

  /**
   * Callback form of the correction result.
   */
  public static void setCorrectionResultAsync(PB_Ugc.SetCorrectionResultReq req,
      RpcCallback<PB_Ugc.SetCorrectionResultResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8956).isSupported) {
      return;
    }
    getApi().setCorrectionResultAsync2(req,callback);
  }

  /**
   * Submits an article under the learning path. The list call above reads through a separate
   * operation.
   */
  public static Observable<PB_Ugc.SubmitBishenArticleResp> submitBishenArticleRxJava(
      PB_Ugc.SubmitBishenArticleReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9004);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().submitBishenArticleRx(req);
  }

  /**
   * Callback form of the article submit.
   */
  public static void submitBishenArticleAsync(PB_Ugc.SubmitBishenArticleReq req,
      RpcCallback<PB_Ugc.SubmitBishenArticleResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9104).isSupported) {
      return;
    }
    getApi().submitBishenArticleAsync2(req,callback);
  }

  /**
   * Shares UgcCommentDeleteReq and its response with a counterpart further down whose operation
   * sits under the client path prefix; the wrapper chosen decides which operation receives the
   * request.
   */
  public static Observable<PB_Ugc.UgcCommentDeleteResp> ugcCommentDeleteRxJava(
      PB_Ugc.UgcCommentDeleteReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8986);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcCommentDeleteRx(req);
  }

  /**
   * Callback form of the comment delete.
   */
  public static void ugcCommentDeleteAsync(PB_Ugc.UgcCommentDeleteReq req,
      RpcCallback<PB_Ugc.UgcCommentDeleteResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9018).isSupported) {
      return;
    }
    getApi().ugcCommentDeleteAsync2(req,callback);
  }

  /**
   * Comment like on the ugc segment. The client-prefix counterpart further down takes the same
   * UgcCommentLikeReq.
   */
  public static Observable<PB_Ugc.UgcCommentLikeResp> ugcCommentLikeRxJava(
      PB_Ugc.UgcCommentLikeReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8981);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcCommentLikeRx(req);
  }

  /**
   * Callback form of the comment like.
   */
  public static void ugcCommentLikeAsync(PB_Ugc.UgcCommentLikeReq req,
      RpcCallback<PB_Ugc.UgcCommentLikeResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9079).isSupported) {
      return;
    }
    getApi().ugcCommentLikeAsync2(req,callback);
  }

  /**
   * Comment list on the ugc segment. Its client-prefix counterpart takes the same
   * UgcCommentListReq and returns the same type.
   */
  public static Observable<PB_Ugc.UgcCommentListResp> ugcCommentListRxJava(
      PB_Ugc.UgcCommentListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9033);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcCommentListRx(req);
  }

  /**
   * Callback form of the comment list.
   */
  public static void ugcCommentListAsync(PB_Ugc.UgcCommentListReq req,
      RpcCallback<PB_Ugc.UgcCommentListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9038).isSupported) {
      return;
    }
    getApi().ugcCommentListAsync2(req,callback);
  }

  /**
   * First of six wrappers, with the home page, personal, personal program, program excellent and
   * relation feeds, that all take UgcFeedReq and return UgcFeedResp. Only the interface method,
   * and so the operation, tells them apart.
   */
  public static Observable<PB_Ugc.UgcFeedResp> ugcFeedRxJava(PB_Ugc.UgcFeedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9076);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcFeedRx(req);
  }

  /**
   * Callback form of the general feed, through ugcFeedAsync2.
   */
  public static void ugcFeedAsync(PB_Ugc.UgcFeedReq req,
      RpcCallback<PB_Ugc.UgcFeedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9059).isSupported) {
      return;
    }
    getApi().ugcFeedAsync2(req,callback);
  }

  /**
   * The public name is ugcDetail and the interface name is ugcItemDetailRx. ugcShareRxJava takes
   * the same request type but goes to a share operation.
   */
  public static Observable<PB_Ugc.UgcItemDetailResp> ugcDetailRxJava(PB_Ugc.UgcItemDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9065);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcItemDetailRx(req);
  }

  /**
   * Callback form through ugcItemDetailAsync, whose name has no 2 suffix.
   */
  public static void ugcDetailAsync(PB_Ugc.UgcItemDetailReq req,
      RpcCallback<PB_Ugc.UgcItemDetailResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8978).isSupported) {
      return;
    }
    getApi().ugcItemDetailAsync(req,callback);
  }

  /**
   * Item like on the ugc segment. Its client-prefix counterpart further down reuses
   * UgcItemLikeReq.
   */
  public static Observable<PB_Ugc.UgcItemLikeResp> ugcItemLikeRxJava(PB_Ugc.UgcItemLikeReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8998);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcItemLikeRx(req);
  }

  /**
   * Callback form of the item like.
   */
  public static void ugcItemLikeAsync(PB_Ugc.UgcItemLikeReq req,
      RpcCallback<PB_Ugc.UgcItemLikeResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9002).isSupported) {
      return;
    }
    getApi().ugcItemLikeAsync2(req,callback);
  }

  /**
   * Item report with PB_Ugc types on the ugc item segment, unlike the PB_REPORT report calls
   * above.
   */
  public static Observable<PB_Ugc.UgcItemReportResp> ugcItemReportRxJava(
      PB_Ugc.UgcItemReportReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8989);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcItemReportRx(req);
  }

  /**
   * Callback form of the item report.
   */
  public static void ugcItemReportAsync(PB_Ugc.UgcItemReportReq req,
      RpcCallback<PB_Ugc.UgcItemReportResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9048).isSupported) {
      return;
    }
    getApi().ugcItemReportAsync2(req,callback);
  }

  /**
   * Outstanding items of a lesson, through ugcLessonOutstandingItemRx.
   */
  public static Observable<PB_Ugc.UgcLessonOutstandingItemResp> ugcLessonOutstandingItemRxJava(
      PB_Ugc.UgcLessonOutstandingItemReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8948);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcLessonOutstandingItemRx(req);
  }

  /**
   * Callback form of the outstanding-item call.
   */
  public static void ugcLessonOutstandingItemAsync(PB_Ugc.UgcLessonOutstandingItemReq req,
      RpcCallback<PB_Ugc.UgcLessonOutstandingItemResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9077).isSupported) {
      return;
    }
    getApi().ugcLessonOutstandingItemAsync2(req,callback);
  }

  /**
   * Posts a comment on the ugc segment. The client-prefix counterpart reuses UgcPostCommentReq on
   * another operation.
   */
  public static Observable<PB_Ugc.UgcPostCommentResp> ugcPostCommentRxJava(
      PB_Ugc.UgcPostCommentReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9108);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcPostCommentRx(req);
  }

  /**
   * Callback form of the comment post.
   */
  public static void ugcPostCommentAsync(PB_Ugc.UgcPostCommentReq req,
      RpcCallback<PB_Ugc.UgcPostCommentResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9006).isSupported) {
      return;
    }
    getApi().ugcPostCommentAsync2(req,callback);
  }

  /**
   * ugcPostItemWithAudioRxJava sends the same UgcPostItemReq to a different operation. The request
   * type alone does not route the call; the wrapper chosen does.
   */
  public static Observable<PB_Ugc.UgcPostItemResp> ugcPostItemRxJava(PB_Ugc.UgcPostItemReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8963);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcPostItemRx(req);
  }

  /**
   * Callback form of the item post.
   */
  public static void ugcPostItemAsync(PB_Ugc.UgcPostItemReq req,
      RpcCallback<PB_Ugc.UgcPostItemResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8949).isSupported) {
      return;
    }
    getApi().ugcPostItemAsync2(req,callback);
  }

  /**
   * Posts a reply on the ugc segment. The client-prefix counterpart reuses UgcPostReplyReq.
   */
  public static Observable<PB_Ugc.UgcPostReplyResp> ugcPostReplyRxJava(
      PB_Ugc.UgcPostReplyReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9013);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcPostReplyRx(req);
  }

  /**
   * Callback form of the reply post.
   */
  public static void ugcPostReplyAsync(PB_Ugc.UgcPostReplyReq req,
      RpcCallback<PB_Ugc.UgcPostReplyResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9010).isSupported) {
      return;
    }
    getApi().ugcPostReplyAsync2(req,callback);
  }

  /**
   * Settings request through ugcSettingRx. It is unrelated to the privacy settings calls, which
   * use PB_Privacy types.
   */
  public static Observable<PB_Ugc.UgcSettingResp> ugcSettingRxJava(PB_Ugc.UgcSettingReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9003);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcSettingRx(req);
  }

  /**
   * Callback form of the settings request.
   */
  public static void ugcSettingAsync(PB_Ugc.UgcSettingReq req,
      RpcCallback<PB_Ugc.UgcSettingResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8990).isSupported) {
      return;
    }
    getApi().ugcSettingAsync2(req,callback);
  }

  /**
   * Separate from ugcItemLikeRxJava, with its own types. Its operation string is the only one in
   * the interface that ends with a slash.
   */
  public static Observable<PB_Ugc.UgcStudentItemLikeResp> ugcStudentItemLikeRxJava(
      PB_Ugc.UgcStudentItemLikeReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9088);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcStudentItemLikeRx(req);
  }

  /**
   * Callback form of the student item like.
   */
  public static void ugcStudentItemLikeAsync(PB_Ugc.UgcStudentItemLikeReq req,
      RpcCallback<PB_Ugc.UgcStudentItemLikeResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9022).isSupported) {
      return;
    }
    getApi().ugcStudentItemLikeAsync2(req,callback);
  }

  /**
   * Video flow request through ugcVideoInternalFlowRx, under a flow segment.
   */
  public static Observable<PB_Ugc.UgcVideoInternalFlowResp> ugcVideoInternalFlowRxJava(
      PB_Ugc.UgcVideoInternalFlowReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9113);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcVideoInternalFlowRx(req);
  }

  /**
   * Callback form of the video flow call.
   */
  public static void ugcVideoInternalFlowAsync(PB_Ugc.UgcVideoInternalFlowReq req,
      RpcCallback<PB_Ugc.UgcVideoInternalFlowResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8995).isSupported) {
      return;
    }
    getApi().ugcVideoInternalFlowAsync2(req,callback);
  }

  /**
   * Updates inform time for a goal program, through the update_inform operation of the goal
   * program segment.
   */
  public static Observable<PB_Ugc.UpdateGoalProgramInformTimeResp> updateGoalProgramInformTimeRxJava(
      PB_Ugc.UpdateGoalProgramInformTimeReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9039);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().updateGoalProgramInformTimeRx(req);
  }

  /**
   * Callback form of the inform-time update.
   */
  public static void updateGoalProgramInformTimeAsync(PB_Ugc.UpdateGoalProgramInformTimeReq req,
      RpcCallback<PB_Ugc.UpdateGoalProgramInformTimeResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9090).isSupported) {
      return;
    }
    getApi().updateGoalProgramInformTimeAsync2(req,callback);
  }

  /**
   * Uploads exam papers under the course path. The later papers, detail and status reads are
   * independent requests.
   */
  public static Observable<PB_Ugc.UploadExamPapersResp> uploadExamPapersRxJava(
      PB_Ugc.UploadExamPapersReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9011);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().uploadExamPapersRx(req);
  }

  /**
   * Callback form of the exam upload.
   */
  public static void uploadExamPapersAsync(PB_Ugc.UploadExamPapersReq req,
      RpcCallback<PB_Ugc.UploadExamPapersResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9020).isSupported) {
      return;
    }
    getApi().uploadExamPapersAsync2(req,callback);
  }

  /**
   * Post count through the goal program segment. It is distinct from countUserItemRxJava, which
   * uses a tab count operation.
   */
  public static Observable<PB_Ugc.UserPostUgcCountResp> userPostUgcCountRxJava(
      PB_Ugc.UserPostUgcCountReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9114);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().userPostUgcCountRx(req);
  }

  /**
   * Callback form of the post count.
   */
  public static void userPostUgcCountAsync(PB_Ugc.UserPostUgcCountReq req,
      RpcCallback<PB_Ugc.UserPostUgcCountResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9014).isSupported) {
      return;
    }
    getApi().userPostUgcCountAsync2(req,callback);
  }

  /**
   * Video course detail under the course video segment.
   */
  public static Observable<PB_Ugc.VideoCourseDetailResp> videoCourseDetailRxJava(
      PB_Ugc.VideoCourseDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9001);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().videoCourseDetailRx(req);
  }

  /**
   * Callback form of the video course detail.
   */
  public static void videoCourseDetailAsync(PB_Ugc.VideoCourseDetailReq req,
      RpcCallback<PB_Ugc.VideoCourseDetailResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8964).isSupported) {
      return;
    }
    getApi().videoCourseDetailAsync2(req,callback);
  }

  /**
   * Takes VideoCourseListReq, which has no homepage in its name, so the wrapper, not the type,
   * selects the homepage list operation.
   */
  public static Observable<PB_Ugc.VideoCourseListResp> videoCourseHomepageListRxJava(
      PB_Ugc.VideoCourseListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9047);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().videoCourseHomepageListRx(req);
  }

  /**
   * Callback form of the homepage course list.
   */
  public static void videoCourseHomepageListAsync(PB_Ugc.VideoCourseListReq req,
      RpcCallback<PB_Ugc.VideoCourseListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9062).isSupported) {
      return;
    }
    getApi().videoCourseHomepageListAsync2(req,callback);
  }

  /**
   * Recommended video courses, with their own request type, unlike the homepage list.
   */
  public static Observable<PB_Ugc.VideoCourseRecommendListResp> videoCourseRecommendListRxJava(
      PB_Ugc.VideoCourseRecommendListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8954);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().videoCourseRecommendListRx(req);
  }

  /**
   * Callback form of the recommended course list.
   */
  public static void videoCourseRecommendListAsync(PB_Ugc.VideoCourseRecommendListReq req,
      RpcCallback<PB_Ugc.VideoCourseRecommendListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8991).isSupported) {
      return;
    }
    getApi().videoCourseRecommendListAsync2(req,callback);
  }

  /**
   * Feed under the client path prefix with its own request and response types, unlike the six
   * wrappers sharing UgcFeedReq.
   */
  public static Observable<PB_Ugc.WechatUgcFeedResp> wechatUgcFeedRxJava(
      PB_Ugc.WechatUgcFeedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8984);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().wechatUgcFeedRx(req);
  }

  /**
   * Callback form of the client-prefix feed.
   */
  public static void wechatUgcFeedAsync(PB_Ugc.WechatUgcFeedReq req,
      RpcCallback<PB_Ugc.WechatUgcFeedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9095).isSupported) {
      return;
    }
    getApi().wechatUgcFeedAsync2(req,callback);
  }

  /**
   * Launcher query under the client path prefix, through wechatUgcGetLauncherRx.
   */
  public static Observable<PB_Ugc.WechatUgcGetLauncherResp> wechatUgcGetLauncherRxJava(
      PB_Ugc.WechatUgcGetLauncherReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9105);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().wechatUgcGetLauncherRx(req);
  }

  /**
   * Callback form of the launcher query.
   */
  public static void wechatUgcGetLauncherAsync(PB_Ugc.WechatUgcGetLauncherReq req,
      RpcCallback<PB_Ugc.WechatUgcGetLauncherResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9034).isSupported) {
      return;
    }
    getApi().wechatUgcGetLauncherAsync2(req,callback);
  }

  /**
   * Item detail under the client prefix with dedicated types. ugcDetailRxJava and ugcShareRxJava
   * share a different request type.
   */
  public static Observable<PB_Ugc.WechatUgcItemDetailResp> wechatUgcDetailRxJava(
      PB_Ugc.WechatUgcItemDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9103);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().wechatUgcItemDetailRx(req);
  }

  /**
   * Callback form through wechatUgcItemDetailAsync, which has no 2 suffix.
   */
  public static void wechatUgcDetailAsync(PB_Ugc.WechatUgcItemDetailReq req,
      RpcCallback<PB_Ugc.WechatUgcItemDetailResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8993).isSupported) {
      return;
    }
    getApi().wechatUgcItemDetailAsync(req,callback);
  }

  /**
   * Modifies an item through the client-prefix modify operation.
   */
  public static Observable<PB_Ugc.WechatUgcModifyItemResp> wechatUgcModifyItemRxJava(
      PB_Ugc.WechatUgcModifyItemReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8983);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().wechatUgcModifyItemRx(req);
  }

  /**
   * Callback form of the item modify.
   */
  public static void wechatUgcModifyItemAsync(PB_Ugc.WechatUgcModifyItemReq req,
      RpcCallback<PB_Ugc.WechatUgcModifyItemResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8992).isSupported) {
      return;
    }
    getApi().wechatUgcModifyItemAsync2(req,callback);
  }

  /**
   * Posts an item with its own types under the client prefix. ugcPostItemRxJava uses
   * UgcPostItemReq instead.
   */
  public static Observable<PB_Ugc.WechatUgcPostItemResp> wechatUgcPostItemRxJava(
      PB_Ugc.WechatUgcPostItemReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9042);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().wechatUgcPostItemRx(req);
  }

  /**
   * Callback form of the client-prefix item post.
   */
  public static void wechatUgcPostItemAsync(PB_Ugc.WechatUgcPostItemReq req,
      RpcCallback<PB_Ugc.WechatUgcPostItemResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9109).isSupported) {
      return;
    }
    getApi().wechatUgcPostItemAsync2(req,callback);
  }

  /**
   * The only wrapper pair in this class that uses PB_User types. It checks the modify status of
   * user info.
   */
  public static Observable<PB_User.CheckUserInfoModifyStatusResp> checkUserInfoModifyStatusRxJava(
      PB_User.CheckUserInfoModifyStatusReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8970);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().checkUserInfoModifyStatusRx(req);
  }

  /**
   * Callback form of the modify-status check.
   */
  public static void checkUserInfoModifyStatusAsync(PB_User.CheckUserInfoModifyStatusReq req,
      RpcCallback<PB_User.CheckUserInfoModifyStatusResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8966).isSupported) {
      return;
    }
    getApi().checkUserInfoModifyStatusAsync2(req,callback);
  }

  /**
   * Same types as ugcGetFollowerListRxJava, bound to the get_following operation. Mixing up the
   * two still compiles but returns the other direction of the relation.
   */
  public static Observable<PB_Follow.GetFollowListResp> ugcGetFollowingListRxJava(
      PB_Follow.GetFollowListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8974);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().getFollowingRx(req);
  }

  /**
   * Callback form through getFollowingAsync, which has no 2 suffix.
   */
  public static void ugcGetFollowingListAsync(PB_Follow.GetFollowListReq req,
      RpcCallback<PB_Follow.GetFollowListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9115).isSupported) {
      return;
    }
    getApi().getFollowingAsync(req,callback);
  }

  /**
   * V2 of the goal program detail, with unchanged request and response types. Only the trailing
   * version segment of the operation differs from version 1.
   */
  public static Observable<PB_Ugc.LoadGoalProgramDetailResp> loadGoalProgramDetailV2RxJava(
      PB_Ugc.LoadGoalProgramDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9045);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().loadGoalProgramDetailV2Rx(req);
  }

  /**
   * Callback form of the V2 detail.
   */
  public static void loadGoalProgramDetailV2Async(PB_Ugc.LoadGoalProgramDetailReq req,
      RpcCallback<PB_Ugc.LoadGoalProgramDetailResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9087).isSupported) {
      return;
    }
    getApi().loadGoalProgramDetailV2Async2(req,callback);
  }

  /**
   * Returns LoadUserGoalProgramDetailRespV2 for the same request type as version 1, so callers
   * moving to this wrapper must handle the new response class.
   */
  public static Observable<PB_Ugc.LoadUserGoalProgramDetailRespV2> loadUserGoalProgramDetailV2RxJava(
      PB_Ugc.LoadUserGoalProgramDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9068);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().loadUserGoalProgramDetailV2Rx(req);
  }

  /**
   * Callback form. The callback's type parameter is the V2 response, not the version 1 one.
   */
  public static void loadUserGoalProgramDetailV2Async(PB_Ugc.LoadUserGoalProgramDetailReq req,
      RpcCallback<PB_Ugc.LoadUserGoalProgramDetailRespV2> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9069).isSupported) {
      return;
    }
    getApi().loadUserGoalProgramDetailV2Async2(req,callback);
  }

  /**
   * Status change on the item status segment without the child part. The same types go to
   * modifyChildUgcItemStatusRxJava's operation.
   */
  public static Observable<PB_Ugc.ModifyUgcItemStatusResp> modifyUgcItemStatusRxJava(
      PB_Ugc.ModifyUgcItemStatusReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9049);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().modifyUgcItemStatusRx(req);
  }

  /**
   * Callback form of the item status change.
   */
  public static void modifyUgcItemStatusAsync(PB_Ugc.ModifyUgcItemStatusReq req,
      RpcCallback<PB_Ugc.ModifyUgcItemStatusResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8951).isSupported) {
      return;
    }
    getApi().modifyUgcItemStatusAsync2(req,callback);
  }

  /**
   * V2 scan. The request is the version 1 ScanGoalProgramReq; only the response class and the
   * operation version change.
   */
  public static Observable<PB_Ugc.ScanGoalProgramRespV2> scanGoalProgramV2RxJava(
      PB_Ugc.ScanGoalProgramReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9061);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().scanGoalProgramV2Rx(req);
  }

  /**
   * Callback form delivering ScanGoalProgramRespV2.
   */
  public static void scanGoalProgramV2Async(PB_Ugc.ScanGoalProgramReq req,
      RpcCallback<PB_Ugc.ScanGoalProgramRespV2> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8952).isSupported) {
      return;
    }
    getApi().scanGoalProgramV2Async2(req,callback);
  }

  /**
   * V2 registered-program scan, reusing ScanRegisterGoalProgramReq.
   */
  public static Observable<PB_Ugc.ScanRegisterGoalProgramRespV2> scanRegisterGoalProgramV2RxJava(
      PB_Ugc.ScanRegisterGoalProgramReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9035);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().scanRegisterGoalProgramV2Rx(req);
  }

  /**
   * Callback form delivering ScanRegisterGoalProgramRespV2.
   */
  public static void scanRegisterGoalProgramV2Async(PB_Ugc.ScanRegisterGoalProgramReq req,
      RpcCallback<PB_Ugc.ScanRegisterGoalProgramRespV2> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9050).isSupported) {
      return;
    }
    getApi().scanRegisterGoalProgramV2Async2(req,callback);
  }

  /**
   * Client-prefix counterpart of ugcCommentDeleteRxJava, with identical message types; only the
   * operation differs.
   */
  public static Observable<PB_Ugc.UgcCommentDeleteResp> weChatUgcCommentDeleteRxJava(
      PB_Ugc.UgcCommentDeleteReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9051);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().weChatUgcCommentDeleteRx(req);
  }

  /**
   * Callback form of the client-prefix comment delete.
   */
  public static void weChatUgcCommentDeleteAsync(PB_Ugc.UgcCommentDeleteReq req,
      RpcCallback<PB_Ugc.UgcCommentDeleteResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9023).isSupported) {
      return;
    }
    getApi().weChatUgcCommentDeleteAsync2(req,callback);
  }

  /**
   * Client-prefix counterpart of ugcCommentLikeRxJava, with the same request and response types.
   */
  public static Observable<PB_Ugc.UgcCommentLikeResp> weChatUgcCommentLikeRxJava(
      PB_Ugc.UgcCommentLikeReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9056);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().weChatUgcCommentLikeRx(req);
  }

  /**
   * Callback form of the client-prefix comment like.
   */
  public static void weChatUgcCommentLikeAsync(PB_Ugc.UgcCommentLikeReq req,
      RpcCallback<PB_Ugc.UgcCommentLikeResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8997).isSupported) {
      return;
    }
    getApi().weChatUgcCommentLikeAsync2(req,callback);
  }

  /**
   * Client-prefix counterpart of ugcCommentListRxJava, returning the same UgcCommentListResp.
   */
  public static Observable<PB_Ugc.UgcCommentListResp> weChatUgcCommentListRxJava(
      PB_Ugc.UgcCommentListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9028);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().weChatUgcCommentListRx(req);
  }

  /**
   * Callback form of the client-prefix comment list.
   */
  public static void weChatUgcCommentListAsync(PB_Ugc.UgcCommentListReq req,
      RpcCallback<PB_Ugc.UgcCommentListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9093).isSupported) {
      return;
    }
    getApi().weChatUgcCommentListAsync2(req,callback);
  }

  /**
   * Home page feed, one of the six UgcFeedReq wrappers. Its operation is under a home_page
   * segment.
   */
  public static Observable<PB_Ugc.UgcFeedResp> ugcHomePageFeedRxJava(PB_Ugc.UgcFeedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9005);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcHomePageFeedRx(req);
  }

  /**
   * Callback form of the home page feed.
   */
  public static void ugcHomePageFeedAsync(PB_Ugc.UgcFeedReq req,
      RpcCallback<PB_Ugc.UgcFeedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8973).isSupported) {
      return;
    }
    getApi().ugcHomePageFeedAsync2(req,callback);
  }

  /**
   * Same types as ugcDetailRxJava, routed through ugcShareItemDetailRx to a share operation.
   */
  public static Observable<PB_Ugc.UgcItemDetailResp> ugcShareRxJava(PB_Ugc.UgcItemDetailReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9032);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcShareItemDetailRx(req);
  }

  /**
   * Callback form through ugcShareItemDetailAsync, without the 2 suffix.
   */
  public static void ugcShareAsync(PB_Ugc.UgcItemDetailReq req,
      RpcCallback<PB_Ugc.UgcItemDetailResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9098).isSupported) {
      return;
    }
    getApi().ugcShareItemDetailAsync(req,callback);
  }

  /**
   * Client-prefix counterpart of ugcItemLikeRxJava, with the same UgcItemLikeReq.
   */
  public static Observable<PB_Ugc.UgcItemLikeResp> weChatUgcItemLikeRxJava(
      PB_Ugc.UgcItemLikeReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8977);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().weChatUgcItemLikeRx(req);
  }

  /**
   * Callback form of the client-prefix item like.
   */
  public static void weChatUgcItemLikeAsync(PB_Ugc.UgcItemLikeReq req,
      RpcCallback<PB_Ugc.UgcItemLikeResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9097).isSupported) {
      return;
    }
    getApi().weChatUgcItemLikeAsync2(req,callback);
  }

  /**
   * Client-prefix counterpart of ugcPostCommentRxJava, with the same message types.
   */
  public static Observable<PB_Ugc.UgcPostCommentResp> weChatUgcPostCommentRxJava(
      PB_Ugc.UgcPostCommentReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9021);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().weChatUgcPostCommentRx(req);
  }

  /**
   * Callback form of the client-prefix comment post.
   */
  public static void weChatUgcPostCommentAsync(PB_Ugc.UgcPostCommentReq req,
      RpcCallback<PB_Ugc.UgcPostCommentResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9072).isSupported) {
      return;
    }
    getApi().weChatUgcPostCommentAsync2(req,callback);
  }

  /**
   * Same request and response as ugcPostItemRxJava. The interface method names audio, and its
   * operation string uses a hardw segment.
   */
  public static Observable<PB_Ugc.UgcPostItemResp> ugcPostItemWithAudioRxJava(
      PB_Ugc.UgcPostItemReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9066);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcPostItemWithAudioRx(req);
  }

  /**
   * Callback form of the audio item post.
   */
  public static void ugcPostItemWithAudioAsync(PB_Ugc.UgcPostItemReq req,
      RpcCallback<PB_Ugc.UgcPostItemResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9073).isSupported) {
      return;
    }
    getApi().ugcPostItemWithAudioAsync2(req,callback);
  }

  /**
   * Client-prefix counterpart of ugcPostReplyRxJava, with the same UgcPostReplyReq.
   */
  public static Observable<PB_Ugc.UgcPostReplyResp> weChatUgcPostReplyRxJava(
      PB_Ugc.UgcPostReplyReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9102);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().weChatUgcPostReplyRx(req);
  }

  /**
   * Callback form of the client-prefix reply post.
   */
  public static void weChatUgcPostReplyAsync(PB_Ugc.UgcPostReplyReq req,
      RpcCallback<PB_Ugc.UgcPostReplyResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9094).isSupported) {
      return;
    }
    getApi().weChatUgcPostReplyAsync2(req,callback);
  }

  /**
   * Spelled ucg in both the wrapper and the interface, so a search for ugcReplyList will not find
   * it.
   */
  public static Observable<PB_Ugc.UgcReplyListResp> ucgReplyListRxJava(PB_Ugc.UgcReplyListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8996);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ucgReplyListRx(req);
  }

  /**
   * Callback form through ucgReplyListAsync2.
   */
  public static void ucgReplyListAsync(PB_Ugc.UgcReplyListReq req,
      RpcCallback<PB_Ugc.UgcReplyListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9100).isSupported) {
      return;
    }
    getApi().ucgReplyListAsync2(req,callback);
  }

  /**
   * Client-prefix counterpart of ucgReplyListRxJava, with the same UgcReplyListReq and response.
   */
  public static Observable<PB_Ugc.UgcReplyListResp> weChatUgcReplyListRxJava(
      PB_Ugc.UgcReplyListReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9036);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().weChatUgcReplyListRx(req);
  }

  /**
   * Callback form of the client-prefix reply list.
   */
  public static void weChatUgcReplyListAsync(PB_Ugc.UgcReplyListReq req,
      RpcCallback<PB_Ugc.UgcReplyListResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9080).isSupported) {
      return;
    }
    getApi().weChatUgcReplyListAsync2(req,callback);
  }

  /**
   * Personal feed, one of the six UgcFeedReq wrappers. Its operation shares the personal feed
   * segment with the item mark call.
   */
  public static Observable<PB_Ugc.UgcFeedResp> ugcPersonalFeedRxJava(PB_Ugc.UgcFeedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9086);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcPersonalFeedRx(req);
  }

  /**
   * Callback form of the personal feed.
   */
  public static void ugcPersonalFeedAsync(PB_Ugc.UgcFeedReq req,
      RpcCallback<PB_Ugc.UgcFeedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9030).isSupported) {
      return;
    }
    getApi().ugcPersonalFeedAsync2(req,callback);
  }

  /**
   * Personal program feed, which differs from the personal feed only in its operation.
   */
  public static Observable<PB_Ugc.UgcFeedResp> ugcPersonalProgramFeedRxJava(
      PB_Ugc.UgcFeedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9000);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcPersonalProgramFeedRx(req);
  }

  /**
   * Callback form of the personal program feed.
   */
  public static void ugcPersonalProgramFeedAsync(PB_Ugc.UgcFeedReq req,
      RpcCallback<PB_Ugc.UgcFeedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8965).isSupported) {
      return;
    }
    getApi().ugcPersonalProgramFeedAsync2(req,callback);
  }

  /**
   * Program excellent feed, another UgcFeedReq wrapper bound to its own operation.
   */
  public static Observable<PB_Ugc.UgcFeedResp> ugcProgramExcellentFeedRxJava(
      PB_Ugc.UgcFeedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 9053);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcProgramExcellentFeedRx(req);
  }

  /**
   * Callback form of the program excellent feed.
   */
  public static void ugcProgramExcellentFeedAsync(PB_Ugc.UgcFeedReq req,
      RpcCallback<PB_Ugc.UgcFeedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 9081).isSupported) {
      return;
    }
    getApi().ugcProgramExcellentFeedAsync2(req,callback);
  }

  /**
   * Last of the six UgcFeedReq wrappers. Its operation sits under the relation segment shared with
   * the follow calls.
   */
  public static Observable<PB_Ugc.UgcFeedResp> ugcRelationFeedRxJava(PB_Ugc.UgcFeedReq req){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8982);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    return getApi().ugcRelationFeedRx(req);
  }

  /**
   * Callback form of the relation feed, through ugcRelationFeedAsync2.
   */
  public static void ugcRelationFeedAsync(PB_Ugc.UgcFeedReq req,
      RpcCallback<PB_Ugc.UgcFeedResp> callback){
    if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 8946).isSupported) {
      return;
    }
    getApi().ugcRelationFeedAsync2(req,callback);
  }

  /**
   * Contract that RpcProxy.create implements. Every method carries the same RpcFlag value and
   * SerializeType.PB; only the operation strings differ, and each Rx method shares its string with
   * its callback twin. Because the interface is private, renaming a method here also means
   * renaming the call in its wrapper above.
   */
  private interface UgcServiceApi {
    /**
     * Interface fields are implicitly public static final, so this is a constant holding the
     * SerializeType class object.
     */
    Class serializeType = SerializeType.class;

    /**
     * Called from uploadAuthRxJava. The Observable element type here must stay AuthResp to match
     * that wrapper's declared return type.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/auth/upload"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Auth.AuthResp> uploadAuthRx(PB_Auth.AuthReq req);

    /**
     * Callback twin of the upload-auth operation, called from uploadAuthAsync.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/auth/upload"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void uploadAuthAsync2(PB_Auth.AuthReq req, RpcCallback<PB_Auth.AuthResp> callback);

    /**
     * Called from articleReportFeedbackRxJava. It is the only operation here taking PB_Feedback
     * types.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/report/feedback"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Feedback.ErrorReportResp> articleReportFeedbackRx(
        PB_Feedback.ErrorReportReq req);

    /**
     * Callback twin of the error-report feedback, with the same operation string.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/report/feedback"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void articleReportFeedbackAsync2(PB_Feedback.ErrorReportReq req,
        RpcCallback<PB_Feedback.ErrorReportResp> callback);

    /**
     * Reached from ugcCheckFollowRelationRxJava under a different name. Both the Rx and callback
     * declarations carry the check_follow operation.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/check_follow"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.CheckFollowExistedResp> checkFollowExistedRx(
        PB_Follow.CheckFollowExistedReq req);

    /**
     * Callback twin without the 2 suffix, called from ugcCheckFollowRelationAsync.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/check_follow"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void checkFollowExistedAsync(PB_Follow.CheckFollowExistedReq req,
        RpcCallback<PB_Follow.CheckFollowExistedResp> callback);

    /**
     * Follow operation. Changing this string moves both follow wrappers, because the callback twin
     * below repeats it.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/follow"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.FollowResp> followRx(PB_Follow.FollowReq req);

    /**
     * Callback twin of follow. Its string must be edited together with the Rx declaration above to
     * keep both forms on one endpoint.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/follow"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void followAsync(PB_Follow.FollowReq req, RpcCallback<PB_Follow.FollowResp> callback);

    /**
     * Follower list. It shares its message types with get_following further down, so only this
     * string separates the two.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/get_follower"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.GetFollowListResp> getFollowerRx(PB_Follow.GetFollowListReq req);

    /**
     * Callback twin of the follower list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/get_follower"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getFollowerAsync(PB_Follow.GetFollowListReq req,
        RpcCallback<PB_Follow.GetFollowListResp> callback);

    /**
     * Message follower list under the message segment, called from messageGetFollowerListRxJava.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/message/get_follower"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.GetMessageFollowListResp> getMessageFollowerRx(
        PB_Follow.GetMessageFollowListReq req);

    /**
     * Callback twin of the message follower list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/message/get_follower"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getMessageFollowerAsync(PB_Follow.GetMessageFollowListReq req,
        RpcCallback<PB_Follow.GetMessageFollowListResp> callback);

    /**
     * Relation count, reached from ugcGetFollowCountRxJava.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/count"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.RelationCountResp> relationCountRx(PB_Follow.RelationCountReq req);

    /**
     * Callback twin of the relation count.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/count"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void relationCountAsync(PB_Follow.RelationCountReq req,
        RpcCallback<PB_Follow.RelationCountResp> callback);

    /**
     * Unfollow operation, independent of the follow operation above.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/unfollow"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.UnFollowResp> unFollowRx(PB_Follow.UnFollowReq req);

    /**
     * Callback twin of unfollow.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/unfollow"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void unFollowAsync(PB_Follow.UnFollowReq req, RpcCallback<PB_Follow.UnFollowResp> callback);

    /**
     * Cursor update under the message segment, reached from followListUpdateCursorRxJava.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/message/update_cursor"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.UpdateCursorResp> updateCursorRx(PB_Follow.UpdateCursorReq req);

    /**
     * Callback twin of the cursor update.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/message/update_cursor"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void updateCursorAsync(PB_Follow.UpdateCursorReq req,
        RpcCallback<PB_Follow.UpdateCursorResp> callback);

    /**
     * Recommended songs. It is the only music operation under a recommend segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/music/recommend/songs"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_music.GetRecommendCollectionSongsResp> getRecommendCollectionSongsRx(
        PB_music.GetRecommendCollectionSongsReq req);

    /**
     * Callback twin of the recommended songs, named without the 2 suffix.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/music/recommend/songs"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getRecommendCollectionSongsAsync(PB_music.GetRecommendCollectionSongsReq req,
        RpcCallback<PB_music.GetRecommendCollectionSongsResp> callback);

    /**
     * Songs of a music collection.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/music/songs"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_music.GetMusicCollectionSongsResp> getMusicCollectionSongsRx(
        PB_music.GetMusicCollectionSongsReq req);

    /**
     * Callback twin of the collection songs.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/music/songs"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getMusicCollectionSongsAsync2(PB_music.GetMusicCollectionSongsReq req,
        RpcCallback<PB_music.GetMusicCollectionSongsResp> callback);

    /**
     * Collections lookup with MGetMusicCollection types.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/music/collections"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_music.MGetMusicCollectionResp> mGetMusicCollectionRx(
        PB_music.MGetMusicCollectionReq req);

    /**
     * Callback twin of the collections lookup.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/music/collections"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void mGetMusicCollectionAsync2(PB_music.MGetMusicCollectionReq req,
        RpcCallback<PB_music.MGetMusicCollectionResp> callback);

    /**
     * Privacy settings load, reached from the load-named wrappers.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/privacy/settings/load"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Privacy.GetUserPrivacySettingResp> getUserPrivacySettingRx(
        PB_Privacy.GetUserPrivacySettingReq req);

    /**
     * Callback twin of the privacy load, without the 2 suffix.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/privacy/settings/load"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getUserPrivacySettingAsync(PB_Privacy.GetUserPrivacySettingReq req,
        RpcCallback<PB_Privacy.GetUserPrivacySettingResp> callback);

    /**
     * Privacy settings save, on a separate operation from the load.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/privacy/settings/save"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Privacy.SaveUserPrivacySettingResp> saveUserPrivacySettingRx(
        PB_Privacy.SaveUserPrivacySettingReq req);

    /**
     * Callback twin of the privacy save.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/privacy/settings/save"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void saveUserPrivacySettingAsync2(PB_Privacy.SaveUserPrivacySettingReq req,
        RpcCallback<PB_Privacy.SaveUserPrivacySettingResp> callback);

    /**
     * Comment report with PB_REPORT types.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/report/comment"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_REPORT.PostCommentReportResp> postCommentReportRx(
        PB_REPORT.PostCommentReportReq req);

    /**
     * Callback twin of the comment report.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/report/comment"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void postCommentReportAsync2(PB_REPORT.PostCommentReportReq req,
        RpcCallback<PB_REPORT.PostCommentReportResp> callback);

    /**
     * Content report with PB_REPORT types, on a report segment separate from the PB_Ugc item
     * report.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/report/ugc"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_REPORT.PostUgcReportResp> postUgcReportRx(PB_REPORT.PostUgcReportReq req);

    /**
     * Callback twin of the PB_REPORT content report.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/report/ugc"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void postUgcReportAsync2(PB_REPORT.PostUgcReportReq req,
        RpcCallback<PB_REPORT.PostUgcReportResp> callback);

    /**
     * Image cut operation for the whole batch request.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/image/cut"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.BatchImageSmartCutResp> batchImageSmartCutRx(
        PB_Ugc.BatchImageSmartCutReq req);

    /**
     * Callback twin of the image cut.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/image/cut"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void batchImageSmartCutAsync2(PB_Ugc.BatchImageSmartCutReq req,
        RpcCallback<PB_Ugc.BatchImageSmartCutResp> callback);

    /**
     * Item count under a tab segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/tab/count/item"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.CountUserItemResp> countUserItemRx(PB_Ugc.CountUserItemReq req);

    /**
     * Callback twin of the item count.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/tab/count/item"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void countUserItemAsync2(PB_Ugc.CountUserItemReq req,
        RpcCallback<PB_Ugc.CountUserItemResp> callback);

    /**
     * Exam review feedback under the course path.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/feedback"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ExamFeedBackResp> examFeedBackRx(PB_Ugc.ExamFeedBackReq req);

    /**
     * Callback twin of the exam review feedback.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/feedback"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void examFeedBackAsync2(PB_Ugc.ExamFeedBackReq req,
        RpcCallback<PB_Ugc.ExamFeedBackResp> callback);

    /**
     * Exam review papers.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/papers"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.GetUserExamReviewPapersResp> getUserExamReviewPapersRx(
        PB_Ugc.GetUserExamReviewPapersReq req);

    /**
     * Callback twin of the review papers.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/papers"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getUserExamReviewPapersAsync2(PB_Ugc.GetUserExamReviewPapersReq req,
        RpcCallback<PB_Ugc.GetUserExamReviewPapersResp> callback);

    /**
     * Exam review detail.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.GetUserExamReviewResp> getUserExamReviewRx(PB_Ugc.GetUserExamReviewReq req);

    /**
     * Callback twin of the review detail.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getUserExamReviewAsync2(PB_Ugc.GetUserExamReviewReq req,
        RpcCallback<PB_Ugc.GetUserExamReviewResp> callback);

    /**
     * Exam review status.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/status"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.GetUserExamReviewStatusResp> getUserExamReviewStatusRx(
        PB_Ugc.GetUserExamReviewStatusReq req);

    /**
     * Callback twin of the review status.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/review/status"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getUserExamReviewStatusAsync2(PB_Ugc.GetUserExamReviewStatusReq req,
        RpcCallback<PB_Ugc.GetUserExamReviewStatusResp> callback);

    /**
     * Home page program list under the goal program segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/list/home_page"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.HomePageProgramListResp> homePageProgramListRx(
        PB_Ugc.HomePageProgramListReq req);

    /**
     * Callback twin of the home page program list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/list/home_page"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void homePageProgramListAsync2(PB_Ugc.HomePageProgramListReq req,
        RpcCallback<PB_Ugc.HomePageProgramListResp> callback);

    /**
     * Version 1 goal program load. Its v2 sibling further down keeps the same types.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/load"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.LoadGoalProgramDetailResp> loadGoalProgramDetailRx(
        PB_Ugc.LoadGoalProgramDetailReq req);

    /**
     * Callback twin of the version 1 load.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/load"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void loadGoalProgramDetailAsync2(PB_Ugc.LoadGoalProgramDetailReq req,
        RpcCallback<PB_Ugc.LoadGoalProgramDetailResp> callback);

    /**
     * User-info load under the client path prefix.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/load_user_info"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.LoadUgcUserInfoResp> loadUgcUserInfoRx(PB_Ugc.LoadUgcUserInfoReq req);

    /**
     * Callback twin of the user-info load.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/load_user_info"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void loadUgcUserInfoAsync2(PB_Ugc.LoadUgcUserInfoReq req,
        RpcCallback<PB_Ugc.LoadUgcUserInfoResp> callback);

    /**
     * Version 1 user goal program load, returning the version 1 response class.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/user_load"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.LoadUserGoalProgramDetailResp> loadUserGoalProgramDetailRx(
        PB_Ugc.LoadUserGoalProgramDetailReq req);

    /**
     * Callback twin of the version 1 user load.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/user_load"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void loadUserGoalProgramDetailAsync2(PB_Ugc.LoadUserGoalProgramDetailReq req,
        RpcCallback<PB_Ugc.LoadUserGoalProgramDetailResp> callback);

    /**
     * Personal feed item mark.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/personal/feed/item/mark"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.MarkUgcPersonalFeedItemResp> markUgcPersonalFeedItemRx(
        PB_Ugc.MarkUgcPersonalFeedItemReq req);

    /**
     * Callback twin of the item mark.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/personal/feed/item/mark"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void markUgcPersonalFeedItemAsync2(PB_Ugc.MarkUgcPersonalFeedItemReq req,
        RpcCallback<PB_Ugc.MarkUgcPersonalFeedItemResp> callback);

    /**
     * Child item status change. It shares request and response types with the status operation
     * further down.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/status/child/modify"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ModifyUgcItemStatusResp> modifyChildUgcItemStatusRx(
        PB_Ugc.ModifyUgcItemStatusReq req);

    /**
     * Callback twin of the child status change.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/status/child/modify"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void modifyChildUgcItemStatusAsync2(PB_Ugc.ModifyUgcItemStatusReq req,
        RpcCallback<PB_Ugc.ModifyUgcItemStatusResp> callback);

    /**
     * Program list with tag.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/list_with_tag"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ProgramListWithTagResp> programListWithTagRx(
        PB_Ugc.ProgramListWithTagReq req);

    /**
     * Callback twin of the tagged list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/list_with_tag"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void programListWithTagAsync2(PB_Ugc.ProgramListWithTagReq req,
        RpcCallback<PB_Ugc.ProgramListWithTagResp> callback);

    /**
     * Program tag list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/tag_list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ProgramTagListResp> programTagListRx(PB_Ugc.ProgramTagListReq req);

    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/tag_list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void programTagListAsync2(PB_Ugc.ProgramTagListReq req,
        RpcCallback<PB_Ugc.ProgramTagListResp> callback);

    /**
     * Goal program quit.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/quit"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.QuitGoalProgramResp> quitProgramRx(PB_Ugc.QuitGoalProgramReq req);

    /**
     * Callback twin of the quit.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/quit"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void quitProgramAsync2(PB_Ugc.QuitGoalProgramReq req,
        RpcCallback<PB_Ugc.QuitGoalProgramResp> callback);

    /**
     * Goal program registration.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/register"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.RegisterGoalProgramResp> registerGoalProgramRx(
        PB_Ugc.RegisterGoalProgramReq req);

    /**
     * Callback twin of the registration.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/register"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void registerGoalProgramAsync2(PB_Ugc.RegisterGoalProgramReq req,
        RpcCallback<PB_Ugc.RegisterGoalProgramResp> callback);

    /**
     * Related courses under the course path.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/related"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.RelatedCourseResp> relatedCourseRx(PB_Ugc.RelatedCourseReq req);

    /**
     * Callback twin of the related courses.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/related"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void relatedCourseAsync2(PB_Ugc.RelatedCourseReq req,
        RpcCallback<PB_Ugc.RelatedCourseResp> callback);

    /**
     * Video course exposure report.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/exposure"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ReportVideoCourseExposureResp> reportVideoCourseExposureRx(
        PB_Ugc.ReportVideoCourseExposureReq req);

    /**
     * Callback twin of the exposure report.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/exposure"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void reportVideoCourseExposureAsync2(PB_Ugc.ReportVideoCourseExposureReq req,
        RpcCallback<PB_Ugc.ReportVideoCourseExposureResp> callback);

    /**
     * Article list under the learning path.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ScanBishenArticleListResp> scanBishenArticleListRx(
        PB_Ugc.ScanBishenArticleListReq req);

    /**
     * Callback twin of the article list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void scanBishenArticleListAsync2(PB_Ugc.ScanBishenArticleListReq req,
        RpcCallback<PB_Ugc.ScanBishenArticleListResp> callback);

    /**
     * Version 1 goal program scan.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/scan"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ScanGoalProgramResp> scanGoalProgramRx(PB_Ugc.ScanGoalProgramReq req);

    /**
     * Callback twin of the version 1 scan.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/scan"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void scanGoalProgramAsync2(PB_Ugc.ScanGoalProgramReq req,
        RpcCallback<PB_Ugc.ScanGoalProgramResp> callback);

    /**
     * Version 1 registered-program scan.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/register/scan"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ScanRegisterGoalProgramResp> scanRegisterGoalProgramRx(
        PB_Ugc.ScanRegisterGoalProgramReq req);

    /**
     * Callback twin of the version 1 registered scan.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/register/scan"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void scanRegisterGoalProgramAsync2(PB_Ugc.ScanRegisterGoalProgramReq req,
        RpcCallback<PB_Ugc.ScanRegisterGoalProgramResp> callback);

    /**
     * Correction result under the learning path.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/correction/result"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.SetCorrectionResultResp> setCorrectionResultRx(
        PB_Ugc.SetCorrectionResultReq req);

    /**
     * Callback twin of the correction result.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/correction/result"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void setCorrectionResultAsync2(PB_Ugc.SetCorrectionResultReq req,
        RpcCallback<PB_Ugc.SetCorrectionResultResp> callback);

    /**
     * Article submit under the learning path.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/submit"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.SubmitBishenArticleResp> submitBishenArticleRx(
        PB_Ugc.SubmitBishenArticleReq req);

    /**
     * Callback twin of the article submit.
     */
    @RpcOperation(
        value = "$POST /h_cloud/learning/bishen_article/submit"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void submitBishenArticleAsync2(PB_Ugc.SubmitBishenArticleReq req,
        RpcCallback<PB_Ugc.SubmitBishenArticleResp> callback);

    /**
     * Comment delete on the ugc segment. Its client-prefix twin further down takes the same
     * request type.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/delete"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcCommentDeleteResp> ugcCommentDeleteRx(PB_Ugc.UgcCommentDeleteReq req);

    /**
     * Callback twin of the comment delete.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/delete"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcCommentDeleteAsync2(PB_Ugc.UgcCommentDeleteReq req,
        RpcCallback<PB_Ugc.UgcCommentDeleteResp> callback);

    /**
     * Comment like on the ugc segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcCommentLikeResp> ugcCommentLikeRx(PB_Ugc.UgcCommentLikeReq req);

    /**
     * Callback twin of the comment like.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcCommentLikeAsync2(PB_Ugc.UgcCommentLikeReq req,
        RpcCallback<PB_Ugc.UgcCommentLikeResp> callback);

    /**
     * Comment list on the ugc segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcCommentListResp> ugcCommentListRx(PB_Ugc.UgcCommentListReq req);

    /**
     * Callback twin of the comment list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcCommentListAsync2(PB_Ugc.UgcCommentListReq req,
        RpcCallback<PB_Ugc.UgcCommentListResp> callback);

    /**
     * General feed, the first of the six operations taking UgcFeedReq.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcFeedResp> ugcFeedRx(PB_Ugc.UgcFeedReq req);

    /**
     * Callback twin of the general feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcFeedAsync2(PB_Ugc.UgcFeedReq req, RpcCallback<PB_Ugc.UgcFeedResp> callback);

    /**
     * Item detail, shared in type with the share operation further down.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item_detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcItemDetailResp> ugcItemDetailRx(PB_Ugc.UgcItemDetailReq req);

    /**
     * Callback twin of the item detail, without the 2 suffix.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item_detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcItemDetailAsync(PB_Ugc.UgcItemDetailReq req,
        RpcCallback<PB_Ugc.UgcItemDetailResp> callback);

    /**
     * Item like on the ugc segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcItemLikeResp> ugcItemLikeRx(PB_Ugc.UgcItemLikeReq req);

    /**
     * Callback twin of the item like.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcItemLikeAsync2(PB_Ugc.UgcItemLikeReq req,
        RpcCallback<PB_Ugc.UgcItemLikeResp> callback);

    /**
     * PB_Ugc item report.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/report"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcItemReportResp> ugcItemReportRx(PB_Ugc.UgcItemReportReq req);

    /**
     * Callback twin of the item report.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/report"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcItemReportAsync2(PB_Ugc.UgcItemReportReq req,
        RpcCallback<PB_Ugc.UgcItemReportResp> callback);

    /**
     * Lesson outstanding items.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/lesson/outstanding_item"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcLessonOutstandingItemResp> ugcLessonOutstandingItemRx(
        PB_Ugc.UgcLessonOutstandingItemReq req);

    /**
     * Callback twin of the outstanding items.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/lesson/outstanding_item"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcLessonOutstandingItemAsync2(PB_Ugc.UgcLessonOutstandingItemReq req,
        RpcCallback<PB_Ugc.UgcLessonOutstandingItemResp> callback);

    /**
     * Comment post on the ugc segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcPostCommentResp> ugcPostCommentRx(PB_Ugc.UgcPostCommentReq req);

    /**
     * Callback twin of the comment post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/comment/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcPostCommentAsync2(PB_Ugc.UgcPostCommentReq req,
        RpcCallback<PB_Ugc.UgcPostCommentResp> callback);

    /**
     * Item post. It uses the same UgcPostItemReq as the audio post operation further down.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcPostItemResp> ugcPostItemRx(PB_Ugc.UgcPostItemReq req);

    /**
     * Callback twin of the item post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcPostItemAsync2(PB_Ugc.UgcPostItemReq req,
        RpcCallback<PB_Ugc.UgcPostItemResp> callback);

    /**
     * Reply post on the ugc segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/reply/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcPostReplyResp> ugcPostReplyRx(PB_Ugc.UgcPostReplyReq req);

    /**
     * Callback twin of the reply post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/reply/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcPostReplyAsync2(PB_Ugc.UgcPostReplyReq req,
        RpcCallback<PB_Ugc.UgcPostReplyResp> callback);

    /**
     * Client-prefix reply list. It is declared here, ahead of its ugc-segment sibling, but is
     * bound by method name, not by position.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/reply/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcReplyListResp> weChatUgcReplyListRx(PB_Ugc.UgcReplyListReq req);

    /**
     * Callback twin of the client-prefix reply list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/reply/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void weChatUgcReplyListAsync2(PB_Ugc.UgcReplyListReq req,
        RpcCallback<PB_Ugc.UgcReplyListResp> callback);

    /**
     * Settings operation.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/setting"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcSettingResp> ugcSettingRx(PB_Ugc.UgcSettingReq req);

    /**
     * Callback twin of the settings operation.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/setting"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcSettingAsync2(PB_Ugc.UgcSettingReq req, RpcCallback<PB_Ugc.UgcSettingResp> callback);

    /**
     * Student item like, the only operation string here with a trailing slash.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/student_item/like/"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcStudentItemLikeResp> ugcStudentItemLikeRx(
        PB_Ugc.UgcStudentItemLikeReq req);

    /**
     * Callback twin. It repeats the trailing slash of the Rx declaration.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/student_item/like/"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcStudentItemLikeAsync2(PB_Ugc.UgcStudentItemLikeReq req,
        RpcCallback<PB_Ugc.UgcStudentItemLikeResp> callback);

    /**
     * Video flow operation.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/flow/video"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcVideoInternalFlowResp> ugcVideoInternalFlowRx(
        PB_Ugc.UgcVideoInternalFlowReq req);

    /**
     * Callback twin of the video flow.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/flow/video"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcVideoInternalFlowAsync2(PB_Ugc.UgcVideoInternalFlowReq req,
        RpcCallback<PB_Ugc.UgcVideoInternalFlowResp> callback);

    /**
     * Inform-time update under the goal program segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/update_inform"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UpdateGoalProgramInformTimeResp> updateGoalProgramInformTimeRx(
        PB_Ugc.UpdateGoalProgramInformTimeReq req);

    /**
     * Callback twin of the inform-time update.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/update_inform"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void updateGoalProgramInformTimeAsync2(PB_Ugc.UpdateGoalProgramInformTimeReq req,
        RpcCallback<PB_Ugc.UpdateGoalProgramInformTimeResp> callback);

    /**
     * Exam paper upload under the course path.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/upload"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UploadExamPapersResp> uploadExamPapersRx(PB_Ugc.UploadExamPapersReq req);

    /**
     * Callback twin of the exam upload.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/exam/upload"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void uploadExamPapersAsync2(PB_Ugc.UploadExamPapersReq req,
        RpcCallback<PB_Ugc.UploadExamPapersResp> callback);

    /**
     * User post count under the goal program segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/user_ugc_count"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UserPostUgcCountResp> userPostUgcCountRx(PB_Ugc.UserPostUgcCountReq req);

    /**
     * Callback twin of the post count.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/user_ugc_count"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void userPostUgcCountAsync2(PB_Ugc.UserPostUgcCountReq req,
        RpcCallback<PB_Ugc.UserPostUgcCountResp> callback);

    /**
     * Video course detail.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.VideoCourseDetailResp> videoCourseDetailRx(PB_Ugc.VideoCourseDetailReq req);

    /**
     * Callback twin of the video course detail.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void videoCourseDetailAsync2(PB_Ugc.VideoCourseDetailReq req,
        RpcCallback<PB_Ugc.VideoCourseDetailResp> callback);

    /**
     * Homepage video course list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/list/homepage"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.VideoCourseListResp> videoCourseHomepageListRx(
        PB_Ugc.VideoCourseListReq req);

    /**
     * Callback twin of the homepage course list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/list/homepage"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void videoCourseHomepageListAsync2(PB_Ugc.VideoCourseListReq req,
        RpcCallback<PB_Ugc.VideoCourseListResp> callback);

    /**
     * Recommended video course list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/list/recommend"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.VideoCourseRecommendListResp> videoCourseRecommendListRx(
        PB_Ugc.VideoCourseRecommendListReq req);

    /**
     * Callback twin of the recommended course list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/course/video/list/recommend"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void videoCourseRecommendListAsync2(PB_Ugc.VideoCourseRecommendListReq req,
        RpcCallback<PB_Ugc.VideoCourseRecommendListResp> callback);

    /**
     * Client-prefix feed with its own message types.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.WechatUgcFeedResp> wechatUgcFeedRx(PB_Ugc.WechatUgcFeedReq req);

    /**
     * Callback twin of the client-prefix feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void wechatUgcFeedAsync2(PB_Ugc.WechatUgcFeedReq req,
        RpcCallback<PB_Ugc.WechatUgcFeedResp> callback);

    /**
     * Client-prefix launcher.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/launcher"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.WechatUgcGetLauncherResp> wechatUgcGetLauncherRx(
        PB_Ugc.WechatUgcGetLauncherReq req);

    /**
     * Callback twin of the launcher.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/launcher"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void wechatUgcGetLauncherAsync2(PB_Ugc.WechatUgcGetLauncherReq req,
        RpcCallback<PB_Ugc.WechatUgcGetLauncherResp> callback);

    /**
     * Client-prefix item detail.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item_detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.WechatUgcItemDetailResp> wechatUgcItemDetailRx(
        PB_Ugc.WechatUgcItemDetailReq req);

    /**
     * Callback twin of the client-prefix item detail, without the 2 suffix.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item_detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void wechatUgcItemDetailAsync(PB_Ugc.WechatUgcItemDetailReq req,
        RpcCallback<PB_Ugc.WechatUgcItemDetailResp> callback);

    /**
     * Client-prefix item modify.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item/modify"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.WechatUgcModifyItemResp> wechatUgcModifyItemRx(
        PB_Ugc.WechatUgcModifyItemReq req);

    /**
     * Callback twin of the item modify.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item/modify"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void wechatUgcModifyItemAsync2(PB_Ugc.WechatUgcModifyItemReq req,
        RpcCallback<PB_Ugc.WechatUgcModifyItemResp> callback);

    /**
     * Client-prefix item post with its own types.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.WechatUgcPostItemResp> wechatUgcPostItemRx(PB_Ugc.WechatUgcPostItemReq req);

    /**
     * Callback twin of the client-prefix item post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void wechatUgcPostItemAsync2(PB_Ugc.WechatUgcPostItemReq req,
        RpcCallback<PB_Ugc.WechatUgcPostItemResp> callback);

    /**
     * User info modify-status check, the only operation here taking PB_User types.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/user/modify_status"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_User.CheckUserInfoModifyStatusResp> checkUserInfoModifyStatusRx(
        PB_User.CheckUserInfoModifyStatusReq req);

    /**
     * Callback twin of the modify-status check.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/user/modify_status"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void checkUserInfoModifyStatusAsync2(PB_User.CheckUserInfoModifyStatusReq req,
        RpcCallback<PB_User.CheckUserInfoModifyStatusResp> callback);

    /**
     * Following list, with the same message types as the follower list above.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/get_following"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Follow.GetFollowListResp> getFollowingRx(PB_Follow.GetFollowListReq req);

    /**
     * Callback twin of the following list, without the 2 suffix.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/get_following"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void getFollowingAsync(PB_Follow.GetFollowListReq req,
        RpcCallback<PB_Follow.GetFollowListResp> callback);

    /**
     * V2 goal program load, with the same request and response classes as version 1.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/load/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.LoadGoalProgramDetailResp> loadGoalProgramDetailV2Rx(
        PB_Ugc.LoadGoalProgramDetailReq req);

    /**
     * Callback twin of the V2 load.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/load/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void loadGoalProgramDetailV2Async2(PB_Ugc.LoadGoalProgramDetailReq req,
        RpcCallback<PB_Ugc.LoadGoalProgramDetailResp> callback);

    /**
     * V2 user goal program load, returning LoadUserGoalProgramDetailRespV2.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/user_load/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.LoadUserGoalProgramDetailRespV2> loadUserGoalProgramDetailV2Rx(
        PB_Ugc.LoadUserGoalProgramDetailReq req);

    /**
     * Callback twin of the V2 user load.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/user_load/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void loadUserGoalProgramDetailV2Async2(PB_Ugc.LoadUserGoalProgramDetailReq req,
        RpcCallback<PB_Ugc.LoadUserGoalProgramDetailRespV2> callback);

    /**
     * Item status change without the child segment.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/status/modify"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ModifyUgcItemStatusResp> modifyUgcItemStatusRx(
        PB_Ugc.ModifyUgcItemStatusReq req);

    /**
     * Callback twin of the item status change.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/item/status/modify"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void modifyUgcItemStatusAsync2(PB_Ugc.ModifyUgcItemStatusReq req,
        RpcCallback<PB_Ugc.ModifyUgcItemStatusResp> callback);

    /**
     * V2 scan returning ScanGoalProgramRespV2.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/scan/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ScanGoalProgramRespV2> scanGoalProgramV2Rx(PB_Ugc.ScanGoalProgramReq req);

    /**
     * Callback twin of the V2 scan.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/scan/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void scanGoalProgramV2Async2(PB_Ugc.ScanGoalProgramReq req,
        RpcCallback<PB_Ugc.ScanGoalProgramRespV2> callback);

    /**
     * V2 registered-program scan.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/register/scan/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.ScanRegisterGoalProgramRespV2> scanRegisterGoalProgramV2Rx(
        PB_Ugc.ScanRegisterGoalProgramReq req);

    /**
     * Callback twin of the V2 registered scan.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/goal_program/register/scan/v2"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void scanRegisterGoalProgramV2Async2(PB_Ugc.ScanRegisterGoalProgramReq req,
        RpcCallback<PB_Ugc.ScanRegisterGoalProgramRespV2> callback);

    /**
     * Client-prefix comment delete.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/delete"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcCommentDeleteResp> weChatUgcCommentDeleteRx(
        PB_Ugc.UgcCommentDeleteReq req);

    /**
     * Callback twin of the client-prefix comment delete.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/delete"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void weChatUgcCommentDeleteAsync2(PB_Ugc.UgcCommentDeleteReq req,
        RpcCallback<PB_Ugc.UgcCommentDeleteResp> callback);

    /**
     * Client-prefix comment like.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcCommentLikeResp> weChatUgcCommentLikeRx(PB_Ugc.UgcCommentLikeReq req);

    /**
     * Callback twin of the client-prefix comment like.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void weChatUgcCommentLikeAsync2(PB_Ugc.UgcCommentLikeReq req,
        RpcCallback<PB_Ugc.UgcCommentLikeResp> callback);

    /**
     * Client-prefix comment list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcCommentListResp> weChatUgcCommentListRx(
        PB_Ugc.UgcCommentListReq req);

    /**
     * Callback twin of the client-prefix comment list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void weChatUgcCommentListAsync2(PB_Ugc.UgcCommentListReq req,
        RpcCallback<PB_Ugc.UgcCommentListResp> callback);

    /**
     * Home page feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/home_page/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcFeedResp> ugcHomePageFeedRx(PB_Ugc.UgcFeedReq req);

    /**
     * Callback twin of the home page feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/home_page/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcHomePageFeedAsync2(PB_Ugc.UgcFeedReq req, RpcCallback<PB_Ugc.UgcFeedResp> callback);

    /**
     * Share item detail, with the same types as the item detail operation.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/share/item_detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcItemDetailResp> ugcShareItemDetailRx(PB_Ugc.UgcItemDetailReq req);

    /**
     * Callback twin of the share detail, without the 2 suffix.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/share/item_detail"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcShareItemDetailAsync(PB_Ugc.UgcItemDetailReq req,
        RpcCallback<PB_Ugc.UgcItemDetailResp> callback);

    /**
     * Client-prefix item like.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcItemLikeResp> weChatUgcItemLikeRx(PB_Ugc.UgcItemLikeReq req);

    /**
     * Callback twin of the client-prefix item like.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/item/like"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void weChatUgcItemLikeAsync2(PB_Ugc.UgcItemLikeReq req,
        RpcCallback<PB_Ugc.UgcItemLikeResp> callback);

    /**
     * Client-prefix comment post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcPostCommentResp> weChatUgcPostCommentRx(
        PB_Ugc.UgcPostCommentReq req);

    /**
     * Callback twin of the client-prefix comment post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/comment/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void weChatUgcPostCommentAsync2(PB_Ugc.UgcPostCommentReq req,
        RpcCallback<PB_Ugc.UgcPostCommentResp> callback);

    /**
     * Audio item post on a hardw segment, reusing UgcPostItemReq.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/hardw/item/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcPostItemResp> ugcPostItemWithAudioRx(PB_Ugc.UgcPostItemReq req);

    /**
     * Callback twin of the audio item post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/hardw/item/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcPostItemWithAudioAsync2(PB_Ugc.UgcPostItemReq req,
        RpcCallback<PB_Ugc.UgcPostItemResp> callback);

    /**
     * Client-prefix reply post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/reply/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcPostReplyResp> weChatUgcPostReplyRx(PB_Ugc.UgcPostReplyReq req);

    /**
     * Callback twin of the client-prefix reply post.
     */
    @RpcOperation(
        value = "$POST /h_cloud/client/wechat_ugc/reply/post"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void weChatUgcPostReplyAsync2(PB_Ugc.UgcPostReplyReq req,
        RpcCallback<PB_Ugc.UgcPostReplyResp> callback);

    /**
     * Reply list on the ugc segment. The method names keep the ucg spelling.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/reply/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcReplyListResp> ucgReplyListRx(PB_Ugc.UgcReplyListReq req);

    /**
     * Callback twin of the reply list.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/reply/list"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ucgReplyListAsync2(PB_Ugc.UgcReplyListReq req,
        RpcCallback<PB_Ugc.UgcReplyListResp> callback);

    /**
     * Personal feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/personal/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcFeedResp> ugcPersonalFeedRx(PB_Ugc.UgcFeedReq req);

    /**
     * Callback twin of the personal feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/personal/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcPersonalFeedAsync2(PB_Ugc.UgcFeedReq req, RpcCallback<PB_Ugc.UgcFeedResp> callback);

    /**
     * Personal program feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/personal_program/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcFeedResp> ugcPersonalProgramFeedRx(PB_Ugc.UgcFeedReq req);

    /**
     * Callback twin of the personal program feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/personal_program/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcPersonalProgramFeedAsync2(PB_Ugc.UgcFeedReq req,
        RpcCallback<PB_Ugc.UgcFeedResp> callback);

    /**
     * Program excellent feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/program_excellent/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcFeedResp> ugcProgramExcellentFeedRx(PB_Ugc.UgcFeedReq req);

    /**
     * Callback twin of the program excellent feed.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/program_excellent/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcProgramExcellentFeedAsync2(PB_Ugc.UgcFeedReq req,
        RpcCallback<PB_Ugc.UgcFeedResp> callback);

    /**
     * Relation feed, the last of the six UgcFeedReq operations.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    Observable<PB_Ugc.UgcFeedResp> ugcRelationFeedRx(PB_Ugc.UgcFeedReq req);

    /**
     * Callback twin of the relation feed, and the last declaration in the interface.
     */
    @RpcOperation(
        value = "$POST /h_cloud/ugc/relation/feed"
    )
    @RpcFlag(
        value = true
    )
    @RpcSerialize(
        value = SerializeType.PB
    )
    void ugcRelationFeedAsync2(PB_Ugc.UgcFeedReq req, RpcCallback<PB_Ugc.UgcFeedResp> callback);
  }
}
