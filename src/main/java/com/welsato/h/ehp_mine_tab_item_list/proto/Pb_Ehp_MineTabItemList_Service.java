/*
 * Plain serializable data holders for two request/response pairs. One pair fetches a list of tab
 * items plus an optional recommendation banner. The other pair acknowledges a single item's
 * red-dot flag by item id. Every field carries an RpcFieldTag number, and tag 255 holds the shared
 * base request or response in every message. Only those base fields also get a Gson JSON key. The
 * classes contain no logic and are nested in one final holder class.
 */
package com.welsato.h.ehp_mine_tab_item_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Pb_Ehp_MineTabItemList_Service {

    public static final class AckMineTabItemRedDotResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class AckMineTabItemRedDotReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * A primitive long, so it is 0 when never set rather than null.
         */
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    public static final class GetMineTabItemListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * REPEATED marks a list-valued field, and the list stays null until assigned.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MineTabItem> items;

        @RpcFieldTag(a = 2)
        public MineTabRecommendBanner recommendBanner;
    }

    public static final class GetMineTabItemListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class MineTabRecommendItem implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Fields are declared in a different order from their tag numbers (4, 5, 3, 2, 1), so keep
         * each tag number unchanged when moving fields.
         */
        @RpcFieldTag(a = 4)
        public String cornerMarkTitle;

        @RpcFieldTag(a = 5)
        public long cornerMarkUpdateTime;

        @RpcFieldTag(a = 3)
        public Model_Common.Image image;

        @RpcFieldTag(a = 2)
        public String schema;

        @RpcFieldTag(a = 1)
        public String title;
    }

    public static final class MineTabRecommendBanner implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Tag numbers are per class, so tags 1 to 4 here do not collide with
         * MineTabRecommendItem's.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<MineTabRecommendItem> itemList;

        @RpcFieldTag(a = 3)
        public String schema;

        @RpcFieldTag(a = 2)
        public String subtitle;

        @RpcFieldTag(a = 1)
        public String title;
    }

    public static final class MineTabItem implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long itemId;

        /**
         * Both booleans here default to false when unset, so items show no red dot and need no
         * login unless told otherwise.
         */
        @RpcFieldTag(a = 6)
        public boolean needLoginBeforeRoute;

        @RpcFieldTag(a = 5)
        public String schema;

        @RpcFieldTag(a = 2)
        public boolean showRedDot;

        @RpcFieldTag(a = 4)
        public String subtitle;

        @RpcFieldTag(a = 3)
        public String title;
    }
}
