package com.bytedance.bdp.serviceapi.hostimpl.aweme;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.HashMap;
import java.util.List;

/**
 * The host's video-community account service: an official account's follow state, following it
 * without leaving the app, and the invite panel of a game room. A host that has such a community
 * registers it; this app has none, so the games' follow and invite calls find no service.
 */
public interface BdpAwemeService extends IBdpService {

    void getAwemeOfficialAccountInfo(String uid, String secUid, GetAwemeOfficialAccountInfoListener listener);

    /** Follows the account from where the user is; the listener hears the follow state. */
    void followAwemeAccountWithOutJump(String uid, String secUid, int followType, int channelId, int fromPre,
                                       String enterFrom, int followSource, String extra, FollowStatusListener listener);

    /** Shows the panel that invites friends to a game room, with the room's schemas in query. */
    void showInvitePanel(Activity activity, HashMap<String, String> query, HashMap<String, String> extra,
                         OnInvitePanelCallback callback);

    /** Whether the host can authorize a mini-app on the user's community account. */
    boolean isSupportAwemeAuthAbility();

    /** A ticket for the app's request of the scopes. */
    void requestAuthTicket(String appId, List<String> scopes, RequestAuthTicketListener listener);

    /** The description of each scope that the ticket's request may be granted, by scope name. */
    void requestAuthScopeInfo(String appId, AuthTickerRequestResult ticketResult, RequestAuthInfoListener listener);

    /** The auth code of the scopes that the user granted. */
    void requestAuthCode(String appId, List<String> scopes, String ticket, RequestAuthCodeListener listener);

    /** A ticket, and whether the user already agreed to its scopes (no confirmation needed). */
    class AuthTickerRequestResult {
        public String ticket;
        public boolean skipConfirm;

        public boolean canSkipConfirm() {
            return skipConfirm;
        }
    }

    interface GetAwemeOfficialAccountInfoListener {
        /** The account's info, or null when it could not be fetched. */
        void onResponse(AwemeOfficialAccountInfo info);
    }

    interface FollowStatusListener {
        /** 1 followed, 2 followed each other; any other state is not followed. */
        void onFollow(int state);
    }

    class AwemeOfficialAccountInfo {
        public boolean mHasFollowed;
        public String mName;
        public String mAvatar;
    }
}
