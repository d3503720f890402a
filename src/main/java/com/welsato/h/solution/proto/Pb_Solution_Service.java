/*
 * Turns a set of solution, user and auth remote endpoints into static calls, two per endpoint: an
 * Async form that passes a request and callback on and returns nothing, and an RxJava form that
 * returns an Observable of the response. Every wrapper first offers its arguments to
 * PatchProxy.proxy together with the shared changeQuickRedirect field. If the result reports
 * isSupported, the call ends there, and the RxJava form returns that result cast. Otherwise the
 * wrapper calls getApi, which runs the same check and then falls back to m.a(SolutionApi.class),
 * and forwards to the SolutionApi method of the same name. Only changeQuickRedirect is shared
 * state, so the calls need no particular order.
 */
package com.welsato.h.solution.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

/**
 * Holds only static members and reads no instance state. Callers reach the endpoints through its
 * static wrappers rather than through an object.
 */
public final class Pb_Solution_Service {
  // Set by the hotfix framework; a patched call is answered through PatchProxy instead of the RPC.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Gives code outside this class the Class object of the private SolutionApi interface, which
   * that code cannot name in source. Unlike getApi, it skips PatchProxy entirely and obtains no
   * service object.
   */
  public static Class<?> getApiClass() {
    return SolutionApi.class;
  }

  /**
   * Supplies the object that every wrapper forwards to. Nothing here caches it, so each wrapper
   * call looks it up again. A patch that answers this check replaces the target for all wrappers
   * at once, without touching any wrapper body.
   */
  private static SolutionApi getApi() {
    // The empty array matches getApi's lack of parameters. On the unpatched path this check runs
    // after the calling wrapper's own check, so one call goes through PatchProxy.proxy twice.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7722);
    // Only a supported result bypasses m.a. The cast on the next line raises ClassCastException if
    // result.result is not a SolutionApi. A null result passes the cast and is returned as null,
    // which fails when the caller invokes a method on it.
    if (result.isSupported) {
      return (SolutionApi) result.result;
    }
    // Fallback path. Whatever m.a returns for SolutionApi.class becomes the forwarding target for
    // this one call.
    return m.a(SolutionApi.class);
  }

