/*
 * Answers media-capture requests for the MediaLoader interface by passing each needed permission
 * through two stages: an app-level grant from the authorization manager, then the matching system
 * permission. onRequest decides which permission, or chain of two, is asked for. requestPermission
 * then reports the outcome to the Responder as a boolean and logs grant and deny events the first
 * time a permission is asked for. Every answer comes back through callbacks, so onRequest returns
 * before the result is known.
 */
package com.bytedance.bdp.appbase.helium;

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService;
import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback;
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest;
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult;
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError;
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission;
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeEventManager;
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager;
import com.bytedance.bdp.appbase.auth.util.SystemPermissionHelper;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult;
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult;
import com.he.MediaLoader;
import com.tt.miniapphost.AppBrandLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MediaLoaderImpl implements MediaLoader {
  /**
   * This is the context used both to look up the authorization service and as the argument to the
   * system permission helper. It is fixed at construction.
   */
  public final BdpAppContext mAppContext;

  public MediaLoaderImpl(BdpAppContext appContext) {
    mAppContext = appContext;
  }

  /**
   * Builds a one-element permission request. On app-level grant it goes on to ask for the system
   * permission named by the permission's scope, and each callback path ends by answering the
   * responder with true or false.
   */
  private void requestPermission(final BdpPermission brandPermission, final Responder responder) {
    AuthorizationService authorizationService = mAppContext.getService(AuthorizationService.class);
    AuthorizeManager authorizeManager = authorizationService.getAuthorizeManager();
    final AuthorizeEventManager authorizeEventManager = authorizationService.getAuthorizeEventManager();
    // This is read before the request is sent, so the event reports below fire only when the user
    // is being asked for this permission for the first time.
    final boolean hasRequestedBefore = authorizeManager.hasRequestedBefore(brandPermission);
    List<BdpPermission> permissionList = new ArrayList<>();
    permissionList.add(brandPermission);
    authorizeManager.requestBdpAppPermission(
            new AppPermissionRequest(permissionList, null),
            new AppAuthorizeCallback() {
              @Override
              protected void onGranted(AppPermissionResult appPermissionResult) {
                LinkedHashSet<String> permissionSet = new LinkedHashSet<>();
                permissionSet.add(brandPermission.getPermissionScope());
                // The first function counts as system success and answers true; the second counts
                // as system denial and answers false. The per-permission results it receives are
                // not examined.
                SystemPermissionHelper.requestSystemPermissionByContext(mAppContext,
                        permissionSet,
                        new Function0<Unit>() {
                          @Override
                          public Unit invoke() {

                            if (!hasRequestedBefore) {
                              authorizeEventManager.reportAppPermissionSuccess(brandPermission.getPermissionId());
                            }
                            // Only the true answer is guarded: an exception from the responder is
                            // logged with the permission's display name instead of propagating.
                            // The false answers elsewhere are not wrapped.
                            try {
                              responder.onResponse(true);
                            } catch (Exception e) {
                              AppBrandLogger.e("MediaLoaderImpl", "initMediaRequestCallback(" +
                                      brandPermission.getPermissionName(mAppContext.getApplicationContext()) + "):" + e);
                            }

                            return null;
                          }
                        },
                        new Function1<List<? extends BdpPermissionResult>, Unit>() {
                          @Override
                          public Unit invoke(List<? extends BdpPermissionResult> result) {
                            if (!hasRequestedBefore) {
                              authorizeEventManager.reportAppPermissionSystemAuthDeny(brandPermission.getPermissionId());
                            }
                            responder.onResponse(false);
                            return null;
                          }
                        });

              }

              @Override
              protected void onDenied(AppPermissionResult appPermissionResult) {
                if (!hasRequestedBefore) {
                  authorizeEventManager.reportAppPermissionAuthDeny(brandPermission.getPermissionId());
                }
                responder.onResponse(false);
              }

              @Override
              protected void onFail(ExtendDataFetchResult<AppPermissionResult, AuthorizeError> errorExtendDataFetchResult) {
                // A failed authorization request is reported and answered exactly like a user
                // denial.
                if (!hasRequestedBefore) {
                  authorizeEventManager.reportAppPermissionAuthDeny(brandPermission.getPermissionId());
                }
                responder.onResponse(false);
              }
            }
    );
  }

  @Override
  public void onRequest(boolean acquireAudio, boolean acquireVideo, FacingMode facingMode,
                        final Responder responder) {
    // When both flags are set, the audio permission is requested first and the camera permission
    // only after audio is granted. When neither flag is set, the responder is never called.
    if (acquireAudio && acquireVideo) {
      // The wrapper keeps the caller to a single answer: false when audio is refused, otherwise
      // whatever the camera request returns.
      requestPermission(BdpPermission.RECORD_AUDIO, new Responder() {
        @Override
        public void onResponse(boolean granted) {
          if (granted) {
            requestPermission(BdpPermission.CAMERA, responder);
          } else {
            responder.onResponse(false);
          }
        }
      });
    } else if (acquireAudio) {
      requestPermission(BdpPermission.RECORD_AUDIO, responder);
    } else if (acquireVideo) {
      // Video maps to the CAMERA permission alone. facingMode plays no part in which permission is
      // requested.
      requestPermission(BdpPermission.CAMERA, responder);
    }
  }
}
