/*
 * Plain serializable data holders for a song collection and its songs. A SongCollection carries
 * its own fields plus a list of SongInfo entries. Every field has an RpcFieldTag number, and the
 * two list fields are marked REPEATED.
 */
package com.welsato.h.model_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;
import java.util.List;

public final class Model_Music {
    public static final class SongCollection implements Serializable {

        /**
         * Fixed at zero, so the Java serialized form depends on this constant rather than on a
         * value computed from the class shape.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long collectionId;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 3)
        public String coverUrl;
        @RpcFieldTag(a = 4)
        public int songCount;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<SongInfo> songInfo;

    }

    public static final class SongInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long musicId;
        @RpcFieldTag(a = 2)
        public int duration;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        public String musicUrl;
        @RpcFieldTag(a = 5)
        public String coverUrl;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;

    }
}
