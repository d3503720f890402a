/*
 * Data holders for user evaluations sent over RPC and JSON. An EvaluationResult records who
 * evaluated whom, when and under which relation, and lists SingleEvaluationResult items, each
 * pairing an EvaluationLabel with the LabelOption given for it. A label carries its own option
 * list, a validity window in EvaluationTimeRange and copy text in LabelCopyWriting.
 */
package com.welsato.h.model_evaluation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Evaluation {

    /**
     * Every field sets a capitalised JSON key through SerializedName, so renaming a Java field
     * leaves the JSON unchanged, but changing an annotation changes the key that the other side
     * must match.
     */
    public static final class LabelCopyWriting implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("Received")
        public String received;
        @RpcFieldTag(a = 2)
        @SerializedName("Missed")
        public String missed;
        @RpcFieldTag(a = 3)
        @SerializedName("ShareText")
        public String shareText;
        @RpcFieldTag(a = 4)
        @SerializedName("ShareImg")
        public String shareImg;
        @RpcFieldTag(a = 5)
        @SerializedName("ShareTemplate")
        public String shareTemplate;
        @RpcFieldTag(a = 6)
        @SerializedName("ShareUrl")
        public String shareUrl;
        @RpcFieldTag(a = 7)
        @SerializedName("ShareImgBottom")
        public String shareImgBottom;
    }
    public static final class LabelOption implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int optionType;
        @RpcFieldTag(a = 2)
        public String optionName;
    }
    public static final class EvaluationResult implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SingleEvaluationResult> results;
        /**
         * Both user ids and evalId are 64-bit longs; evalTime is also a long, and this class does
         * not fix its unit.
         */
        @RpcFieldTag(a = 2)
        public long toUserId;
        @RpcFieldTag(a = 3)
        public long fromUserId;
        @RpcFieldTag(a = 4)
        public long evalId;
        @RpcFieldTag(a = 5)
        public long evalTime;
        @RpcFieldTag(a = 6)
        public String relationOfFromUser;
    }
    public static final class SingleEvaluationResult implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public EvaluationLabel label;
        /**
         * Holds the chosen option as a full LabelOption, with its own type number and name, rather
         * than as an index into the label's option list.
         */
        @RpcFieldTag(a = 2)
        public LabelOption resultOption;
    }
    public static final class EvaluationTimeRange implements Serializable {

        private static final long serialVersionUID = 0L;
        /**
         * Both bounds are plain longs, and the class enforces no order between startTime and
         * stopTime.
         */
        @RpcFieldTag(a = 1)
        public long startTime;
        @RpcFieldTag(a = 2)
        public long stopTime;
    }
    public static final class EvaluationLabel implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long labelId;
        @RpcFieldTag(a = 2)
        public int bizType;
        @RpcFieldTag(a = 3)
        public EvaluationTimeRange validTimeRange;
        @RpcFieldTag(a = 4)
        public String name;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<LabelOption> option;
        @RpcFieldTag(a = 6)
        public LabelCopyWriting copyWritings;
        @RpcFieldTag(a = 7)
        public String posName;
        @RpcFieldTag(a = 8)
        public String negName;
    }
}
