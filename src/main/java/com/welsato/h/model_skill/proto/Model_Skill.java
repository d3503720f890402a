/*
 * Declares plain serializable records for skill data: audio items, device resource items, skills,
 * skill categories and a home-page skill summary. Each record is a set of public fields marked
 * with RpcFieldTag, and list fields are also marked REPEATED. AudioItem and DeviceResourceItem
 * share the fields sn, audio, tts, necessary and forceUsage with the same RpcFieldTag values.
 * DeviceResourceItem adds comparison media and a resource type. There are no methods; callers or a
 * deserializer fill and read the fields directly.
 */
package com.welsato.h.model_skill.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Skill {

    // 音频资源项
    public static final class AudioItem implements Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from computing one from the class
         * shape, so adding a field does not change it by itself. Every record in this file
         * declares it the same way.
         */
        private static final long serialVersionUID = 0L;
        // sn
        @RpcFieldTag(a = 1)
        public long sn;
        // Audio Resources
        @RpcFieldTag(a = 2)
        public Model_Common.Audio audio;
        // Text To Speak
        @RpcFieldTag(a = 7)
        public String tts;
        // 是否为一定要展示的资源
        @RpcFieldTag(a = 8)
        public boolean necessary;
        // 是否强制展示
        @RpcFieldTag(a = 9)
        public boolean forceUsage;
    }

    // 设备端下发的资源项
    public static final class DeviceResourceItem implements Serializable {
        /**
         * Takes the AudioItem field set and adds cmpAudio, video, cmpVideo and resourceType. These
         * carry RpcFieldTag values 3 to 6, the values that AudioItem leaves unused.
         */
        private static final long serialVersionUID = 0L;
        // sn
        @RpcFieldTag(a = 1)
        public long sn;
        // Audio Resources
        @RpcFieldTag(a = 2)
        public Model_Common.Audio audio;
        // 对比音频
        @RpcFieldTag(a = 3)
        public Model_Common.Audio cmpAudio;
        // Video Resources
        @RpcFieldTag(a = 4)
        public Model_Common.Video video;
        // 对比视频
        @RpcFieldTag(a = 5)
        public Model_Common.Video cmpVideo;
        // 资源类型
        @RpcFieldTag(a = 6)
        public int resourceType;
        // Text To Speak
        @RpcFieldTag(a = 7)
        public String tts;
        // 是否为一定要展示的资源
        @RpcFieldTag(a = 8)
        public boolean necessary;
        // 是否强制展示
        @RpcFieldTag(a = 9)
        public boolean forceUsage;
    }

    /**
     * questionExampleList and answerExampleList are lists that are null on a fresh instance, so
     * readers must handle null as well as an empty list. slots and params are plain strings, so
     * nothing here parses or checks their JSON.
     */
    public static final class SkillItem implements Serializable {
        private static final long serialVersionUID = 0L;
        // sn
        @RpcFieldTag(a = 1)
        public long sn;
        // 技能名
        @RpcFieldTag(a = 2)
        public String name;
        // domain
        @RpcFieldTag(a = 3)
        public String domain;
        // intent
        @RpcFieldTag(a = 4)
        public String intent;
        // slots，json dict格式
        @RpcFieldTag(a = 5)
        public String slots;
        // 命令链接
        @RpcFieldTag(a = 6)
        public String commandApi;
        // 对应sn的json格式的参数
        @RpcFieldTag(a = 7)
        public String params;
        // 描述性文字
        @RpcFieldTag(a = 8)
        public String description;
        // Skill的Category id
        @RpcFieldTag(a = 9)
        public long category;
        // 图标链接
        @RpcFieldTag(a = 10)
        public String icon;
        // 示意问句，描述什么样的问题属于该skill的范围
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<String> questionExampleList;
        // 示意回答，描述该skill问句对应的答句范式
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<String> answerExampleList;
        // 视频
        @RpcFieldTag(a = 13)
        public String video;
        // Note字段
        @RpcFieldTag(a = 14)
        public String note;
    }

    /**
     * category in SkillItem and SkillItem4HomePage is a long, the same type as id here, so the two
     * can be compared directly.
     */
    public static final class SkillCategory implements Serializable {
        private static final long serialVersionUID = 0L;
        // category id
        @RpcFieldTag(a = 1)
        public long id;
        // category name
        @RpcFieldTag(a = 2)
        public String name;
    }

    /**
     * Carries only a category id and a list of example questions, a smaller form of the matching
     * SkillItem fields.
     */
    public static final class SkillItem4HomePage implements Serializable {
        private static final long serialVersionUID = 0L;
        // category id
        @RpcFieldTag(a = 1)
        public long category;
        // 示意问句，描述什么样的问题属于该skill的范围
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> questionExampleList;
    }

}
