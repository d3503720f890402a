package com.bytedance.bdp.serviceapi.hostimpl.aweme;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.HashMap;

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
