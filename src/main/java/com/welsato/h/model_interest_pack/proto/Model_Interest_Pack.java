/*
 * Models interest topics and their content packs, with fields annotated for Gson JSON names and
 * for RPC field tags. An InterestTopic holds a list of InterestPack objects. Each pack carries an
 * ExternalResource, which is one ResourceItem plus a count, and an ExternalResourceContent
 * preview, which is a list of ResourceItem objects. Device, pack and resource type codes are
 * stored as plain ints in these messages. Three enums convert those ints to constants through
 * findByValue and back through getValue. Each getValue first asks the hotfix PatchProxy for a
 * replacement result and uses the stored number only when none is supplied.
 */
package com.welsato.h.model_interest_pack.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This final holder class has no instance members of its own; it only groups the nested enums and
 * message classes.
 */
public final class Model_Interest_Pack {
    public enum DeviceType {
        @SerializedName("0")
        DeviceTypeUndefined(0),
        @SerializedName("1")
        DeviceTypeStudent(1),
        @SerializedName("2")
        DeviceTypeParent(2),
        @SerializedName("3")
        DeviceTypeStudentParent(3),
        UNRECOGNIZED(-1);

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        /**
         * Maps a code to its constant with an explicit switch. For example, 2 gives
         * DeviceTypeParent, while 4 or -1 give null, so callers must check for null.
         */
        public static DeviceType findByValue(int value) {
            switch(value) {
                case 0: return DeviceTypeUndefined;
                case 1: return DeviceTypeStudent;
                case 2: return DeviceTypeParent;
                case 3: return DeviceTypeStudentParent;
                default: return null;
            }
        }

