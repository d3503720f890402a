/*
 * Holds pronunciation scoring results as Serializable wire records with RpcFieldTag numbers.
 * ScoreDetail nests a list of SentenceDetail, each SentenceDetail a list of WordDetail, and each
 * WordDetail a list of PhoneDetail, carrying scores from the whole recording down to single
 * phones. PronuVideo pairs a video with a score, a time and an article id.
 */
package com.welsato.h.model_pronunciation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Pronunciation {
  static public final class PronuVideo implements Serializable {
    @RpcFieldTag(a = 1)
    public Model_Common.Video video;
    
    @RpcFieldTag(a = 2)
    public int score;
    
    @RpcFieldTag(a = 3)
    public long time;
    
    @RpcFieldTag(a = 4)
    public long articleId;
    
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * Measurements are floats while finished is an int, and the sentences list stays null until set.
   */
  static public final class ScoreDetail implements Serializable {
    @RpcFieldTag(a = 1)
    public float wavDuration;
    
    @RpcFieldTag(a = 2)
    public float processTime;
    
    @RpcFieldTag(a = 3)
    public float volume;
    
    @RpcFieldTag(a = 4)
    public float fluency;
    
    @RpcFieldTag(a = 5)
    public float integrity;
    
    @RpcFieldTag(a = 6)
    public float totalScore;
    
    @RpcFieldTag(a = 7)
    public float totalLevel;
    
    @RpcFieldTag(a = 8)
    public float snr;
    
    @RpcFieldTag(a = 9)
    public int finished;
    
    @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
    public List<SentenceDetail> sentences;
    
    private static final long serialVersionUID = 0L;
  }
  
  static public final class SentenceDetail implements Serializable {
    @RpcFieldTag(a = 1)
    public String text;
    
    @RpcFieldTag(a = 2)
    public float score;
    
    /**
     * Nested list, so a full walk goes sentences, then words, then phones, each of which may be
     * null.
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<WordDetail> words;
    
    private static final long serialVersionUID = 0L;
  }
  
  static public final class WordDetail implements Serializable {
    @RpcFieldTag(a = 1)
    public String text;
    
    @RpcFieldTag(a = 2)
    public float score;
    
    /**
     * Duration is endTime minus startTime in the sender's unit, e.g. 1200 and 1650 give 450.
     */
    @RpcFieldTag(a = 3)
    public long startTime;
    
    @RpcFieldTag(a = 4)
    public long endTime;
    
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<PhoneDetail> phones;
    
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * Leaf of the score tree: it adds its own phoneId to the text, score and timing that WordDetail
   * also has.
   */
  static public final class PhoneDetail implements Serializable {
    @RpcFieldTag(a = 1)
    public long phoneId;
    
    @RpcFieldTag(a = 2)
    public String text;
    
    @RpcFieldTag(a = 3)
    public float score;
    
    @RpcFieldTag(a = 4)
    public long startTime;
    
    @RpcFieldTag(a = 5)
    public long endTime;
    
    private static final long serialVersionUID = 0L;
  }
}
