/*
 * Work starts on an IO worker. request checks login and the main switch, then asks
 * SubscribeMsgService for show info. onTemplatesKnown validates the templates and splits them into
 * those answered from remembered switches and those to ask. askInDialog sends the asked ones
 * through the authorization manager as a SUBSCRIBE_MESSAGE permission request and merges the
 * user's choices. report sends all items and folds the server's failed entries into the answers.
 * The answers map and items list are built across these steps and passed along, and each branch
 * either calls callback.onCompleted once or hands on to the next step.
 */
package com.tt.miniapp.business.subscribe;

import android.util.ArrayMap;

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService;
import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback;
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest;
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult;
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError;
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission;
import com.bytedance.bdp.appbase.auth.ui.entity.SubscribeMessageEntity;
import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener;
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult;
import com.bytedance.bdp.appbase.service.protocol.subscribe.MiniAppSubscribeMessageService;
import com.bytedance.bdp.appbase.service.protocol.subscribe.entity.SubscribeMsgError;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.manager.HostUserInfoHolder;
import com.tt.miniapp.manager.UserInfoManager;
import com.tt.miniapp.subscribe.SubscribeMsgService;
import com.tt.miniapp.subscribe.model.AuthShowConfig;
import com.tt.miniapp.subscribe.model.SubscribeItem;
import com.tt.miniapp.subscribe.model.SubscribeTotalLimit;
import com.tt.miniapp.subscribe.model.TemplateMsgInfo;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * requestSubscribeMessage for a mini-app: the user must be logged in to the host and keep the
 * app's main switch on; the templates' show info comes from SubscribeMsgService (cached, else
 * asked online). A template the user chose not to be asked about again is answered from its
 * switch; the others are asked in the subscribe auth dialog, whose choices are reported to the
 * server. The answer maps each template id to "accept" or "reject" ("fail" when its report
 * failed).
 */
public class MiniAppSubscribeServiceImpl extends MiniAppSubscribeMessageService {
    private static final String ACCEPT = "accept";
    private static final String REJECT = "reject";
    /**
     * The result code the dialog returns when the user allowed the request.
     */
    private static final int RESULT_ALLOWED = 0;

    public MiniAppSubscribeServiceImpl(MiniAppContext context) {
        super(context);
    }

    /**
     * Returns at once; the result arrives only through subScribeMessageCallback.
     */
    @Override
    public void requestSubScribeMessage(final JSONArray templateIdArray,
                                        final ExtendDataFetchListener<ArrayMap<String, String>, SubscribeMsgError> subScribeMessageCallback) {
        // The show info is read from the cache on this worker, never on the main thread.
        BdpPool.execute(BdpTask.TaskType.IO, new Runnable() {
            @Override
            public void run() {
                request(templateIdArray, subScribeMessageCallback);
            }
        });
    }