        /**
         * Every DeviceType constant shares this field, and getValue passes it to PatchProxy.proxy
         * on each call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // When the proxy reports isSupported, its result object is unboxed to int and
            // returned. That return happens before the UNRECOGNIZED check below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5674);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            // Without this check, UNRECOGNIZED would report -1 as if it were a real code.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum InterestPackType {
        @SerializedName("0")
        PackTypeUndefined(0),
        @SerializedName("1")
        PackTypeVideo(1),
        @SerializedName("2")
        PackTypeCourse(2),
        @SerializedName("3")
        PackTypeEncyclopedia(3),
        UNRECOGNIZED(-1);

        private final int value;

        InterestPackType(int value) {
            this.value = value;
        }

        /**
         * Uses the same lookup scheme as DeviceType.findByValue: 3 gives PackTypeEncyclopedia, and
         * any code outside 0 to 3 gives null.
         */
        public static InterestPackType findByValue(int value) {
            switch(value) {
                case 0: return PackTypeUndefined;
                case 1: return PackTypeVideo;
                case 2: return PackTypeCourse;
                case 3: return PackTypeEncyclopedia;
                default: return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Uses the same proxy-first order as DeviceType.getValue; only the numeric argument
            // handed to the proxy differs.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5678);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum ResourceType {
        @SerializedName("0")
        ResourceTypeUndefined(0),
        // 视频包。resource id 标识 video_pack id
        @SerializedName("1")
        ResourceTypeVideoPack(1),
        // 课程。resource id 标识 课程 id
        @SerializedName("2")
        ResourceTypeCourse(2),
        // 小节。resource id 标识 课程 id
        @SerializedName("3")
        ResourceTypeLesson(3),
        // app跳转路径。resource id 标识 app跳转路径id
        // 小百知识查询二级列表
        @SerializedName("4")
        ResourceTypeEncyclopediaCategoryQueryList(4),
        // app跳转路径。resource id 标识 app跳转路径id
        // 小百知识分类内人物/动物Card
        @SerializedName("5")
        ResourceTypeEncyclopediaCategoryCard(5),
        // app跳转路径。resource id 标识 app跳转路径id
        // 小百知识Entry
        @SerializedName("6")
        ResourceTypeEncyclopediaEntry(6),
        UNRECOGNIZED(-1);

        private final int value;

        ResourceType(int value) {
            this.value = value;
        }

        public static ResourceType findByValue(int value) {
            switch(value) {
                case 0: return ResourceTypeUndefined;
                case 1: return ResourceTypeVideoPack;
                case 2: return ResourceTypeCourse;
                case 3: return ResourceTypeLesson;
                case 4: return ResourceTypeEncyclopediaCategoryQueryList;
                case 5: return ResourceTypeEncyclopediaCategoryCard;
                case 6: return ResourceTypeEncyclopediaEntry;
                default: return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // The proxy result, when supported, replaces both the stored value and the
            // UNRECOGNIZED exception.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5681);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }


    // 兴趣话题
    public static final class InterestTopic implements Serializable {
        /**
         * Java serialization compares this fixed UID, so a stream written before a compatible
         * field change is still read, and fields absent from the stream keep their defaults. The
         * interestPacks list is tagged REPEATED and, like every reference field here, stays null
         * until filled.
         */
        private static final long serialVersionUID = 0L;
        // topic id
        @RpcFieldTag(a = 1)
        public long id;
        // topic 标题
        @RpcFieldTag(a = 2)
        public String title;
        // topic 副标题
        @RpcFieldTag(a = 3)
        @SerializedName("sub_title")
        public String subTitle;
        // 话题简介
        @RpcFieldTag(a = 4)
        public String description;
        // 封面 url
        @RpcFieldTag(a = 5)
        @SerializedName("image_url")
        public String imageUrl;
        // 模糊背景 url
        @RpcFieldTag(a = 6)
        @SerializedName("fuzzy_image_url")
        public String fuzzyImageUrl;
        // 话题内容包
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("interest_packs")
        public List<InterestPack> interestPacks;
        // 话题更新版本
        @RpcFieldTag(a = 8)
        public long version;
        // 创建时间
        @RpcFieldTag(a = 9)
        @SerializedName("create_time")
        public long createTime;
        // 修改时间
        @RpcFieldTag(a = 10)
        @SerializedName("modify_time")
        public long modifyTime;
    }


    /**
     * deviceType and packType hold raw ints. DeviceType.findByValue and
     * InterestPackType.findByValue turn them into constants and return null for codes they do not
     * list. Tag numbers jump from 8 to 10 in this class, so tags are not contiguous.
     */
    public static final class InterestPack implements Serializable {
        private static final long serialVersionUID = 0L;
        // pack id
        @RpcFieldTag(a = 1)
        public long id;
        // pack 标题
        @RpcFieldTag(a = 2)
        public String title;
        // pack 描述文案
        @RpcFieldTag(a = 3)
        public String description;
        // 小封面 url
        @RpcFieldTag(a = 4)
        @SerializedName("small_image_url")
        public String smallImageUrl;
        // 中封面 url
        @RpcFieldTag(a = 5)
        @SerializedName("medium_image_url")
        public String mediumImageUrl;
        // 大封面 url
        @RpcFieldTag(a = 6)
        @SerializedName("large_image_url")
        public String largeImageUrl;
        // 设备类型
        @RpcFieldTag(a = 7)
        @SerializedName("device_type")
        public int deviceType;
        // 内容包类型
        @RpcFieldTag(a = 8)
        @SerializedName("pack_type")
        public int packType;
        // 外部资源信息
        @RpcFieldTag(a = 10)
        @SerializedName("external_resource")
        public ExternalResource externalResource;
        // 外部资源预览信息
        @RpcFieldTag(a = 11)
        @SerializedName("external_resource_preview")
        public ExternalResourceContent externalResourcePreview;
        // 内容包更新版本
        @RpcFieldTag(a = 12)
        public long version;
        // 创建时间
        @RpcFieldTag(a = 13)
        @SerializedName("create_time")
        public long createTime;
        // 修改时间
        @RpcFieldTag(a = 14)
        @SerializedName("modify_time")
        public long modifyTime;
    }

    /**
     * Holds a single ResourceItem, while itemContentCount is a separate int that is not computed
     * from item. The count can therefore exceed one.
     */
    public static final class ExternalResource implements Serializable {
        private static final long serialVersionUID = 0L;
        // 子集
        @RpcFieldTag(a = 1)
        public ResourceItem item;
        // 子集总数
        @RpcFieldTag(a = 2)
        @SerializedName("item_content_count")
        public int itemContentCount;
    }

    /**
     * Unlike ExternalResource, this class carries a list of items, tagged REPEATED, which stays
     * null until filled.
     */
    public static final class ExternalResourceContent implements Serializable {
        private static final long serialVersionUID = 0L;
        // 资源子项。resource type 标识 具体看ResourceType注释
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ResourceItem> items;
    }

    /**
     * resourceType is a raw int that ResourceType.findByValue converts, giving null above 6.
     * externalId is a String, whereas topic and pack ids in this file are long.
     */
    public static final class ResourceItem implements Serializable {
        private static final long serialVersionUID = 0L;
        // 资源子项类型
        @RpcFieldTag(a = 1)
        @SerializedName("resource_type")
        public int resourceType;
        // 外部资源包id
        @RpcFieldTag(a = 2)
        @SerializedName("external_id")
        public String externalId;
        // 资源子项标题
        @RpcFieldTag(a = 3)
        public String name;
        // 封面url
        @RpcFieldTag(a = 4)
        @SerializedName("img_url")
        public String imgUrl;
    }
}
