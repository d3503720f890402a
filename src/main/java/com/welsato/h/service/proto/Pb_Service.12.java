package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.course.proto.PB_course;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.mall.proto.PB_Mall;
import com.welsato.h.media_homework.proto.PB_MediaHomework;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.skill.proto.PB_Skill;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

/*
 * Async callback and reactive wrappers around the service API calls.
 */
public final class Pb_Service {

  /**
   * Every wrapper passes this field as the third argument to PatchProxy.proxy. It is public,
   * static and not final, and nothing in this class assigns it. Its value is therefore whatever
   * code outside this class has stored here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void loadUserProgramDetailAsync(PB_Program.LoadUserProgramDetailReq msg, RpcCallback<PB_Program.LoadUserProgramDetailResp> callback) {
    // The array holds the parameters in declaration order, msg then callback. The trailing int is
    // a fixed constant written into each wrapper. Every method in this class passes a different
    // one, including the Async and RxJava forms of the same call.
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7541).isSupported) {
      // When the proxy reports the call as supported, the method returns before getApi() is
      // reached. The callback is then never handed to the API by this wrapper, and the wrapper
      // never invokes it itself. Every Async method below behaves the same way.
      return;
    }
    // getApi() is called on every request rather than stored in a field. Each call therefore goes
    // to whatever it returns at that moment.
    getApi().loadUserProgramDetail(msg, callback);
  }

  /**
   * This is the RxJava form. It returns the Observable that getApi() produces instead of taking a
   * callback, and follows the same proxy check as the Async form.
   */
  public static Observable<PB_User.LoadUserPermissionsResp> loadUserPermissionsRxJava(PB_User.LoadUserPermissionsReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7206);
      if (proxyResult.isSupported) {
          // The cast is unchecked. Because of erasure, only the Observable class itself is checked
          // at runtime. A result of another class throws ClassCastException right here, but a
          // wrong element type only shows up when a subscriber receives an item. A null result
          // passes the cast and is returned as null.
          return (Observable<PB_User.LoadUserPermissionsResp>)proxyResult.result;
      }
    return getApi().loadUserPermissions(msg);
  }
  /**
   * This shares the API name loadUserProgramDetail with loadUserProgramDetailAsync. The
   * one-argument overload returns an Observable, and the two-argument one takes the callback.
   */
  public static Observable<PB_Program.LoadUserProgramDetailResp> loadUserProgramDetailRxJava(PB_Program.LoadUserProgramDetailReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6513);
      if (proxyResult.isSupported) {
          return (Observable<PB_Program.LoadUserProgramDetailResp>)proxyResult.result;
      }
    return getApi().loadUserProgramDetail(msg);
  }
  /**
   * The API method is loadUserWeeklyReport, while both wrappers drop "User" from their names.
   * Search for the API name when tracing callers.
   */
  public static void loadWeeklyReportAsync(PB_User.LoadUserWeeklyReportReq msg, RpcCallback<PB_User.LoadUserWeeklyReportResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6753).isSupported) {
      return;
    }
    getApi().loadUserWeeklyReport(msg, callback);
  }

  public static Observable<PB_User.LoadUserWeeklyReportResp> loadWeeklyReportRxJava(PB_User.LoadUserWeeklyReportReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6519);
      if (proxyResult.isSupported) {
          return (Observable<PB_User.LoadUserWeeklyReportResp>)proxyResult.result;
      }
    return getApi().loadUserWeeklyReport(msg);
  }
  public static void loadWordsByTextAsync(PB_Dictation.LoadWordsByTextReq msg, RpcCallback<PB_Dictation.LoadWordsByTextResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7315).isSupported) {
      return;
    }
    getApi().loadWordsByText(msg, callback);
  }
  public static Observable<PB_Dictation.LoadWordsByTextResp> loadWordsByTextRxJava(PB_Dictation.LoadWordsByTextReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6522);
      if (proxyResult.isSupported) {
          return (Observable<PB_Dictation.LoadWordsByTextResp>)proxyResult.result;
      }
    return getApi().loadWordsByText(msg);
  }
  public static void lockHomeworkCorrectionAsync(PB_STUDY_ROOM.LockHomeworkCorrectionReq msg, RpcCallback<PB_STUDY_ROOM.LockHomeworkCorrectionResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6547).isSupported) {
      return;
    }
    getApi().lockHomeworkCorrection(msg, callback);
  }

  public static Observable<PB_STUDY_ROOM.LockHomeworkCorrectionResp> lockHomeworkCorrectionRxJava(PB_STUDY_ROOM.LockHomeworkCorrectionReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7155);
      if (proxyResult.isSupported) {
          return (Observable<PB_STUDY_ROOM.LockHomeworkCorrectionResp>)proxyResult.result;
      }
    return getApi().lockHomeworkCorrection(msg);
  }
  public static void lockTutorReportAsync(PB_STUDY_ROOM.LockTutorReportReq msg, RpcCallback<PB_STUDY_ROOM.LockTutorReportResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6811).isSupported) {
      return;
    }
    getApi().lockTutorReport(msg, callback);
  }

  public static Observable<PB_STUDY_ROOM.LockTutorReportResp> lockTutorReportRxJava(PB_STUDY_ROOM.LockTutorReportReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6880);
      if (proxyResult.isSupported) {
          return (Observable<PB_STUDY_ROOM.LockTutorReportResp>)proxyResult.result;
      }
    return getApi().lockTutorReport(msg);
  }
  public static void mGetActivityAsync(PB_course.MGetActivityReq msg, RpcCallback<PB_course.MGetActivityResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6868).isSupported) {
      return;
    }
    getApi().mGetActivity(msg, callback);
  }

  public static Observable<PB_course.MGetActivityResp> mGetActivityRxJava(PB_course.MGetActivityReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6828);
      if (proxyResult.isSupported) {
          return (Observable<PB_course.MGetActivityResp>)proxyResult.result;
      }
    // The Async form calls mGetActivity, while this form calls getActivities for the same request
    // and response types. A change to one API method does not reach the other wrapper.
    return getApi().getActivities(msg);
  }
  public static void mGetAudioAsync(PB_Skill.MGetAudioReq msg, RpcCallback<PB_Skill.MGetAudioResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7201).isSupported) {
      return;
    }
    getApi().mgetAudio(msg, callback);
  }

  public static Observable<PB_Skill.MGetAudioResp> mGetAudioRxJava(PB_Skill.MGetAudioReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7190);
      if (proxyResult.isSupported) {
          return (Observable<PB_Skill.MGetAudioResp>)proxyResult.result;
      }
    // The Async form calls mgetAudio with a lowercase g, but this form calls getSkillAudios.
    return getApi().getSkillAudios(msg);
  }
  public static void mGetDeviceResourceAsync(PB_Skill.MGetDeviceResourceReq msg, RpcCallback<PB_Skill.MGetDeviceResourceResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7083).isSupported) {
      return;
    }
    getApi().mgetDeviceResource(msg, callback);
  }

  public static Observable<PB_Skill.MGetDeviceResourceResp> mGetDeviceResourceRxJava(PB_Skill.MGetDeviceResourceReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7493);
      if (proxyResult.isSupported) {
          return (Observable<PB_Skill.MGetDeviceResourceResp>)proxyResult.result;
      }
    // The Async form calls mgetDeviceResource, but this form calls getSkillDeviceResources.
    return getApi().getSkillDeviceResources(msg);
  }
  public static void mGetLessonAsync(PB_course.MGetLessonReq msg, RpcCallback<PB_course.MGetLessonResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7047).isSupported) {
      return;
    }
    getApi().mGetLesson(msg, callback);
  }

  public static Observable<PB_course.MGetLessonResp> mGetLessonRxJava(PB_course.MGetLessonReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6740);
      if (proxyResult.isSupported) {
          return (Observable<PB_course.MGetLessonResp>)proxyResult.result;
      }
    // The Async form calls mGetLesson, but this form calls getLessons.
    return getApi().getLessons(msg);
  }
  public static void mGetStudentHomeworkAsync(PB_STUDY_ROOM.MGetStudentHomeworkReq msg, RpcCallback<PB_STUDY_ROOM.MGetStudentHomeworkResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7490).isSupported) {
      return;
    }
    // Unlike its siblings, both forms of this call reach the same API name, getAllStudentHomework.
    // The callback form is the two-argument overload and the RxJava form is the one-argument
    // overload.
    getApi().getAllStudentHomework(msg, callback);
  }

  public static Observable<PB_STUDY_ROOM.MGetStudentHomeworkResp> mGetStudentHomeworkRxJava(PB_STUDY_ROOM.MGetStudentHomeworkReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7270);
      if (proxyResult.isSupported) {
          return (Observable<PB_STUDY_ROOM.MGetStudentHomeworkResp>)proxyResult.result;
      }
    return getApi().getAllStudentHomework(msg);
  }
  public static void mGetTextsAsync(PB_Dictation.MGetTextsReq msg, RpcCallback<PB_Dictation.MGetTextsResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7161).isSupported) {
      return;
    }
    getApi().mGetTexts(msg, callback);
  }
  public static Observable<PB_Dictation.MGetTextsResp> mGetTextsRxJava(PB_Dictation.MGetTextsReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7517);
      if (proxyResult.isSupported) {
          return (Observable<PB_Dictation.MGetTextsResp>)proxyResult.result;
      }
    // The Async form calls mGetTexts, but this form calls getTexts.
    return getApi().getTexts(msg);
  }
  /**
   * The V2 pair takes and returns the same MGetTexts types as mGetTextsAsync and mGetTextsRxJava.
   * However, both V2 forms route to mGetDictationTexts, so the two pairs differ only in which API
   * method they hit.
   */
  public static void mGetTextsV2Async(PB_Dictation.MGetTextsReq msg, RpcCallback<PB_Dictation.MGetTextsResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7332).isSupported) {
      return;
    }
    getApi().mGetDictationTexts(msg, callback);
  }
  public static Observable<PB_Dictation.MGetTextsResp> mGetTextsV2RxJava(PB_Dictation.MGetTextsReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6645);
      if (proxyResult.isSupported) {
          return (Observable<PB_Dictation.MGetTextsResp>)proxyResult.result;
      }
    return getApi().mGetDictationTexts(msg);
  }
  public static void mGetWordsAsync(PB_Dictation.MGetWordsReq msg, RpcCallback<PB_Dictation.MGetWordsResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6884).isSupported) {
      return;
    }
    getApi().mGetWords(msg, callback);
  }

  public static Observable<PB_Dictation.MGetWordsResp> mGetWordsRxJava(PB_Dictation.MGetWordsReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6630);
      if (proxyResult.isSupported) {
          return (Observable<PB_Dictation.MGetWordsResp>)proxyResult.result;
      }
    // The Async form calls mGetWords, but this form calls getWords.
    return getApi().getWords(msg);
  }
  public static void mallBuyGiftAsync(PB_Mall.MallBuyGiftReq msg, RpcCallback<PB_Mall.MallBuyGiftResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6793).isSupported) {
      return;
    }
    getApi().mallBuyGift(msg, callback);
  }

  public static Observable<PB_Mall.MallBuyGiftResp> mallBuyGiftRxJava(PB_Mall.MallBuyGiftReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6942);
      if (proxyResult.isSupported) {
          return (Observable<PB_Mall.MallBuyGiftResp>)proxyResult.result;
      }
    // The Async form calls mallBuyGift, but this form calls buyGift without the mall prefix.
    return getApi().buyGift(msg);
  }
  /**
   * Both forms drop the mall prefix and call getRewardSummary.
   */
  public static void mallGetRewardSummaryAsync(PB_Mall.GetRewardSummaryReq msg, RpcCallback<PB_Mall.GetRewardSummaryResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7235).isSupported) {
      return;
    }
    getApi().getRewardSummary(msg, callback);
  }

  public static Observable<PB_Mall.GetRewardSummaryResp> mallGetRewardSummaryRxJava(PB_Mall.GetRewardSummaryReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6529);
      if (proxyResult.isSupported) {
          return (Observable<PB_Mall.GetRewardSummaryResp>)proxyResult.result;
      }
    return getApi().getRewardSummary(msg);
  }
  /**
   * Both forms drop the mall prefix and call scanCurrency.
   */
  public static void mallScanCurrencyAsync(PB_Mall.ScanCurrencyReq msg, RpcCallback<PB_Mall.ScanCurrencyResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7448).isSupported) {
      return;
    }
    getApi().scanCurrency(msg, callback);
  }

  public static Observable<PB_Mall.ScanCurrencyResp> mallScanCurrencyRxJava(PB_Mall.ScanCurrencyReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6850);
      if (proxyResult.isSupported) {
          return (Observable<PB_Mall.ScanCurrencyResp>)proxyResult.result;
      }
    return getApi().scanCurrency(msg);
  }
  /**
   * Both forms drop the mall prefix and call scanGift.
   */
  public static void mallScanGiftAsync(PB_Mall.ScanGiftReq msg, RpcCallback<PB_Mall.ScanGiftResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7542).isSupported) {
      return;
    }
    getApi().scanGift(msg, callback);
  }

  public static Observable<PB_Mall.ScanGiftResp> mallScanGiftRxJava(PB_Mall.ScanGiftReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7000);
      if (proxyResult.isSupported) {
          return (Observable<PB_Mall.ScanGiftResp>)proxyResult.result;
      }
    return getApi().scanGift(msg);
  }
  /**
   * This uses PB_Assignment types. markParentAssignmentPatch further down uses its own request and
   * response types for the parent variant.
   */
  public static void markAssignmentPatchAsync(PB_Assignment.MarkAssignmentPatchReq msg, RpcCallback<PB_Assignment.MarkAssignmentPatchResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6853).isSupported) {
      return;
    }
    getApi().markAssignmentPatch(msg, callback);
  }

  public static Observable<PB_Assignment.MarkAssignmentPatchResp> markAssignmentPatchRxJava(PB_Assignment.MarkAssignmentPatchReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6563);
      if (proxyResult.isSupported) {
          return (Observable<PB_Assignment.MarkAssignmentPatchResp>)proxyResult.result;
      }
    return getApi().markAssignmentPatch(msg);
  }
  public static void markChildHomeworkReadAsync(PB_Homework.MarkChildHomeworkReadReq msg, RpcCallback<PB_Homework.MarkChildHomeworkReadResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6934).isSupported) {
      return;
    }
    getApi().markChildHomeworkRead(msg, callback);
  }

  public static Observable<PB_Homework.MarkChildHomeworkReadResp> markChildHomeworkReadRxJava(PB_Homework.MarkChildHomeworkReadReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7375);
      if (proxyResult.isSupported) {
          return (Observable<PB_Homework.MarkChildHomeworkReadResp>)proxyResult.result;
      }
    return getApi().markChildHomeworkRead(msg);
  }
  /**
   * The request and response types come from PB_Launcher, not from PB_Homework like
   * markChildHomeworkRead above. The two calls are not interchangeable even though the names are
   * close.
   */
  public static void markChildrenHomeworkReadAsync(PB_Launcher.MarkChildrenHomeworkReadReq msg, RpcCallback<PB_Launcher.MarkChildrenHomeworkReadResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7223).isSupported) {
      return;
    }
    getApi().markChildrenHomeworkRead(msg, callback);
  }

  public static Observable<PB_Launcher.MarkChildrenHomeworkReadResp> markChildrenHomeworkReadRxJava(PB_Launcher.MarkChildrenHomeworkReadReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6896);
      if (proxyResult.isSupported) {
          return (Observable<PB_Launcher.MarkChildrenHomeworkReadResp>)proxyResult.result;
      }
    return getApi().markChildrenHomeworkRead(msg);
  }
  public static void markGeneralHomeworkReadAsync(PB_Homework.MarkGeneralHomeworkReadReq msg, RpcCallback<PB_Homework.MarkGeneralHomeworkReadResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7450).isSupported) {
      return;
    }
    getApi().markGeneralHomeworkRead(msg, callback);
  }

  public static Observable<PB_Homework.MarkGeneralHomeworkReadResp> markGeneralHomeworkReadRxJava(PB_Homework.MarkGeneralHomeworkReadReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6735);
      if (proxyResult.isSupported) {
          return (Observable<PB_Homework.MarkGeneralHomeworkReadResp>)proxyResult.result;
      }
    return getApi().markGeneralHomeworkRead(msg);
  }
  /**
   * These types come from PB_STUDY_ROOM. They are separate from the PB_Homework types used by
   * markChildHomeworkRead and markGeneralHomeworkRead.
   */
  public static void markHomeworkReadAsync(PB_STUDY_ROOM.MarkHomeworkReadReq msg, RpcCallback<PB_STUDY_ROOM.MarkHomeworkReadResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7592).isSupported) {
      return;
    }
    getApi().markHomeworkRead(msg, callback);
  }

  public static Observable<PB_STUDY_ROOM.MarkHomeworkReadResp> markHomeworkReadRxJava(PB_STUDY_ROOM.MarkHomeworkReadReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6963);
      if (proxyResult.isSupported) {
          return (Observable<PB_STUDY_ROOM.MarkHomeworkReadResp>)proxyResult.result;
      }
    return getApi().markHomeworkRead(msg);
  }
  public static void markPageItemAsync(PB_Homework.MarkPageItemReq msg, RpcCallback<PB_Homework.MarkPageItemResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6830).isSupported) {
      return;
    }
    getApi().markPageItem(msg, callback);
  }

  public static Observable<PB_Homework.MarkPageItemResp> markPageItemRxJava(PB_Homework.MarkPageItemReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7174);
      if (proxyResult.isSupported) {
          return (Observable<PB_Homework.MarkPageItemResp>)proxyResult.result;
      }
    return getApi().markPageItem(msg);
  }
  public static void markParentAssignmentPatchAsync(PB_Assignment.MarkParentAssignmentPatchReq msg, RpcCallback<PB_Assignment.MarkParentAssignmentPatchResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6557).isSupported) {
      return;
    }
    getApi().markParentAssignmentPatch(msg, callback);
  }

  public static Observable<PB_Assignment.MarkParentAssignmentPatchResp> markParentAssignmentPatchRxJava(PB_Assignment.MarkParentAssignmentPatchReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7323);
      if (proxyResult.isSupported) {
          return (Observable<PB_Assignment.MarkParentAssignmentPatchResp>)proxyResult.result;
      }
    return getApi().markParentAssignmentPatch(msg);
  }
  /**
   * The request and response types come from PB_Practice. This is separate from markPageItem,
   * which uses PB_Homework types.
   */
  public static void markPracticeItemAsync(PB_Practice.MarkPracticeItemReq msg, RpcCallback<PB_Practice.MarkPracticeItemResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6661).isSupported) {
      return;
    }
    getApi().markPracticeItem(msg, callback);
  }

  public static Observable<PB_Practice.MarkPracticeItemResp> markPracticeItemRxJava(PB_Practice.MarkPracticeItemReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6537);
      if (proxyResult.isSupported) {
          return (Observable<PB_Practice.MarkPracticeItemResp>)proxyResult.result;
      }
    return getApi().markPracticeItem(msg);
  }
  /**
   * The API names put the verb first, as authMediaHomework, likeMediaHomework and
   * shareMediaHomework. The wrapper names put it last.
   */
  public static void mediaHomeworkAuthAsync(PB_MediaHomework.MediaHomeworkAuthReq msg, RpcCallback<PB_MediaHomework.MediaHomeworkAuthResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6953).isSupported) {
      return;
    }
    getApi().authMediaHomework(msg, callback);
  }

  public static Observable<PB_MediaHomework.MediaHomeworkAuthResp> mediaHomeworkAuthRxJava(PB_MediaHomework.MediaHomeworkAuthReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7551);
      if (proxyResult.isSupported) {
          return (Observable<PB_MediaHomework.MediaHomeworkAuthResp>)proxyResult.result;
      }
    return getApi().authMediaHomework(msg);
  }
  public static void mediaHomeworkLikeAsync(PB_MediaHomework.MediaHomeworkLikeReq msg, RpcCallback<PB_MediaHomework.MediaHomeworkLikeResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6797).isSupported) {
      return;
    }
    getApi().likeMediaHomework(msg, callback);
  }

  public static Observable<PB_MediaHomework.MediaHomeworkLikeResp> mediaHomeworkLikeRxJava(PB_MediaHomework.MediaHomeworkLikeReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6590);
      if (proxyResult.isSupported) {
          return (Observable<PB_MediaHomework.MediaHomeworkLikeResp>)proxyResult.result;
      }
    return getApi().likeMediaHomework(msg);
  }
  public static void mediaHomeworkShareAsync(PB_MediaHomework.MediaHomeworkShareReq msg, RpcCallback<PB_MediaHomework.MediaHomeworkShareResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7200).isSupported) {
      return;
    }
    getApi().shareMediaHomework(msg, callback);
  }

  public static Observable<PB_MediaHomework.MediaHomeworkShareResp> mediaHomeworkShareRxJava(PB_MediaHomework.MediaHomeworkShareReq msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7587);
      if (proxyResult.isSupported) {
          return (Observable<PB_MediaHomework.MediaHomeworkShareResp>)proxyResult.result;
      }
    return getApi().shareMediaHomework(msg);
  }
  /**
   * This takes the regular LoadHomework request and response types, but forwards them to
   * loadMockHomework instead of a load-homework API name.
   */
  public static void mockLoadHomeworkAsync(PB_Homework.LoadHomeworkReq msg, RpcCallback<PB_Homework.LoadHomeworkResp> callback) {
    if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6626).isSupported) {
      return;
    }
    getApi().loadMockHomework(msg, callback);
  }
}
