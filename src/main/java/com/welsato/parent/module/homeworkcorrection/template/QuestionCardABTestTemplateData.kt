/*
 * Holds two A/B test flags that Gson serializes under snake_case keys. Their defaults are read
 * from the ABTestSettings singleton whenever an instance is built.
 */
package com.welsato.parent.module.homeworkcorrection.template

import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.basebiz.setting.abtest.ABTestSettings
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

public class QuestionCardABTestTemplateData : Serializable {
   public companion object {
      @JvmField
      public var changeQuickRedirect: ChangeQuickRedirect? = null
   }

   /**
    * The default is taken once, when the instance is built, so a setting changed later does not
    * reach an existing instance.
    */
   @SerializedName("show_text_analysis")
   public var showTextAnalysis: Boolean = ABTestSettings.getInstance().isShowTextAnalysis()

   @SerializedName("show_interaction_video")
   public var showInteractionVideo: Boolean = ABTestSettings.getInstance().isShowInteractionVideo()
}