  /**
   * Sets the Async pattern that every later Async wrapper repeats. The request and callback go to
   * PatchProxy.proxy first, and only an unsupported result lets the call reach getApi. This pair
   * takes PB_Auth types and resolves to common/upload, a different declaration from uploadAuth's
   * auth/upload.
   */
  public static void commonUploadAuthAsync(PB_Auth.CommonAuthReq request,
      a_2<PB_Auth.CommonAuthResp> callback) {
    // When the patch handles the call, this method returns at once without touching the callback
    // itself. Any reply to the caller then depends on the patch, not on the SolutionApi call.
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7775).isSupported) {
      return;
    }
    // Both arguments pass through unchanged. With two arguments, overload resolution picks the
    // void callback declaration of commonUploadAuth rather than the one-argument Observable one.
    getApi().commonUploadAuth(request, callback);
  }

  /**
   * Sets the RxJava pattern that every later RxJava wrapper repeats. It returns either the object
   * produced by the patch or the Observable from the one-argument commonUploadAuth declaration.
   */
  public static Observable<PB_Auth.CommonAuthResp> commonUploadAuthRxJava(
      PB_Auth.CommonAuthReq request) {
    // Unlike the Async form, this keeps the PatchProxyResult, because its result field becomes the
    // return value when the patch applies.
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7701);
    if (result.isSupported) {
      // At runtime the cast checks only that the object is an Observable; the response type
      // parameter goes unchecked. A patch that returns an Observable of another message type
      // therefore fails later, when a subscriber handles an item, not here.
      return (Observable<PB_Auth.CommonAuthResp>) result.result;
    }
    // A single argument selects the Observable-returning overload, so the caller receives the
    // stream and no callback is involved.
    return getApi().commonUploadAuth(request);
  }

  /**
   * Both createWithdrawOrder wrappers resolve to declarations carrying
   * account/create_withdraw_order. Like most pairs they use PB_Solution messages. Only the
   * loadUser, saveUser, userCheckIn, userCheckOut, uploadAuth and commonUploadAuth pairs take
   * PB_User or PB_Auth types instead.
   */
  public static void createWithdrawOrderAsync(PB_Solution.CreateWithdrawOrderReq request,
      a_2<PB_Solution.CreateWithdrawOrderResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7770).isSupported) {
      return;
    }
    getApi().createWithdrawOrder(request, callback);
  }

  /**
   * Returns the Observable counterpart of the Async call above. The request object is the same
   * type, so a caller can switch between the two forms without building a different message.
   */
  public static Observable<PB_Solution.CreateWithdrawOrderResp> createWithdrawOrderRxJava(
      PB_Solution.CreateWithdrawOrderReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7757);
    if (result.isSupported) {
      return (Observable<PB_Solution.CreateWithdrawOrderResp>) result.result;
    }
    return getApi().createWithdrawOrder(request);
  }

  /**
   * Resolves to common/activity_config. getCommonConfig uses common/config, a separate declaration
   * with its own message types, so changing one path string leaves the other endpoint as it was.
   */
  public static void getActivityConfigAsync(PB_Solution.GetActivityConfigReq request,
      a_2<PB_Solution.GetActivityConfigResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7744).isSupported) {
      return;
    }
    getApi().getActivityConfig(request, callback);
  }

  public static Observable<PB_Solution.GetActivityConfigResp> getActivityConfigRxJava(
      PB_Solution.GetActivityConfigReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7750);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetActivityConfigResp>) result.result;
    }
    return getApi().getActivityConfig(request);
  }

  /**
   * Resolves to question/get_bind_number, which sits in the question group, while the related
   * teacher lookup uses student/get_bind_teacher.
   */
  public static void getBindNumberAsync(PB_Solution.GetBindNumberReq request,
      a_2<PB_Solution.GetBindNumberResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7709).isSupported) {
      return;
    }
    getApi().getBindNumber(request, callback);
  }

  public static Observable<PB_Solution.GetBindNumberResp> getBindNumberRxJava(
      PB_Solution.GetBindNumberReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7739);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetBindNumberResp>) result.result;
    }
    return getApi().getBindNumber(request);
  }

  /**
   * getBindTeacher is the only endpoint under a student/ path segment. Both of its wrappers
   * forward the request object unchanged.
   */
  public static void getBindTeacherAsync(PB_Solution.GetBindTeacherReq request,
      a_2<PB_Solution.GetBindTeacherResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7776).isSupported) {
      return;
    }
    getApi().getBindTeacher(request, callback);
  }

  public static Observable<PB_Solution.GetBindTeacherResp> getBindTeacherRxJava(
      PB_Solution.GetBindTeacherReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7729);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetBindTeacherResp>) result.result;
    }
    return getApi().getBindTeacher(request);
  }

  /**
   * The common/config counterpart of getActivityConfig. The Async form reports only through the
   * callback, so a caller that needs the response as a value uses getCommonConfigRxJava.
   */
  public static void getCommonConfigAsync(PB_Solution.GetCommonConfigReq request,
      a_2<PB_Solution.GetCommonConfigResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7731).isSupported) {
      return;
    }
    getApi().getCommonConfig(request, callback);
  }

  public static Observable<PB_Solution.GetCommonConfigResp> getCommonConfigRxJava(
      PB_Solution.GetCommonConfigReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7740);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetCommonConfigResp>) result.result;
    }
    return getApi().getCommonConfig(request);
  }

  /**
   * Coupon endpoints are split across three pairs: this one (coupon/group_info),
   * listAvailableCoupons and listUserCoupons. Beyond the coupon/ segment they share no types.
   */
  public static void getCouponGroupInfoAsync(PB_Solution.GetCouponGroupInfoReq request,
      a_2<PB_Solution.GetCouponGroupInfoResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7719).isSupported) {
      return;
    }
    getApi().getCouponGroupInfo(request, callback);
  }

  public static Observable<PB_Solution.GetCouponGroupInfoResp> getCouponGroupInfoRxJava(
      PB_Solution.GetCouponGroupInfoReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7802);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetCouponGroupInfoResp>) result.result;
    }
    return getApi().getCouponGroupInfo(request);
  }

  /**
   * The only endpoint under an entrance/ segment, resolving to entrance/h5 with GetH5Entrance
   * message types.
   */
  public static void getH5EntranceAsync(PB_Solution.GetH5EntranceReq request,
      a_2<PB_Solution.GetH5EntranceResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7732).isSupported) {
      return;
    }
    getApi().getH5Entrance(request, callback);
  }

  public static Observable<PB_Solution.GetH5EntranceResp> getH5EntranceRxJava(
      PB_Solution.GetH5EntranceReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7777);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetH5EntranceResp>) result.result;
    }
    return getApi().getH5Entrance(request);
  }

  /**
   * One of several order/ endpoints, alongside listOrders, listOrderImages, uploadOrderImage,
   * pickUpOrder, pubAnswer and noticeCloseClassroom. This pair resolves to order/detail.
   */
  public static void getOrderDetailAsync(PB_Solution.GetOrderDetailReq request,
      a_2<PB_Solution.GetOrderDetailResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7788).isSupported) {
      return;
    }
    getApi().getOrderDetail(request, callback);
  }

  public static Observable<PB_Solution.GetOrderDetailResp> getOrderDetailRxJava(
      PB_Solution.GetOrderDetailReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7762);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetOrderDetailResp>) result.result;
    }
    return getApi().getOrderDetail(request);
  }

  /**
   * Despite the Info in its name, getProductInfo resolves to product/list_products. The matching
   * declarations carry that path in both the callback and the Observable form.
   */
  public static void getProductInfoAsync(PB_Solution.GetProductInfoReq request,
      a_2<PB_Solution.GetProductInfoResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7785).isSupported) {
      return;
    }
    getApi().getProductInfo(request, callback);
  }

  public static Observable<PB_Solution.GetProductInfoResp> getProductInfoRxJava(
      PB_Solution.GetProductInfoReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7735);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetProductInfoResp>) result.result;
    }
    return getApi().getProductInfo(request);
  }

  /**
   * Product orders stay apart from the order/ group. This pair reaches product/list_orders, and
   * submitProductOrder reaches product/submit_order.
   */
  public static void getProductOrderListAsync(PB_Solution.GetProductOrderListReq request,
      a_2<PB_Solution.GetProductOrderListResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7784).isSupported) {
      return;
    }
    getApi().getProductOrderList(request, callback);
  }

  public static Observable<PB_Solution.GetProductOrderListResp> getProductOrderListRxJava(
      PB_Solution.GetProductOrderListReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7756);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetProductOrderListResp>) result.result;
    }
    return getApi().getProductOrderList(request);
  }

  /**
   * getQuestionDetail resolves to question/detail, while getQuestionInfo resolves to
   * question/info. The two have separate request and response types, so the compiler rejects
   * passing one's request to the other.
   */
  public static void getQuestionDetailAsync(PB_Solution.GetQuestionDetailReq request,
      a_2<PB_Solution.GetQuestionDetailResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7726).isSupported) {
      return;
    }
    getApi().getQuestionDetail(request, callback);
  }

  public static Observable<PB_Solution.GetQuestionDetailResp> getQuestionDetailRxJava(
      PB_Solution.GetQuestionDetailReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7711);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetQuestionDetailResp>) result.result;
    }
    return getApi().getQuestionDetail(request);
  }

  /**
   * Mirrors getQuestionDetail with the GetQuestionInfo message types and the question/info path.
   */
  public static void getQuestionInfoAsync(PB_Solution.GetQuestionInfoReq request,
      a_2<PB_Solution.GetQuestionInfoResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7727).isSupported) {
      return;
    }
    getApi().getQuestionInfo(request, callback);
  }

  public static Observable<PB_Solution.GetQuestionInfoResp> getQuestionInfoRxJava(
      PB_Solution.GetQuestionInfoReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7803);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetQuestionInfoResp>) result.result;
    }
    return getApi().getQuestionInfo(request);
  }

  /**
   * getQuestionPayAmount (question/get_pay_amount) and getQuestionPrice (question/get_price) are
   * separate endpoints with separate message types, even though both concern question cost.
   */
  public static void getQuestionPayAmountAsync(PB_Solution.GetQuestionPayAmountReq request,
      a_2<PB_Solution.GetQuestionPayAmountResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7721).isSupported) {
      return;
    }
    getApi().getQuestionPayAmount(request, callback);
  }

  public static Observable<PB_Solution.GetQuestionPayAmountResp> getQuestionPayAmountRxJava(
      PB_Solution.GetQuestionPayAmountReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7728);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetQuestionPayAmountResp>) result.result;
    }
    return getApi().getQuestionPayAmount(request);
  }

  /**
   * Resolves to question/get_price. The RxJava form below returns the patch result or the
   * one-argument getQuestionPrice Observable.
   */
  public static void getQuestionPriceAsync(PB_Solution.GetQuestionPriceReq request,
      a_2<PB_Solution.GetQuestionPriceResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7781).isSupported) {
      return;
    }
    getApi().getQuestionPrice(request, callback);
  }

  public static Observable<PB_Solution.GetQuestionPriceResp> getQuestionPriceRxJava(
      PB_Solution.GetQuestionPriceReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7713);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetQuestionPriceResp>) result.result;
    }
    return getApi().getQuestionPrice(request);
  }

  /**
   * The wrappers spell RSAPublicKey, but the SolutionApi method they call is getRsaPublicKey, so a
   * text search for one spelling misses the other. The path is account/get_rsa, and the messages
   * are GetRSAPublicKeyReq and GetRSAPublicKeyResp.
   */
  public static void getRSAPublicKeyAsync(PB_Solution.GetRSAPublicKeyReq request,
      a_2<PB_Solution.GetRSAPublicKeyResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7707).isSupported) {
      return;
    }
    getApi().getRsaPublicKey(request, callback);
  }

  public static Observable<PB_Solution.GetRSAPublicKeyResp> getRSAPublicKeyRxJava(
      PB_Solution.GetRSAPublicKeyReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7710);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetRSAPublicKeyResp>) result.result;
    }
    return getApi().getRsaPublicKey(request);
  }

  /**
   * Resolves to get_register_reward_times directly under solution/, with no group segment. The
   * same holds for get_reward_info, get_share_content, get_share_landing, subjects, make_relation
   * and withdraw_reward.
   */
  public static void getRegisterRewardTimesAsync(PB_Solution.GetRegisterRewardTimesReq request,
      a_2<PB_Solution.GetRegisterRewardTimesResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7736).isSupported) {
      return;
    }
    getApi().getRegisterRewardTimes(request, callback);
  }

  public static Observable<PB_Solution.GetRegisterRewardTimesResp> getRegisterRewardTimesRxJava(
      PB_Solution.GetRegisterRewardTimesReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7725);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetRegisterRewardTimesResp>) result.result;
    }
    return getApi().getRegisterRewardTimes(request);
  }

  /**
   * Renewals belong to product/. This pair reads product/list_renewals, and updateRenewalSwitch
   * writes through product/update_renewal_switch.
   */
  public static void getRenewalListAsync(PB_Solution.GetRenewalListReq request,
      a_2<PB_Solution.GetRenewalListResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7702).isSupported) {
      return;
    }
    getApi().getRenewalList(request, callback);
  }

  public static Observable<PB_Solution.GetRenewalListResp> getRenewalListRxJava(
      PB_Solution.GetRenewalListReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7804);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetRenewalListResp>) result.result;
    }
    return getApi().getRenewalList(request);
  }

  /**
   * getRewardInfo and withdrawReward both use root-level paths, get_reward_info and
   * withdraw_reward, whereas createWithdrawOrder sits under account/.
   */
  public static void getRewardInfoAsync(PB_Solution.GetRewardInfoReq request,
      a_2<PB_Solution.GetRewardInfoResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7748).isSupported) {
      return;
    }
    getApi().getRewardInfo(request, callback);
  }

  public static Observable<PB_Solution.GetRewardInfoResp> getRewardInfoRxJava(
      PB_Solution.GetRewardInfoReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7793);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetRewardInfoResp>) result.result;
    }
    return getApi().getRewardInfo(request);
  }

  /**
   * Resolves to get_share_content. Its neighbour getShareLandingContent keeps Content in its
   * method and type names, but its path is get_share_landing.
   */
  public static void getShareContentAsync(PB_Solution.GetShareContentReq request,
      a_2<PB_Solution.GetShareContentResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7761).isSupported) {
      return;
    }
    getApi().getShareContent(request, callback);
  }

  public static Observable<PB_Solution.GetShareContentResp> getShareContentRxJava(
      PB_Solution.GetShareContentReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7760);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetShareContentResp>) result.result;
    }
    return getApi().getShareContent(request);
  }

  /**
   * The path string drops Content while the method and message names keep it, so matching wrappers
   * to paths by name alone fails for this pair.
   */
  public static void getShareLandingContentAsync(PB_Solution.GetShareLandingContentReq request,
      a_2<PB_Solution.GetShareLandingContentResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7742).isSupported) {
      return;
    }
    getApi().getShareLandingContent(request, callback);
  }

  public static Observable<PB_Solution.GetShareLandingContentResp> getShareLandingContentRxJava(
      PB_Solution.GetShareLandingContentReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7794);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetShareLandingContentResp>) result.result;
    }
    return getApi().getShareLandingContent(request);
  }

  /**
   * Resolves to the bare subjects path, the only one that is a single noun with no group segment.
   * Saving a preferred subject goes through teacher/save_prefer_subject instead.
   */
  public static void getSubjectsAsync(PB_Solution.GetSubjectsReq request,
      a_2<PB_Solution.GetSubjectsResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7737).isSupported) {
      return;
    }
    getApi().getSubjects(request, callback);
  }

  public static Observable<PB_Solution.GetSubjectsResp> getSubjectsRxJava(
      PB_Solution.GetSubjectsReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7747);
    if (result.isSupported) {
      return (Observable<PB_Solution.GetSubjectsResp>) result.result;
    }
    return getApi().getSubjects(request);
  }

  /**
   * The account group has four endpoints: listAccountRecords, queryBalance, getRSAPublicKey and
   * createWithdrawOrder. This pair resolves to account/list_account_records.
   */
  public static void listAccountRecordsAsync(PB_Solution.ListAccountRecordsReq request,
      a_2<PB_Solution.ListAccountRecordsResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7807).isSupported) {
      return;
    }
    getApi().listAccountRecords(request, callback);
  }

  public static Observable<PB_Solution.ListAccountRecordsResp> listAccountRecordsRxJava(
      PB_Solution.ListAccountRecordsReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7771);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListAccountRecordsResp>) result.result;
    }
    return getApi().listAccountRecords(request);
  }

  /**
   * Available coupons and user coupons are separate calls, coupon/list_available_coupons and
   * coupon/list_user_coupons, each with its own request type.
   */
  public static void listAvailableCouponsAsync(PB_Solution.ListAvailableCouponsReq request,
      a_2<PB_Solution.ListAvailableCouponsResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7730).isSupported) {
      return;
    }
    getApi().listAvailableCoupons(request, callback);
  }

  public static Observable<PB_Solution.ListAvailableCouponsResp> listAvailableCouponsRxJava(
      PB_Solution.ListAvailableCouponsReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7798);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListAvailableCouponsResp>) result.result;
    }
    return getApi().listAvailableCoupons(request);
  }

  /**
   * Reads labels from comment/list_labels. submitOrderComment uses the same comment/ group to
   * write.
   */
  public static void listCommentLabelsAsync(PB_Solution.ListCommentLabelsReq request,
      a_2<PB_Solution.ListCommentLabelsResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7741).isSupported) {
      return;
    }
    getApi().listCommentLabels(request, callback);
  }

  public static Observable<PB_Solution.ListCommentLabelsResp> listCommentLabelsRxJava(
      PB_Solution.ListCommentLabelsReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7723);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListCommentLabelsResp>) result.result;
    }
    return getApi().listCommentLabels(request);
  }

  /**
   * The message types are singular, ListInviteRecordReq and ListInviteRecordResp, while the
   * wrapper and interface methods use the plural listInviteRecords. The path is
   * invite_record/list.
   */
  public static void listInviteRecordsAsync(PB_Solution.ListInviteRecordReq request,
      a_2<PB_Solution.ListInviteRecordResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7783).isSupported) {
      return;
    }
    getApi().listInviteRecords(request, callback);
  }

  public static Observable<PB_Solution.ListInviteRecordResp> listInviteRecordsRxJava(
      PB_Solution.ListInviteRecordReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7773);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListInviteRecordResp>) result.result;
    }
    return getApi().listInviteRecords(request);
  }

  /**
   * Reads from order/list_images. uploadOrderImage sends to order/upload_images, so the method
   * names differ in number while the paths pair up.
   */
  public static void listOrderImagesAsync(PB_Solution.ListOrderImagesReq request,
      a_2<PB_Solution.ListOrderImagesResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7706).isSupported) {
      return;
    }
    getApi().listOrderImages(request, callback);
  }

  public static Observable<PB_Solution.ListOrderImagesResp> listOrderImagesRxJava(
      PB_Solution.ListOrderImagesReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7720);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListOrderImagesResp>) result.result;
    }
    return getApi().listOrderImages(request);
  }

  /**
   * Resolves to order/list, which differs from listQuestions' question/list only in the group
   * segment. That makes the two strings easy to mix up when editing the interface.
   */
  public static void listOrdersAsync(PB_Solution.ListOrdersReq request,
      a_2<PB_Solution.ListOrdersResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7774).isSupported) {
      return;
    }
    getApi().listOrders(request, callback);
  }

  public static Observable<PB_Solution.ListOrdersResp> listOrdersRxJava(
      PB_Solution.ListOrdersReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7752);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListOrdersResp>) result.result;
    }
    return getApi().listOrders(request);
  }

  /**
   * Resolves to question/popular_list, with its own ListPopularQuestions message types rather than
   * those of listQuestions.
   */
  public static void listPopularQuestionsAsync(PB_Solution.ListPopularQuestionsReq request,
      a_2<PB_Solution.ListPopularQuestionsResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7764).isSupported) {
      return;
    }
    getApi().listPopularQuestions(request, callback);
  }

  public static Observable<PB_Solution.ListPopularQuestionsResp> listPopularQuestionsRxJava(
      PB_Solution.ListPopularQuestionsReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7808);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListPopularQuestionsResp>) result.result;
    }
    return getApi().listPopularQuestions(request);
  }

  /**
   * Resolves to question/list. listQuestionsByOrderStatus takes a different request type, so the
   * two cannot be swapped at a call site.
   */
  public static void listQuestionsAsync(PB_Solution.ListQuestionsReq request,
      a_2<PB_Solution.ListQuestionsResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7733).isSupported) {
      return;
    }
    getApi().listQuestions(request, callback);
  }

  public static Observable<PB_Solution.ListQuestionsResp> listQuestionsRxJava(
      PB_Solution.ListQuestionsReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7755);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListQuestionsResp>) result.result;
    }
    return getApi().listQuestions(request);
  }

  /**
   * Resolves to question/list_by_order_status. The compiler keeps its request type apart from the
   * plain listQuestions request.
   */
  public static void listQuestionsByOrderStatusAsync(PB_Solution.ListQuestionsByOrderStatusReq request,
      a_2<PB_Solution.ListQuestionsByOrderStatusResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7769).isSupported) {
      return;
    }
    getApi().listQuestionsByOrderStatus(request, callback);
  }

  public static Observable<PB_Solution.ListQuestionsByOrderStatusResp> listQuestionsByOrderStatusRxJava(
      PB_Solution.ListQuestionsByOrderStatusReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7790);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListQuestionsByOrderStatusResp>) result.result;
    }
    return getApi().listQuestionsByOrderStatus(request);
  }

  /**
   * Resolves to coupon/list_user_coupons. Compare listAvailableCoupons, which shares the coupon/
   * group but not the message types.
   */
  public static void listUserCouponsAsync(PB_Solution.ListUserCouponsReq request,
      a_2<PB_Solution.ListUserCouponsResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7738).isSupported) {
      return;
    }
    getApi().listUserCoupons(request, callback);
  }

  public static Observable<PB_Solution.ListUserCouponsResp> listUserCouponsRxJava(
      PB_Solution.ListUserCouponsReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7768);
    if (result.isSupported) {
      return (Observable<PB_Solution.ListUserCouponsResp>) result.result;
    }
    return getApi().listUserCoupons(request);
  }

  /**
   * The teacher group has four endpoints: load (this pair), save_order_switch, save_organization
   * and save_prefer_subject.
   */
  public static void loadSolutionTeacherAsync(PB_Solution.LoadSolutionTeacherReq request,
      a_2<PB_Solution.LoadSolutionTeacherResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7805).isSupported) {
      return;
    }
    getApi().loadSolutionTeacher(request, callback);
  }

  public static Observable<PB_Solution.LoadSolutionTeacherResp> loadSolutionTeacherRxJava(
      PB_Solution.LoadSolutionTeacherReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7789);
    if (result.isSupported) {
      return (Observable<PB_Solution.LoadSolutionTeacherResp>) result.result;
    }
    return getApi().loadSolutionTeacher(request);
  }

  /**
   * Uses PB_User types and the user/load path. In SolutionApi, this pair's declarations sit apart
   * from the alphabetical run: last among the callback forms and first among the Observable forms.
   */
  public static void loadUserAsync(PB_User.LoadUserReq request, a_2<PB_User.LoadUserResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7795).isSupported) {
      return;
    }
    getApi().loadUser(request, callback);
  }

  /**
   * Returns the patch result or the one-argument loadUser Observable. The response type comes from
   * PB_User, not PB_Solution.
   */
  public static Observable<PB_User.LoadUserResp> loadUserRxJava(PB_User.LoadUserReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7703);
    if (result.isSupported) {
      return (Observable<PB_User.LoadUserResp>) result.result;
    }
    return getApi().loadUser(request);
  }

  /**
   * Resolves to the root-level make_relation path. Both forms forward the MakeRelationReq
   * unchanged.
   */
  public static void makeRelationAsync(PB_Solution.MakeRelationReq request,
      a_2<PB_Solution.MakeRelationResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7778).isSupported) {
      return;
    }
    getApi().makeRelation(request, callback);
  }

  public static Observable<PB_Solution.MakeRelationResp> makeRelationRxJava(
      PB_Solution.MakeRelationReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7796);
    if (result.isSupported) {
      return (Observable<PB_Solution.MakeRelationResp>) result.result;
    }
    return getApi().makeRelation(request);
  }

  /**
   * Resolves to order/notice_close_classroom. The Async form gives no completion signal of its
   * own; the caller learns the outcome only through the callback.
   */
  public static void noticeCloseClassroomAsync(PB_Solution.NoticeCloseClassroomReq request,
      a_2<PB_Solution.NoticeCloseClassroomResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7734).isSupported) {
      return;
    }
    getApi().noticeCloseClassroom(request, callback);
  }

  public static Observable<PB_Solution.NoticeCloseClassroomResp> noticeCloseClassroomRxJava(
      PB_Solution.NoticeCloseClassroomReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7779);
    if (result.isSupported) {
      return (Observable<PB_Solution.NoticeCloseClassroomResp>) result.result;
    }
    return getApi().noticeCloseClassroom(request);
  }

  /**
   * Resolves to order/pickup, written as one word in the path, while the method name splits it as
   * pickUp.
   */
  public static void pickUpOrderAsync(PB_Solution.PickUpOrderReq request,
      a_2<PB_Solution.PickUpOrderResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7765).isSupported) {
      return;
    }
    getApi().pickUpOrder(request, callback);
  }

  public static Observable<PB_Solution.PickUpOrderResp> pickUpOrderRxJava(
      PB_Solution.PickUpOrderReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7786);
    if (result.isSupported) {
      return (Observable<PB_Solution.PickUpOrderResp>) result.result;
    }
    return getApi().pickUpOrder(request);
  }

  /**
   * Resolves to order/pub_answer. Answers are published through the order group, not the question
   * group.
   */
  public static void pubAnswerAsync(PB_Solution.PubAnswerReq request,
      a_2<PB_Solution.PubAnswerResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7787).isSupported) {
      return;
    }
    getApi().pubAnswer(request, callback);
  }

  public static Observable<PB_Solution.PubAnswerResp> pubAnswerRxJava(
      PB_Solution.PubAnswerReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7806);
    if (result.isSupported) {
      return (Observable<PB_Solution.PubAnswerResp>) result.result;
    }
    return getApi().pubAnswer(request);
  }

  /**
   * Resolves to account/query_balance, part of the account group with listAccountRecords and
   * createWithdrawOrder.
   */
  public static void queryBalanceAsync(PB_Solution.QueryBalanceReq request,
      a_2<PB_Solution.QueryBalanceResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7749).isSupported) {
      return;
    }
    getApi().queryBalance(request, callback);
  }

  public static Observable<PB_Solution.QueryBalanceResp> queryBalanceRxJava(
      PB_Solution.QueryBalanceReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7763);
    if (result.isSupported) {
      return (Observable<PB_Solution.QueryBalanceResp>) result.result;
    }
    return getApi().queryBalance(request);
  }

  /**
   * Uses PB_Solution types, although it sits under user/ beside check_in, check_out, load and
   * save, which all use PB_User types.
   */
  public static void queryUserAuthStatusAsync(PB_Solution.QueryUserAuthStatusReq request,
      a_2<PB_Solution.QueryUserAuthStatusResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7724).isSupported) {
      return;
    }
    getApi().queryUserAuthStatus(request, callback);
  }

  public static Observable<PB_Solution.QueryUserAuthStatusResp> queryUserAuthStatusRxJava(
      PB_Solution.QueryUserAuthStatusReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7754);
    if (result.isSupported) {
      return (Observable<PB_Solution.QueryUserAuthStatusResp>) result.result;
    }
    return getApi().queryUserAuthStatus(request);
  }

  /**
   * Resolves to question/revoke. Like every wrapper, it forwards the request as given and adds
   * nothing to it.
   */
  public static void revokeQuestionAsync(PB_Solution.RevokeQuestionReq request,
      a_2<PB_Solution.RevokeQuestionResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7705).isSupported) {
      return;
    }
    getApi().revokeQuestion(request, callback);
  }

  public static Observable<PB_Solution.RevokeQuestionResp> revokeQuestionRxJava(
      PB_Solution.RevokeQuestionReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7746);
    if (result.isSupported) {
      return (Observable<PB_Solution.RevokeQuestionResp>) result.result;
    }
    return getApi().revokeQuestion(request);
  }

  /**
   * Resolves to teacher/save_order_switch, which is separate from product/update_renewal_switch
   * despite the similar switch naming.
   */
  public static void saveOrderSwitchAsync(PB_Solution.SaveOrderSwitchReq request,
      a_2<PB_Solution.SaveOrderSwitchResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7791).isSupported) {
      return;
    }
    getApi().saveOrderSwitch(request, callback);
  }

  public static Observable<PB_Solution.SaveOrderSwitchResp> saveOrderSwitchRxJava(
      PB_Solution.SaveOrderSwitchReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7799);
    if (result.isSupported) {
      return (Observable<PB_Solution.SaveOrderSwitchResp>) result.result;
    }
    return getApi().saveOrderSwitch(request);
  }

  /**
   * Resolves to teacher/save_organization, one of the teacher group's three save calls.
   */
  public static void saveOrganizationAsync(PB_Solution.SaveOrganizationReq request,
      a_2<PB_Solution.SaveOrganizationResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7751).isSupported) {
      return;
    }
    getApi().saveOrganization(request, callback);
  }

  public static Observable<PB_Solution.SaveOrganizationResp> saveOrganizationRxJava(
      PB_Solution.SaveOrganizationReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7758);
    if (result.isSupported) {
      return (Observable<PB_Solution.SaveOrganizationResp>) result.result;
    }
    return getApi().saveOrganization(request);
  }

  /**
   * Resolves to teacher/save_prefer_subject, while reading subjects goes through the root-level
   * subjects path.
   */
  public static void savePreferSubjectAsync(PB_Solution.SavePreferSubjectReq request,
      a_2<PB_Solution.SavePreferSubjectResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7801).isSupported) {
      return;
    }
    getApi().savePreferSubject(request, callback);
  }

  public static Observable<PB_Solution.SavePreferSubjectResp> savePreferSubjectRxJava(
      PB_Solution.SavePreferSubjectReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7772);
    if (result.isSupported) {
      return (Observable<PB_Solution.SavePreferSubjectResp>) result.result;
    }
    return getApi().savePreferSubject(request);
  }

  /**
   * Uses PB_User types and the user/save path. As with loadUser, its declarations sit outside the
   * alphabetical order in SolutionApi, which has no effect on which method is called.
   */
  public static void saveUserAsync(PB_User.SaveUserReq request, a_2<PB_User.SaveUserResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7704).isSupported) {
      return;
    }
    getApi().saveUser(request, callback);
  }

  public static Observable<PB_User.SaveUserResp> saveUserRxJava(PB_User.SaveUserReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7759);
    if (result.isSupported) {
      return (Observable<PB_User.SaveUserResp>) result.result;
    }
    return getApi().saveUser(request);
  }

  /**
   * Resolves to comment/submit_order_comment. Although the name mentions orders, it belongs to the
   * comment group, not order/.
   */
  public static void submitOrderCommentAsync(PB_Solution.SubmitOrderCommentReq request,
      a_2<PB_Solution.SubmitOrderCommentResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7712).isSupported) {
      return;
    }
    getApi().submitOrderComment(request, callback);
  }

  public static Observable<PB_Solution.SubmitOrderCommentResp> submitOrderCommentRxJava(
      PB_Solution.SubmitOrderCommentReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7714);
    if (result.isSupported) {
      return (Observable<PB_Solution.SubmitOrderCommentResp>) result.result;
    }
    return getApi().submitOrderComment(request);
  }

  /**
   * Resolves to product/submit_order. submitQuestion uses question/submit, so the two submit calls
   * differ in group and message types.
   */
  public static void submitProductOrderAsync(PB_Solution.SubmitProductOrderReq request,
      a_2<PB_Solution.SubmitProductOrderResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7715).isSupported) {
      return;
    }
    getApi().submitProductOrder(request, callback);
  }

  public static Observable<PB_Solution.SubmitProductOrderResp> submitProductOrderRxJava(
      PB_Solution.SubmitProductOrderReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7708);
    if (result.isSupported) {
      return (Observable<PB_Solution.SubmitProductOrderResp>) result.result;
    }
    return getApi().submitProductOrder(request);
  }

  /**
   * Resolves to question/submit. The RxJava form returns the patch result or the
   * SubmitQuestionResp Observable.
   */
  public static void submitQuestionAsync(PB_Solution.SubmitQuestionReq request,
      a_2<PB_Solution.SubmitQuestionResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7753).isSupported) {
      return;
    }
    getApi().submitQuestion(request, callback);
  }

  public static Observable<PB_Solution.SubmitQuestionResp> submitQuestionRxJava(
      PB_Solution.SubmitQuestionReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7780);
    if (result.isSupported) {
      return (Observable<PB_Solution.SubmitQuestionResp>) result.result;
    }
    return getApi().submitQuestion(request);
  }

  /**
   * Resolves to product/update_renewal_switch and writes the switch that getRenewalList's path
   * group reads alongside.
   */
  public static void updateRenewalSwitchAsync(PB_Solution.UpdateRenewalSwitchReq request,
      a_2<PB_Solution.UpdateRenewalSwitchResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7718).isSupported) {
      return;
    }
    getApi().updateRenewalSwitch(request, callback);
  }

  public static Observable<PB_Solution.UpdateRenewalSwitchResp> updateRenewalSwitchRxJava(
      PB_Solution.UpdateRenewalSwitchReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7792);
    if (result.isSupported) {
      return (Observable<PB_Solution.UpdateRenewalSwitchResp>) result.result;
    }
    return getApi().updateRenewalSwitch(request);
  }

  /**
   * Takes PB_Auth.AuthReq and resolves to auth/upload. commonUploadAuth takes CommonAuthReq and
   * resolves to common/upload, so the two are not interchangeable.
   */
  public static void uploadAuthAsync(PB_Auth.AuthReq request, a_2<PB_Auth.AuthResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7700).isSupported) {
      return;
    }
    getApi().uploadAuth(request, callback);
  }

  public static Observable<PB_Auth.AuthResp> uploadAuthRxJava(PB_Auth.AuthReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7800);
    if (result.isSupported) {
      return (Observable<PB_Auth.AuthResp>) result.result;
    }
    return getApi().uploadAuth(request);
  }

  /**
   * Resolves to order/upload_images. The plural path and singular method name pair with
   * listOrderImages' order/list_images.
   */
  public static void uploadOrderImageAsync(PB_Solution.UploadOrderImageReq request,
      a_2<PB_Solution.UploadOrderImageResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7797).isSupported) {
      return;
    }
    getApi().uploadOrderImage(request, callback);
  }

  public static Observable<PB_Solution.UploadOrderImageResp> uploadOrderImageRxJava(
      PB_Solution.UploadOrderImageReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7766);
    if (result.isSupported) {
      return (Observable<PB_Solution.UploadOrderImageResp>) result.result;
    }
    return getApi().uploadOrderImage(request);
  }

  /**
   * Uses PB_User types and the user/check_in path. userCheckOut is its counterpart under
   * user/check_out.
   */
  public static void userCheckInAsync(PB_User.UserCheckInReq request,
      a_2<PB_User.UserCheckInResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7743).isSupported) {
      return;
    }
    getApi().userCheckIn(request, callback);
  }

  public static Observable<PB_User.UserCheckInResp> userCheckInRxJava(
      PB_User.UserCheckInReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7716);
    if (result.isSupported) {
      return (Observable<PB_User.UserCheckInResp>) result.result;
    }
    return getApi().userCheckIn(request);
  }

  /**
   * Resolves to user/check_out with PB_User message types.
   */
  public static void userCheckOutAsync(PB_User.UserCheckOutReq request,
      a_2<PB_User.UserCheckOutResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7745).isSupported) {
      return;
    }
    getApi().userCheckOut(request, callback);
  }

  public static Observable<PB_User.UserCheckOutResp> userCheckOutRxJava(
      PB_User.UserCheckOutReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7767);
    if (result.isSupported) {
      return (Observable<PB_User.UserCheckOutResp>) result.result;
    }
    return getApi().userCheckOut(request);
  }

  /**
   * Resolves to the root-level withdraw_reward path. createWithdrawOrder, by contrast, goes
   * through account/create_withdraw_order.
   */
  public static void withdrawRewardAsync(PB_Solution.WithdrawRewardReq request,
      a_2<PB_Solution.WithdrawRewardResp> callback) {
    if (PatchProxy.proxy(new Object[] {request, callback}, null, changeQuickRedirect, true, 7782).isSupported) {
      return;
    }
    getApi().withdrawReward(request, callback);
  }

  public static Observable<PB_Solution.WithdrawRewardResp> withdrawRewardRxJava(
      PB_Solution.WithdrawRewardReq request) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, null, changeQuickRedirect, true, 7717);
    if (result.isSupported) {
      return (Observable<PB_Solution.WithdrawRewardResp>) result.result;
    }
    return getApi().withdrawReward(request);
  }

  /**
   * The contract that getApi resolves. Each endpoint is declared twice under one name: a
   * two-argument void form that takes the callback, and a one-argument form that returns an
   * Observable. Both carry the same annotations and the same "$POST ..." string, so changing an
   * endpoint means editing both declarations and both wrappers.
   */
  private interface SolutionApi {
    /**
     * Interface fields are implicitly public static final, so serializeType is a constant
     * reference to SerializeType.class, seen by every implementation of the interface.
     */
    Class serializeType = SerializeType.class;

    /**
     * Every declaration here repeats h(a = true) and j(a = SerializeType.PB). Only the f string
     * changes from one endpoint to the next.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/common/upload")
    void commonUploadAuth(PB_Auth.CommonAuthReq request,
        a_2<PB_Auth.CommonAuthResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/create_withdraw_order")
    void createWithdrawOrder(PB_Solution.CreateWithdrawOrderReq request,
        a_2<PB_Solution.CreateWithdrawOrderResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/common/activity_config")
    void getActivityConfig(PB_Solution.GetActivityConfigReq request,
        a_2<PB_Solution.GetActivityConfigResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/get_bind_number")
    void getBindNumber(PB_Solution.GetBindNumberReq request,
        a_2<PB_Solution.GetBindNumberResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/student/get_bind_teacher")
    void getBindTeacher(PB_Solution.GetBindTeacherReq request,
        a_2<PB_Solution.GetBindTeacherResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/common/config")
    void getCommonConfig(PB_Solution.GetCommonConfigReq request,
        a_2<PB_Solution.GetCommonConfigResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/coupon/group_info")
    void getCouponGroupInfo(PB_Solution.GetCouponGroupInfoReq request,
        a_2<PB_Solution.GetCouponGroupInfoResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/entrance/h5")
    void getH5Entrance(PB_Solution.GetH5EntranceReq request,
        a_2<PB_Solution.GetH5EntranceResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/detail")
    void getOrderDetail(PB_Solution.GetOrderDetailReq request,
        a_2<PB_Solution.GetOrderDetailResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/list_products")
    void getProductInfo(PB_Solution.GetProductInfoReq request,
        a_2<PB_Solution.GetProductInfoResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/list_orders")
    void getProductOrderList(PB_Solution.GetProductOrderListReq request,
        a_2<PB_Solution.GetProductOrderListResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/detail")
    void getQuestionDetail(PB_Solution.GetQuestionDetailReq request,
        a_2<PB_Solution.GetQuestionDetailResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/info")
    void getQuestionInfo(PB_Solution.GetQuestionInfoReq request,
        a_2<PB_Solution.GetQuestionInfoResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/get_pay_amount")
    void getQuestionPayAmount(PB_Solution.GetQuestionPayAmountReq request,
        a_2<PB_Solution.GetQuestionPayAmountResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/get_price")
    void getQuestionPrice(PB_Solution.GetQuestionPriceReq request,
        a_2<PB_Solution.GetQuestionPriceResp> callback);

    /**
     * Declared as getRsaPublicKey, not getRSAPublicKey. The wrappers call this spelling, so
     * renaming it requires updating both wrapper bodies.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/get_rsa")
    void getRsaPublicKey(PB_Solution.GetRSAPublicKeyReq request,
        a_2<PB_Solution.GetRSAPublicKeyResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_register_reward_times")
    void getRegisterRewardTimes(PB_Solution.GetRegisterRewardTimesReq request,
        a_2<PB_Solution.GetRegisterRewardTimesResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/list_renewals")
    void getRenewalList(PB_Solution.GetRenewalListReq request,
        a_2<PB_Solution.GetRenewalListResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_reward_info")
    void getRewardInfo(PB_Solution.GetRewardInfoReq request,
        a_2<PB_Solution.GetRewardInfoResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_share_content")
    void getShareContent(PB_Solution.GetShareContentReq request,
        a_2<PB_Solution.GetShareContentResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_share_landing")
    void getShareLandingContent(PB_Solution.GetShareLandingContentReq request,
        a_2<PB_Solution.GetShareLandingContentResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/subjects")
    void getSubjects(PB_Solution.GetSubjectsReq request,
        a_2<PB_Solution.GetSubjectsResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/list_account_records")
    void listAccountRecords(PB_Solution.ListAccountRecordsReq request,
        a_2<PB_Solution.ListAccountRecordsResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/coupon/list_available_coupons")
    void listAvailableCoupons(PB_Solution.ListAvailableCouponsReq request,
        a_2<PB_Solution.ListAvailableCouponsResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/comment/list_labels")
    void listCommentLabels(PB_Solution.ListCommentLabelsReq request,
        a_2<PB_Solution.ListCommentLabelsResp> callback);

    /**
     * The path segment is invite_record, singular, like the message types, while the method name
     * is plural.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/invite_record/list")
    void listInviteRecords(PB_Solution.ListInviteRecordReq request,
        a_2<PB_Solution.ListInviteRecordResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/list_images")
    void listOrderImages(PB_Solution.ListOrderImagesReq request,
        a_2<PB_Solution.ListOrderImagesResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/list")
    void listOrders(PB_Solution.ListOrdersReq request,
        a_2<PB_Solution.ListOrdersResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/popular_list")
    void listPopularQuestions(PB_Solution.ListPopularQuestionsReq request,
        a_2<PB_Solution.ListPopularQuestionsResp> callback);

    /**
     * Among the callback forms, listQuestionsByOrderStatus comes before listQuestions, the reverse
     * of the Observable forms. Declaration order has no effect, because calls bind by name and
     * parameter types.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/list_by_order_status")
    void listQuestionsByOrderStatus(PB_Solution.ListQuestionsByOrderStatusReq request,
        a_2<PB_Solution.ListQuestionsByOrderStatusResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/list")
    void listQuestions(PB_Solution.ListQuestionsReq request,
        a_2<PB_Solution.ListQuestionsResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/coupon/list_user_coupons")
    void listUserCoupons(PB_Solution.ListUserCouponsReq request,
        a_2<PB_Solution.ListUserCouponsResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/load")
    void loadSolutionTeacher(PB_Solution.LoadSolutionTeacherReq request,
        a_2<PB_Solution.LoadSolutionTeacherResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/make_relation")
    void makeRelation(PB_Solution.MakeRelationReq request,
        a_2<PB_Solution.MakeRelationResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/notice_close_classroom")
    void noticeCloseClassroom(PB_Solution.NoticeCloseClassroomReq request,
        a_2<PB_Solution.NoticeCloseClassroomResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/pickup")
    void pickUpOrder(PB_Solution.PickUpOrderReq request,
        a_2<PB_Solution.PickUpOrderResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/pub_answer")
    void pubAnswer(PB_Solution.PubAnswerReq request,
        a_2<PB_Solution.PubAnswerResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/query_balance")
    void queryBalance(PB_Solution.QueryBalanceReq request,
        a_2<PB_Solution.QueryBalanceResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/query_user_auth_status")
    void queryUserAuthStatus(PB_Solution.QueryUserAuthStatusReq request,
        a_2<PB_Solution.QueryUserAuthStatusResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/revoke")
    void revokeQuestion(PB_Solution.RevokeQuestionReq request,
        a_2<PB_Solution.RevokeQuestionResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/save_order_switch")
    void saveOrderSwitch(PB_Solution.SaveOrderSwitchReq request,
        a_2<PB_Solution.SaveOrderSwitchResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/save_organization")
    void saveOrganization(PB_Solution.SaveOrganizationReq request,
        a_2<PB_Solution.SaveOrganizationResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/save_prefer_subject")
    void savePreferSubject(PB_Solution.SavePreferSubjectReq request,
        a_2<PB_Solution.SavePreferSubjectResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/comment/submit_order_comment")
    void submitOrderComment(PB_Solution.SubmitOrderCommentReq request,
        a_2<PB_Solution.SubmitOrderCommentResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/submit_order")
    void submitProductOrder(PB_Solution.SubmitProductOrderReq request,
        a_2<PB_Solution.SubmitProductOrderResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/submit")
    void submitQuestion(PB_Solution.SubmitQuestionReq request,
        a_2<PB_Solution.SubmitQuestionResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/update_renewal_switch")
    void updateRenewalSwitch(PB_Solution.UpdateRenewalSwitchReq request,
        a_2<PB_Solution.UpdateRenewalSwitchResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/auth/upload")
    void uploadAuth(PB_Auth.AuthReq request,
        a_2<PB_Auth.AuthResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/upload_images")
    void uploadOrderImage(PB_Solution.UploadOrderImageReq request,
        a_2<PB_Solution.UploadOrderImageResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/check_in")
    void userCheckIn(PB_User.UserCheckInReq request,
        a_2<PB_User.UserCheckInResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/check_out")
    void userCheckOut(PB_User.UserCheckOutReq request,
        a_2<PB_User.UserCheckOutResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/withdraw_reward")
    void withdrawReward(PB_Solution.WithdrawRewardReq request,
        a_2<PB_Solution.WithdrawRewardResp> callback);

    /**
     * The callback forms of loadUser and saveUser come last here, after withdrawReward. Their
     * position does not change dispatch.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/load")
    void loadUser(PB_User.LoadUserReq request,
        a_2<PB_User.LoadUserResp> callback);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/save")
    void saveUser(PB_User.SaveUserReq request,
        a_2<PB_User.SaveUserResp> callback);

    /**
     * The Observable forms start here, with loadUser, saveUser, uploadAuth and commonUploadAuth
     * ahead of the alphabetical run. Each pairs with a two-argument declaration of the same name
     * and path.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/load")
    Observable<PB_User.LoadUserResp> loadUser(PB_User.LoadUserReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/save")
    Observable<PB_User.SaveUserResp> saveUser(PB_User.SaveUserReq request);

    /**
     * Same auth/upload string as the callback form. If the two strings diverged, the Async and
     * RxJava wrappers would reach different endpoints.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/auth/upload")
    Observable<PB_Auth.AuthResp> uploadAuth(PB_Auth.AuthReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/common/upload")
    Observable<PB_Auth.CommonAuthResp> commonUploadAuth(PB_Auth.CommonAuthReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/create_withdraw_order")
    Observable<PB_Solution.CreateWithdrawOrderResp> createWithdrawOrder(
        PB_Solution.CreateWithdrawOrderReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/common/activity_config")
    Observable<PB_Solution.GetActivityConfigResp> getActivityConfig(
        PB_Solution.GetActivityConfigReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/get_bind_number")
    Observable<PB_Solution.GetBindNumberResp> getBindNumber(PB_Solution.GetBindNumberReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/student/get_bind_teacher")
    Observable<PB_Solution.GetBindTeacherResp> getBindTeacher(PB_Solution.GetBindTeacherReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/common/config")
    Observable<PB_Solution.GetCommonConfigResp> getCommonConfig(PB_Solution.GetCommonConfigReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/coupon/group_info")
    Observable<PB_Solution.GetCouponGroupInfoResp> getCouponGroupInfo(
        PB_Solution.GetCouponGroupInfoReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/entrance/h5")
    Observable<PB_Solution.GetH5EntranceResp> getH5Entrance(PB_Solution.GetH5EntranceReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/detail")
    Observable<PB_Solution.GetOrderDetailResp> getOrderDetail(PB_Solution.GetOrderDetailReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/list_products")
    Observable<PB_Solution.GetProductInfoResp> getProductInfo(PB_Solution.GetProductInfoReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/list_orders")
    Observable<PB_Solution.GetProductOrderListResp> getProductOrderList(
        PB_Solution.GetProductOrderListReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/detail")
    Observable<PB_Solution.GetQuestionDetailResp> getQuestionDetail(
        PB_Solution.GetQuestionDetailReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/info")
    Observable<PB_Solution.GetQuestionInfoResp> getQuestionInfo(PB_Solution.GetQuestionInfoReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/get_pay_amount")
    Observable<PB_Solution.GetQuestionPayAmountResp> getQuestionPayAmount(
        PB_Solution.GetQuestionPayAmountReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/get_price")
    Observable<PB_Solution.GetQuestionPriceResp> getQuestionPrice(PB_Solution.GetQuestionPriceReq request);

    /**
     * One-argument counterpart of getRsaPublicKey, keeping the same spelling that
     * getRSAPublicKeyRxJava calls.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/get_rsa")
    Observable<PB_Solution.GetRSAPublicKeyResp> getRsaPublicKey(PB_Solution.GetRSAPublicKeyReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_register_reward_times")
    Observable<PB_Solution.GetRegisterRewardTimesResp> getRegisterRewardTimes(
        PB_Solution.GetRegisterRewardTimesReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/list_renewals")
    Observable<PB_Solution.GetRenewalListResp> getRenewalList(PB_Solution.GetRenewalListReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_reward_info")
    Observable<PB_Solution.GetRewardInfoResp> getRewardInfo(PB_Solution.GetRewardInfoReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_share_content")
    Observable<PB_Solution.GetShareContentResp> getShareContent(PB_Solution.GetShareContentReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/get_share_landing")
    Observable<PB_Solution.GetShareLandingContentResp> getShareLandingContent(
        PB_Solution.GetShareLandingContentReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/subjects")
    Observable<PB_Solution.GetSubjectsResp> getSubjects(PB_Solution.GetSubjectsReq request);

    /**
     * Same account/list_account_records string as the callback form, which keeps both wrappers on
     * one endpoint.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/list_account_records")
    Observable<PB_Solution.ListAccountRecordsResp> listAccountRecords(
        PB_Solution.ListAccountRecordsReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/coupon/list_available_coupons")
    Observable<PB_Solution.ListAvailableCouponsResp> listAvailableCoupons(
        PB_Solution.ListAvailableCouponsReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/comment/list_labels")
    Observable<PB_Solution.ListCommentLabelsResp> listCommentLabels(
        PB_Solution.ListCommentLabelsReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/invite_record/list")
    Observable<PB_Solution.ListInviteRecordResp> listInviteRecords(
        PB_Solution.ListInviteRecordReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/list_images")
    Observable<PB_Solution.ListOrderImagesResp> listOrderImages(PB_Solution.ListOrderImagesReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/list")
    Observable<PB_Solution.ListOrdersResp> listOrders(PB_Solution.ListOrdersReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/popular_list")
    Observable<PB_Solution.ListPopularQuestionsResp> listPopularQuestions(
        PB_Solution.ListPopularQuestionsReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/list")
    Observable<PB_Solution.ListQuestionsResp> listQuestions(PB_Solution.ListQuestionsReq request);

    /**
     * Comes after listQuestions here, while the callback half lists it first. The compiler matches
     * by signature, not position.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/list_by_order_status")
    Observable<PB_Solution.ListQuestionsByOrderStatusResp> listQuestionsByOrderStatus(
        PB_Solution.ListQuestionsByOrderStatusReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/coupon/list_user_coupons")
    Observable<PB_Solution.ListUserCouponsResp> listUserCoupons(PB_Solution.ListUserCouponsReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/load")
    Observable<PB_Solution.LoadSolutionTeacherResp> loadSolutionTeacher(
        PB_Solution.LoadSolutionTeacherReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/make_relation")
    Observable<PB_Solution.MakeRelationResp> makeRelation(PB_Solution.MakeRelationReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/notice_close_classroom")
    Observable<PB_Solution.NoticeCloseClassroomResp> noticeCloseClassroom(
        PB_Solution.NoticeCloseClassroomReq request);

    /**
     * The order/pickup string must stay identical to the callback declaration so that both
     * pickUpOrder wrappers reach the same path.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/pickup")
    Observable<PB_Solution.PickUpOrderResp> pickUpOrder(PB_Solution.PickUpOrderReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/pub_answer")
    Observable<PB_Solution.PubAnswerResp> pubAnswer(PB_Solution.PubAnswerReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/account/query_balance")
    Observable<PB_Solution.QueryBalanceResp> queryBalance(PB_Solution.QueryBalanceReq request);

    /**
     * Returns an Observable of PB_Solution.QueryUserAuthStatusResp, although the path is under
     * user/.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/query_user_auth_status")
    Observable<PB_Solution.QueryUserAuthStatusResp> queryUserAuthStatus(
        PB_Solution.QueryUserAuthStatusReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/revoke")
    Observable<PB_Solution.RevokeQuestionResp> revokeQuestion(PB_Solution.RevokeQuestionReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/save_order_switch")
    Observable<PB_Solution.SaveOrderSwitchResp> saveOrderSwitch(PB_Solution.SaveOrderSwitchReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/save_organization")
    Observable<PB_Solution.SaveOrganizationResp> saveOrganization(
        PB_Solution.SaveOrganizationReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/teacher/save_prefer_subject")
    Observable<PB_Solution.SavePreferSubjectResp> savePreferSubject(
        PB_Solution.SavePreferSubjectReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/comment/submit_order_comment")
    Observable<PB_Solution.SubmitOrderCommentResp> submitOrderComment(
        PB_Solution.SubmitOrderCommentReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/submit_order")
    Observable<PB_Solution.SubmitProductOrderResp> submitProductOrder(
        PB_Solution.SubmitProductOrderReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/question/submit")
    Observable<PB_Solution.SubmitQuestionResp> submitQuestion(PB_Solution.SubmitQuestionReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/product/update_renewal_switch")
    Observable<PB_Solution.UpdateRenewalSwitchResp> updateRenewalSwitch(
        PB_Solution.UpdateRenewalSwitchReq request);

    /**
     * Pairs with the callback uploadOrderImage declaration on order/upload_images.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/order/upload_images")
    Observable<PB_Solution.UploadOrderImageResp> uploadOrderImage(
        PB_Solution.UploadOrderImageReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/check_in")
    Observable<PB_User.UserCheckInResp> userCheckIn(PB_User.UserCheckInReq request);

    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/user/check_out")
    Observable<PB_User.UserCheckOutResp> userCheckOut(PB_User.UserCheckOutReq request);

    /**
     * Last Observable declaration, pairing with the callback form on the root-level
     * withdraw_reward path.
     */
    @h(a = true)
    @j(a = SerializeType.PB)
    @f(a = "$POST /h_cloud/client/solution/withdraw_reward")
    Observable<PB_Solution.WithdrawRewardResp> withdrawReward(PB_Solution.WithdrawRewardReq request);
  }
}