    /**
     * Fails with LOGIN_DENY when there is no host user info or the user is not logged in, and with
     * MAIN_SWITCH_OFF when the app's switch is off, before any show info is fetched.
     */
    private void request(final JSONArray templateIds, final ExtendDataFetchListener<ArrayMap<String, String>, SubscribeMsgError> callback) {
        HostUserInfoHolder.HostClientUserInfo userInfo = getAppContext().getService(UserInfoManager.class).getHostClientUserInfo();
        if (userInfo == null || !userInfo.isLogin) {
            callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.LOGIN_DENY));
            return;
        }
        final SubscribeMsgService subscribeService = getAppContext().getService(SubscribeMsgService.class);
        if (!subscribeService.isMainSwitchOn()) {
            callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.MAIN_SWITCH_OFF));
            return;
        }
        subscribeService.initAuthShowInfo(templateIds, new SubscribeMsgService.ShowCallback() {
            @Override
            public void onShowInfo(AuthShowConfig authShowConfig, SubscribeTotalLimit totalLimit, ArrayMap<String, TemplateMsgInfo> templateMsgInfos) {
                onTemplatesKnown(subscribeService, templateIds, authShowConfig, templateMsgInfos, callback);
            }

            @Override
            public void onFailure(String msg) {
                callback.onCompleted(ExtendDataFetchResult.Companion.<ArrayMap<String, String>, SubscribeMsgError>createInternalError(msg));
            }

            @Override
            public void onNetworkError(String msg) {
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.NETWORK_ERROR, msg));
            }

            @Override
            public void onError(SubscribeMsgError errorType, String errMsg) {
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(errorType, errMsg));
            }
        });
    }

    private void onTemplatesKnown(SubscribeMsgService subscribeService, JSONArray templateIds, AuthShowConfig authShowConfig,
                                  ArrayMap<String, TemplateMsgInfo> templateMsgInfos,
                                  ExtendDataFetchListener<ArrayMap<String, String>, SubscribeMsgError> callback) {
        // One dialog config (picked by the first template's action and times type) covers the
        // request, so every template must be known and of the same types.
        TemplateMsgInfo first = null;
        // infos keeps the templates in the request's order, and validation ends before any answer
        // is built, so a bad template fails the request with no partial answers.
        List<TemplateMsgInfo> infos = new ArrayList<>();
        // An id missing from the fetched infos, or a null config, fails the whole request with
        // TEMPLATE_INVALID.
        for (int i = 0; i < templateIds.length(); i++) {
            TemplateMsgInfo info = templateMsgInfos.get(templateIds.optString(i));
            if (info == null || authShowConfig == null) {
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.TEMPLATE_INVALID));
                return;
            }
            if (first == null) {
                first = info;
            } else if (info.getActionType() != first.getActionType() || info.getTimesType() != first.getTimesType()) {
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.TEMPLATE_TYPE_MIXED));
                return;
            }
            infos.add(info);
        }
        ArrayMap<String, String> answers = new ArrayMap<>();
        List<SubscribeItem> items = new ArrayList<>();
        // Maps each template id to its title; insertion order keeps the dialog's templates in the
        // request's order.
        Map<String, String> toAsk = new LinkedHashMap<>();
        // True when at least one remembered template has its switch on; when nothing is left to
        // ask, it decides between reporting and failing.
        boolean anyNoAskOn = false;
        for (TemplateMsgInfo info : infos) {
            String templateId = info.getTemplateId();
            // Only an accepted remembered template becomes a report item; a rejected one is
            // answered with reject and gets no item.
            if (subscribeService.isTemplateMsgNoAsk(templateId)) {
                boolean on = subscribeService.isTemplateMsgSwitchOn(templateId);
                anyNoAskOn |= on;
                answers.put(templateId, on ? ACCEPT : REJECT);
                if (on) {
                    items.add(new SubscribeItem(templateId, 1, true, false));
                }
            } else {
                toAsk.put(templateId, info.getTitle());
            }
        }
        // With nothing to ask, the request fails with TEMPLATES_SWITCHES_ALL_OFF if every
        // remembered switch is off or the id array was empty; otherwise the remembered answers are
        // reported without a dialog.
        if (toAsk.isEmpty()) {
            if (!anyNoAskOn) {
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.TEMPLATES_SWITCHES_ALL_OFF));
            } else {
                report(subscribeService, items, answers, callback);
            }
            return;
        }
        askInDialog(subscribeService, first, authShowConfig, toAsk, items, answers, callback);
    }

    private void askInDialog(final SubscribeMsgService subscribeService, TemplateMsgInfo first, AuthShowConfig authShowConfig,
                             final Map<String, String> toAsk, final List<SubscribeItem> items, final ArrayMap<String, String> answers,
                             final ExtendDataFetchListener<ArrayMap<String, String>, SubscribeMsgError> callback) {
        // Times type 2 is sent as "permanent" and any other as "once". The fourth argument is the
        // negation of isShowAlways, and toAsk supplies the dialog's template ids and titles.
        SubscribeMessageEntity.Request entity = new SubscribeMessageEntity.Request(
                first.getTimesType() == 2 ? "permanent" : "once",
                authShowConfig.getTitle(),
                authShowConfig.getSubtitle(),
                !authShowConfig.isShowAlways(),
                toAsk);
        // The entity travels in the request's extra data under subscribe_entity, and the dialog's
        // choice is read back under subscribe_result.
        AppPermissionRequest request = new AppPermissionRequest(Collections.singletonList(BdpPermission.SUBSCRIBE_MESSAGE),
                new AppPermissionRequest.RequestExtra.Builder()
                        .setApiName("requestSubscribeMessage")
                        .setExtraData(new SandboxJsonObject().put("subscribe_entity", entity))
                        .build());
        getAppContext().getService(AuthorizationService.class).getAuthorizeManager().requestBdpAppPermission(request, new AppAuthorizeCallback() {
            @Override
            public void onCompleted(ExtendDataFetchResult<AppPermissionResult, AuthorizeError> result) {
                AppPermissionResult data = result.getData();
                // Anything other than a Result object there, including null result data, is
                // treated as the user's denial.
                Object answer = data != null && data.getExtraData() != null ? data.getExtraData().opt("subscribe_result") : null;
                if (!(answer instanceof SubscribeMessageEntity.Result)) {
                    callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.AUTH_DENY));
                    return;
                }
                SubscribeMessageEntity.Result choice = (SubscribeMessageEntity.Result) answer;
                // The result code decides allow or refuse for the whole dialog; the check map then
                // picks templates within an allowed one.
                boolean allowed = choice.getResultCode() == RESULT_ALLOWED;
                // A refusal that is not remembered answers nothing: the user denied the request.
                if (!allowed && !choice.isRememberChoice()) {
                    callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.AUTH_DENY));
                    return;
                }
                // A template is accepted only when the dialog was allowed and that template was
                // checked. Allowed with A checked and B unchecked answers A accept and B reject,
                // and a remembered refusal rejects every asked template. Each asked template
                // becomes a report item, accepted or not.
                for (String templateId : toAsk.keySet()) {
                    Boolean checked = choice.getCheckMap().get(templateId);
                    boolean accept = allowed && checked != null && checked;
                    answers.put(templateId, accept ? ACCEPT : REJECT);
                    items.add(new SubscribeItem(templateId, accept ? 1 : 0, accept, choice.isRememberChoice()));
                }
                if (choice.isRememberChoice()) {
                    Set<String> noAsk = subscribeService.getNoAskTemplates();
                    // The stored no-ask set is copied, or started empty when null, before the
                    // asked ids are added, and the whole set is written back to the cache.
                    Set<String> templates = noAsk != null ? new LinkedHashSet<>(noAsk) : new LinkedHashSet<String>();
                    templates.addAll(toAsk.keySet());
                    subscribeService.mSubscribeMsgCache.setNoAskTemplates(templates);
                }
                report(subscribeService, items, answers, callback);
            }
        });
    }

    /**
     * Once the server has the items, each failed entry it returns overwrites that template's
     * answer; a failure of the report itself fails the whole request and drops the answers.
     */
    private void report(SubscribeMsgService subscribeService, List<SubscribeItem> items, final ArrayMap<String, String> answers,
                        final ExtendDataFetchListener<ArrayMap<String, String>, SubscribeMsgError> callback) {
        subscribeService.reportSubscriptions(items, new SubscribeMsgService.ReportCallback() {
            @Override
            public void onReported(ArrayMap<String, String> failedItems) {
                answers.putAll(failedItems);
                // The answer map is delivered as a success even when some items failed to report.
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createOK(answers));
            }

            @Override
            public void onFailure(String msg) {
                callback.onCompleted(ExtendDataFetchResult.Companion.<ArrayMap<String, String>, SubscribeMsgError>createInternalError(msg));
            }

            @Override
            public void onNetworkError(String msg) {
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(SubscribeMsgError.NETWORK_ERROR, msg));
            }

            @Override
            public void onError(SubscribeMsgError errorType, String errMsg) {
                callback.onCompleted(ExtendDataFetchResult.<ArrayMap<String, String>, SubscribeMsgError>createCustomizeFail(errorType, errMsg));
            }
        });
    }
}
