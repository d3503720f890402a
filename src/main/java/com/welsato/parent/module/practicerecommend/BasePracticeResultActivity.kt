/*
 * Shows the result page after a practice: it scores the attempt from counts that subclasses
 * supply, fills the result area and the recommendation card, and on the card's button starts a
 * generated practice. Subclasses provide the views, counts, time, rating, grade and point type
 * through the abstract getters, and bindData pulls from all of them in one pass. bindData has to
 * run once the data and views are ready, because score stays 0 until then. Back navigation uses
 * that score to decide whether to try the praise dialog first.
 */
package com.welsato.parent.module.practicerecommend

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.dp2px
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.module.praisedialog.api.callback.onFailure
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticeActivity

abstract class BasePracticeResultActivity<V : BaseParentView, P : BaseParentPresenter<V>> :
  BaseMVPParentActivity<V, P>(), View.OnClickListener {
  /**
   * 最终的分数
   */
  var score = 0
    /**
     * Only computeScore writes this, so it reads 0 until bindData has run, and onBackPressed's 60
     * threshold depends on that.
     */
    private set

  override fun initViews() {
    super.initViews()

    setupToolbar()
  }

  private fun setupToolbar() {
    toolbar?.setBackgroundColor(Color.TRANSPARENT)
    toolbar?.activateNavigationBack(this, R.drawable.basebiz_nav_white_back)
  }

  /**
   * computeScore must come before bindResultViews because the score row reads score.
   * onResultLoaded runs last, so overrides see views that are already bound.
   */
  fun bindData() {
    // 计算成绩
    computeScore()

    // 绑定Result区域
    bindResultViews()

    // 绑定推荐卡片
    bindRecommendCard()

    // 加载结束回调
    onResultLoaded()
  }

  /**
   * 结果加载结束回调方法
   */
  open fun onResultLoaded() {
  }

  /**
   * 子类需要实现的方法
   *
   * 1. 需要Result视图上的评级
   *
   * 其中，1：优秀，2：良好，3：一般，4：需加油
   */
  abstract fun getRatingLevel(): Int

  /**
   * 子类需要实现的方法
   *
   * 1. 增加方法，获取推荐数据
   */
  abstract fun getRecommendInfo(): Model_Practice.RecommendPointInfo?

  private fun computeScore() {
    // 成绩计算公式：四舍五入
    val total = getTotalCount()
    val correct = getCorrectCount()

    // Rounds half up, for example 7 correct of 9 gives 700/9 = 77.78, plus 0.5 = 78.28, which
    // truncates to 78; a non-positive total gives 0 instead of dividing by zero.
    score =
      if (total <= 0) 0 else ((correct * 100f) / total + 0.5f).toInt()
  }

  private fun bindRecommendCard() {
    val item = getRecommendInfo()
    val recommendContainer = getRecommendCardView()
    // An empty name hides the card, because the name is also the card title and the tracked
    // knowledge value.
    if (item == null || item.name.isNullOrEmpty()) {
      recommendContainer.visibility = View.GONE
      // 不显示推荐卡片
      return
    } else {
      recommendContainer.visibility = View.VISIBLE
    }

    val tvContent: TextView =
      recommendContainer.findViewById(R.id.tv_recommend_card_content)
    tvContent.text = item.tips

    val tvTag: TextView = recommendContainer.findViewById(R.id.tv_recommend_tag)
    tvTag.text = item.tag

    val tvTitle: TextView =
      recommendContainer.findViewById(R.id.tv_recommend_card_title)
    tvTitle.text = item.name

    val tvNum: TextView =
      recommendContainer.findViewById(R.id.tv_recommend_card_num)
    tvNum.text = NCAppContext.getAppContext()
      .getString(
        R.string.practicerecommend_recommend_card_question_num,
        item.recommendSize
      )

    // Clicks land in this activity's onClick, which checks the id against this button.
    recommendContainer.findViewById<View>(R.id.bt_recommend_card_start)
      .setOnClickListener(this)
  }

  private fun bindResultViews() {
    val container = getResultView()

    val tvLabel = container.findViewById<TextView>(R.id.tv_result_label)
    tvLabel.text = getResultLabel()

    val tvTitle = container.findViewById<TextView>(R.id.tv_result_title)
    // findViewById returns null when the subclass layout has no title view, so the title is
    // optional per layout.
    if (tvTitle != null) {
      val titleText = getResultTitle()
      if (titleText.isNullOrEmpty()) {
        tvTitle.visibility = View.GONE
      } else {
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = titleText
      }
    }

    val tvTime = container.findViewById<TextView>(R.id.tv_time)
    val timeSpent = getTimeSpent()
    bindTimeSpent(tvTime, timeSpent)

    val tvScore = container.findViewById<TextView>(R.id.tv_fraction)
    val spanUtils = SpanUtils.a(tvScore)
    appendNumberSpan(
      spanUtils, score.toLong(),
      getString(R.string.practicerecommend_fraction_unit)
    )
    spanUtils.a()

    bindResultIcon(container)

    val tvRank = container.findViewById<TextView>(R.id.tv_rank)
    bindRankText(tvRank)
  }

  private fun bindRankText(rankText: TextView) {
    var percent = getRankPercentile()

    // Low percentiles get a fixed message without scope or grade; this happens once the wrong
    // ratio exceeds about 0.48.
    if (percent <= 30) {
      val txt = NCAppContext.getAppContext().getString(
        R.string.practicerecommend_sync_practice_rank_less_30_txt
      )
      rankText.text = txt
      return
    }

    val userData = load<ILoginService>().userData
    val schoolProvinceName = userData.schoolProvinceName
    val scope = if (schoolProvinceName.isNullOrEmpty()) {
      NCAppContext.getAppContext()
        .getString(R.string.practicerecommend_practice_result_more_than_all_area)
    } else {
      NCAppContext.getAppContext().getString(
        R.string.practicerecommend_practice_result_more_than_some_area, schoolProvinceName
      )
    }

    // A fully correct attempt yields 100 from getRankPercentile, which is shown as 99%.
    if (percent >= 100) {
      percent = 99
    }

    var level = getGradeLevel()
    // Falls back to the logged-in user's grade when the subclass gives a non-positive level; only
    // grades 1 to 6 get a name, others leave the grade text empty.
    if (level <= 0) {
      level = userData.grade
    }
    val gradeText =
      if (1 <= level && 6 >= level) GradeUtil.getGradeName(level) else ""

    rankText.text = NCAppContext.getAppContext().getString(
      R.string.practicerecommend_practice_result_more_than_txt,
      scope, "$percent%", gradeText
    )
  }

  abstract fun getGradeLevel(): Int

  /**
   * For example 9 total, 7 correct: wrong ratio 2/9 = 0.222, sqrt 0.471, (1 − 0.471) × 100 + 0.5 =
   * 53.4, which gives 53. With total 0 the ratio is 0, so the result is 100.
   */
  private fun getRankPercentile(): Int {
    // percent = 1 - sqrt(wrong / total)，四舍五入
    val total: Int = getTotalCount()
    val correct: Int = getCorrectCount()
    val wrong = total - correct
    val wrongRatio = if (total > 0) wrong * 1.0f / total else 0f
    return ((1.0f - Math.sqrt(wrongRatio.toDouble())
        .toFloat()) * 100 + 0.5f).toInt()
  }

  abstract fun getTotalCount(): Int

  abstract fun getCorrectCount(): Int

  abstract fun getPointType(): Int

  private fun bindResultIcon(container: View) {
    val ratingLevel = getRatingLevel()
    val imageLevel: Int
    val str: Int
    val color: Int
    val starCount: Int
    // Ratings 1 to 4 map to drawable, text, colour and 5 down to 2 stars. Any other value returns
    // early, leaving the icon, text and stars as the layout defines them.
    when (ratingLevel) {
      1 -> {
        imageLevel = R.drawable.practicerecommend_icon_excellent
        str = R.string.practicerecommend_excellent
        color = R.color.color_ffc900
        starCount = 5
      }
      2 -> {
        imageLevel = R.drawable.practicerecommend_icon_good
        str = R.string.practicerecommend_good
        color = R.color.color_ffc900
        starCount = 4
      }
      3 -> {
        imageLevel = R.drawable.practicerecommend_icon_justsoso
        str = R.string.practicerecommend_justsoso
        color = R.color.mediumGreyTextColor
        starCount = 3
      }
      4 -> {
        imageLevel = R.drawable.practicerecommend_icon_awful
        str = R.string.practicerecommend_awful
        color = R.color.color_ff535b
        starCount = 2
      }
      else -> return
    }

    container.findViewById<ImageView>(R.id.iv_result_img)
      .setImageResource(imageLevel)

    val tvResult = container.findViewById<TextView>(R.id.tv_result_txt)
    tvResult.setText(str)
    tvResult.setTextColor(com.welsato.common.ui.extutils.getColor(color))

    val starContainer =
      container.findViewById<LinearLayout>(R.id.ll_rating)
    bindStarRating(starCount, starContainer)
  }

  private fun bindStarRating(level: Int, starContainer: LinearLayout) {
    val actionIconSize: Int = dp2px(24f)
    val actionIconLeftMargin: Int = dp2px(12f)

    // Clearing first keeps a repeated bindData from stacking a second row of stars.
    starContainer.removeAllViews()

    // Five stars are always added, with the first level marked selected; every star after the
    // first gets the 12dp left gap.
    for (idx in 1..5) {
      val star = ImageView(this)
      if (idx <= level) {
        star.setImageResource(R.drawable.practicerecommend_ic_satrt_selected)
      } else {
        star.setImageResource(R.drawable.practicerecommend_ic_satrt_unselected)
      }
      val params = LinearLayout.LayoutParams(
        actionIconSize, actionIconSize
      )
      if (idx > 1) {
        params.leftMargin = actionIconLeftMargin
      }
      starContainer.addView(star, params)
    }
  }

  private fun bindTimeSpent(tvTime: TextView, timeSpent: Long) {
    // 125 s shows as 2 min 5 s, 120 s as 2 min only, 45 s as 45 s; 0 s falls into the first branch
    // and shows 0 seconds.
    val minutes = timeSpent / 60
    val seconds = timeSpent % 60

    val spanUtils = SpanUtils.a(tvTime)
    val secondUnit =
      getString(R.string.practicerecommend_time_second)
    val minuteUnit =
      getString(R.string.practicerecommend_time_minute)

    if (minutes == 0L) {
      appendNumberSpan(spanUtils, seconds, secondUnit)
    } else if (seconds == 0L) {
      appendNumberSpan(spanUtils, minutes, minuteUnit)
    } else {
      appendNumberSpan(spanUtils, minutes, minuteUnit)
      spanUtils.a(" ")
      appendNumberSpan(spanUtils, seconds, secondUnit)
    }

    spanUtils.a()
  }

  /**
   * 获取时间花费，单位[秒]
   */
  abstract fun getTimeSpent(): Long

  abstract fun getResultTitle(): String?

  abstract fun getResultLabel(): String

  abstract fun getResultView(): View

  abstract fun getRecommendCardView(): View

  /**
   * Shared by the score and time rows, so both use the same number-then-unit styling.
   */
  private fun appendNumberSpan(
    spanUtils: SpanUtils, number: Long,
    unit: String
  ) {
    spanUtils.a(number.toString()).a(24, true)
      .a(com.welsato.common.ui.extutils.getColor(R.color.deepestTextColor))
      .a(" ").a(unit).a(14, true)
      .a(com.welsato.common.ui.extutils.getColor(R.color.mediumGreyTextColor))
  }

  override fun onClick(v: View) {
    // finish follows the launch, so back from the new practice does not return to this result.
    if (v.id == R.id.bt_recommend_card_start) {
      startRecommendPractice()
      finish()
    }
  }

  private fun startRecommendPractice() {
    // The recommendation is fetched again rather than cached; if it is now null, the click does
    // nothing beyond finish in onClick.
    val item = getRecommendInfo()
    if (item == null) {
      return
    }

    val type = getPointType()
    val req = PB_Practice.GenPracticeReq()
    req.pointType = type
    req.treeId64 = item.pointId
    req.genSize = item.recommendSize
    // Tracking runs before the launch, with the recommended size sent as a string.
    trackGenerateClick(item.recommendSize.toString(), item.name)
    // type == 2 is passed as the flag argument of openSyncPractice, and the grade comes from the
    // subclass without the login fallback used for the rank text.
    LoadPracticeActivity.openSyncPractice(
      this,
      req,
      type == 2,
      item.name, getGradeLevel()
    )
    // The Flutter maths page is refreshed with the same point type and point id that the new
    // practice was built from.
    load<IFlutterService>().refreshMathsPage(getPointType(), item.pointId)

  }

  /**
   * Returns whatever text the rating view holds, including layout default text if bindResultIcon
   * returned early; null only when the view or its text is absent.
   */
  fun getResultText(): String? {
    val ratingView = findViewById<TextView>(R.id.tv_result_txt)
    return if (ratingView != null && ratingView.text != null) {
      ratingView.text.toString()
    } else null
  }

  private fun trackGenerateClick(questionNum: String, knowledge: String) {
    // question_num goes into both params and extras, knowledge only into extras, and either map is
    // skipped when pageInfo is null.
    val bundle = pageInfo?.params
    bundle?.put("question_num", questionNum)

    pageInfo?.extras?.run {
      put("question_num", questionNum)
      put("knowledge", knowledge)
    }

    log("question_generate_click", this)
  }

  override fun onBackPressed() {
    // At 60 or more, back is routed through the praise dialog, and the activity's own back
    // handling runs only in the failure callback; below 60 it runs at once.
    if (score >= 60) {
      load<IPraiseDialogService>().tryShowDialog(this, pageInfo?.pageName) {
        onFailure {
          super@BasePracticeResultActivity.onBackPressed()
        }
      }
    } else {
      super.onBackPressed()
    }
  }

  companion object
}
