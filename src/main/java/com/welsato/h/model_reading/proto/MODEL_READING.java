/*
 * Plain data holders for reading content: a book's identity and cover, and a page that points back
 * to its book by bookId. A page holds its images and a list of paragraphs, and each paragraph
 * holds outline points and sentences. They carry no logic, and each field is numbered with
 * RpcFieldTag for the RPC layer.
 */
package com.welsato.h.model_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_vision.proto.Model_Vision;

import java.io.Serializable;
import java.util.List;

public final class MODEL_READING {

    public static final class ReadingParagraph implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean isShoot;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.CoordinatePoint> points;

        @RpcFieldTag(a = 3)
        public long paragraphId;

        /**
         * Ordering key stored on each paragraph; nothing here sorts by it, so code that needs
         * paragraph order must read this value rather than rely on list position.
         */
        @RpcFieldTag(a = 4)
        public int paragraphSort;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Vision.Sentence> sentences;
    }

    public static final class ReadingBook implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long bookId;

        @RpcFieldTag(a = 2)
        public String bookName;

        @RpcFieldTag(a = 3)
        public Model_Common.Image cover;

        @RpcFieldTag(a = 4)
        public int subject;

        @RpcFieldTag(a = 5)
        public String grade;
    }

    public static final class ReadingPage implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long readingId;

        @RpcFieldTag(a = 2)
        public long pageId;

        @RpcFieldTag(a = 3)
        public long pageRealNo;

        @RpcFieldTag(a = 4)
        public Model_Common.Image image;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ReadingParagraph> paragraphs;

        @RpcFieldTag(a = 6)
        public Model_Common.Image smallImage;

        /**
         * Matches ReadingBook.bookId; a page refers to its book by id, not by holding a
         * ReadingBook.
         */
        @RpcFieldTag(a = 7)
        public long bookId;

        @RpcFieldTag(a = 8)
        public long textId;
    }
}
