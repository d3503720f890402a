package com.welsato.h.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Book_Copyright_People_Education {

    public final static class BookCopyrightMetaPeoplesEducation implements Serializable {
        /**
         * A fixed serialVersionUID of 0 stops Java serialization from rejecting data only because
         * fields were added, so removing a field or changing its type has to be checked by hand.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 教材名称
         */
        @SerializedName("tb_name")
        @RpcFieldTag(
                a = 1
        )
        public String tbName;

        /**
         * 教材唯一 id
         */
        @SerializedName("tb_id")
        @RpcFieldTag(
                a = 2
        )
        public String tbId;
    }

    public final static class RectPos implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Position and size are plain doubles with no unit, origin or range fixed here, and an
         * absent JSON key leaves each at 0.0.
         */
        @SerializedName("rect_pos_x")
        @RpcFieldTag(
                a = 1
        )
        public double rectPosX;

        @SerializedName("rect_pos_y")
        @RpcFieldTag(
                a = 2
        )
        public double rectPosY;

        @SerializedName("rect_width")
        @RpcFieldTag(
                a = 3
        )
        public double rectWidth;

        @SerializedName("rect_height")
        @RpcFieldTag(
                a = 4
        )
        public double rectHeight;
    }

    public final static class ParagraphCopyrightMetaPeoplesEducation implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("res_id")
        @RpcFieldTag(
                a = 1
        )
        public String resId;

        /**
         * pageNum and resIndex read 0 when their keys are absent, so a real 0 can't be told apart
         * from a missing value.
         */
        @SerializedName("page_num")
        @RpcFieldTag(
                a = 2
        )
        public long pageNum;

        @SerializedName("res_index")
        @RpcFieldTag(
                a = 3
        )
        public long resIndex;

        /**
         * Gson leaves this list null when rect_pos_lst is absent, so readers must handle null as
         * well as an empty list.
         */
        @SerializedName("rect_pos_lst")
        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<RectPos> rectPosLst;

        /**
         * 教材名称
         */
        @SerializedName("tb_name")
        @RpcFieldTag(
                a = 5
        )
        public String tbName;

        /**
         * 教材唯一 id
         */
        @SerializedName("tb_id")
        @RpcFieldTag(
                a = 6
        )
        public String tbId;

        /**
         * 原始码
         */
        @SerializedName("ori_tree_code")
        @RpcFieldTag(
                a = 7
        )
        public String oriTreeCode;

        /**
         * 原始码名称
         */
        @SerializedName("ori_tree_name")
        @RpcFieldTag(
                a = 8
        )
        public String oriTreeName;
    }
}
