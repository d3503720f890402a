/*
 * Static entry points for four dictation calls, each a POST with SerializeType.PB bodies. Every
 * public method first asks PatchProxy, with its own numeric id, whether a hot patch handles the
 * call and, if so, returns the patch's result cast to the expected Observable. Otherwise it
 * fetches the DictationService implementation through getService, which is patch-checked the same
 * way and then obtained from m.a, and hands the request to it. The Observable is returned as is;
 * nothing here subscribes to it, chooses threads or handles errors.
 */
package com.welsato.h.tool.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;

import io.reactivex.Observable;

public final class DictationApi {
  /**
   * Passed to every PatchProxy call in this class, the enum-free counterpart of the field in
   * TomatoStateType.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Observable<PBQueryTool.AddWordsToTextResp> addWordsToText(
      final PBQueryTool.AddWordsToTextReq request) {
    // Static methods pass null as the instance and true as the static flag; besides the argument
    // array, only the id differs between the calls.
    final PatchProxyResult proxy__8779 = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 8779);
    if (proxy__8779.isSupported) {
      return (Observable<PBQueryTool.AddWordsToTextResp>) proxy__8779.result;
    }
    return getService().addWordsToText(request);
  }

  public static Observable<PBQueryTool.CreateDictationUserJobResp> createDictationUserJob(
      final PBQueryTool.CreateDictationUserJobReq request) {
    final PatchProxyResult proxy__8769 = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 8769);
    if (proxy__8769.isSupported) {
      return (Observable<PBQueryTool.CreateDictationUserJobResp>) proxy__8769.result;
    }
    return getService().createDictationUserJob(request);
  }

  public static Observable<PBQueryTool.ListDictationUserJobResp> listDictationUserJob(
      final PBQueryTool.ListDictationUserJobReq request) {
    final PatchProxyResult proxy__8774 = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 8774);
    if (proxy__8774.isSupported) {
      return (Observable<PBQueryTool.ListDictationUserJobResp>) proxy__8774.result;
    }
    return getService().listDictationUserJob(request);
  }

  public static Observable<PBQueryTool.SearchZHWordsResp> searchZHWords(
      final PBQueryTool.SearchZHWordsReq request) {
    final PatchProxyResult proxy__8783 = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 8783);
    if (proxy__8783.isSupported) {
      return (Observable<PBQueryTool.SearchZHWordsResp>) proxy__8783.result;
    }
    return getService().searchZHWords(request);
  }

  /**
   * Not cached here: each request calls m.a again, after its own patch check.
   */
  private static DictationService getService() {
    final PatchProxyResult proxy__8772 = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 8772);
    if (proxy__8772.isSupported) {
      return (DictationService) proxy__8772.result;
    }
    return ((DictationService) m.a(DictationService.class));
  }

  private interface DictationService {
    Class serializeType = SerializeType.class;

    @f(a = "$POST api.service.example/h_cloud/tools/dictation/user_custom_word/submit")
    @h(a = true)
    @j(a = SerializeType.PB)
    Observable<PBQueryTool.AddWordsToTextResp> addWordsToText(
        PBQueryTool.AddWordsToTextReq request);

    @f(a = "$POST api.service.example/h_cloud/tools/dictation/user_job/create")
    @h(a = true)
    @j(a = SerializeType.PB)
    Observable<PBQueryTool.CreateDictationUserJobResp> createDictationUserJob(
        PBQueryTool.CreateDictationUserJobReq request);

    @f(a = "$POST api.service.example/h_cloud/tools/dictation/user_job/list")
    @h(a = true)
    @j(a = SerializeType.PB)
    Observable<PBQueryTool.ListDictationUserJobResp> listDictationUserJob(
        PBQueryTool.ListDictationUserJobReq request);

    /**
     * Shares the user_custom_word path prefix with the submit endpoint behind addWordsToText.
     */
    @f(a = "$POST api.service.example/h_cloud/tools/dictation/user_custom_word/search")
    @h(a = true)
    @j(a = SerializeType.PB)
    Observable<PBQueryTool.SearchZHWordsResp> searchZHWords(
        PBQueryTool.SearchZHWordsReq request);
  }
}
