/*
 * A five-star rating widget with a group of selectable word tags below it. Clicking a star checks
 * it and every star before it, and stores the count in starNum. On the first rating, or when
 * moving to or from five stars, it rebuilds the tags from the good or bad words in feedbackWords.
 * Star changes and tag toggles are reported to onAppraiseChangeListener with the star count and
 * the texts of the checked tags. setFeedbackWords must run before the first star click, because
 * tags are rebuilt only at those moments. View lookups go through findViewCached, which keeps
 * found views by id.
 */
package com.welsato.parent.module.homeworkcorrection.widget

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.flexbox.FlexboxLayout
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.StateListTextView
import com.welsato.h.homework.proto.PB_Homework
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.util.ArrayList
import java.util.HashMap

class StarAppraiseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the good and bad word lists. Until this is set, renderAppraiseTags receives null and
     * leaves the tag area as it is.
     */
    private var feedbackWords: PB_Homework.FeedbackWords? = null
    /**
     * The order gu, gv, gw, gx, gy stands for stars 1 to 5. checkStars relies on this index order.
     */
    private val starCheckBoxes = ArrayList<CheckBox>()
    /**
     * The tag views currently shown. renderAppraiseTags replaces them, and getAppraisedContent
     * reads their checked state.
     */
    private val tagCheckBoxes = ArrayList<CheckBox>()
    private var viewCache: HashMap<Int, View>? = null
    var onAppraiseChangeListener: OnAppraiseChangeListener? = null
    /**
     * Stays 0 until the first star click. Only onStarViewClick changes it; lockStars leaves it as
     * it is.
     */
    var starNum = 0
        private set

    interface OnAppraiseChangeListener {
        /**
         * Receives the star count and the texts of the checked tags, in display order.
         */
        fun onAppraiseChanged(i: Int, list: List<String>)
    }

    init {
        // Inflates into this view (attachToRoot true), so the star ids below are found inside it.
        LayoutInflater.from(context).inflate(R.layout.ej, this, true)
        // The ids must resolve to StateListTextView, which is stored as a CheckBox. A missing or
        // differently typed view makes the cast throw.
        starCheckBoxes.add(findViewCached(R.id.gu) as StateListTextView)
        starCheckBoxes.add(findViewCached(R.id.gv) as StateListTextView)
        starCheckBoxes.add(findViewCached(R.id.gw) as StateListTextView)
        starCheckBoxes.add(findViewCached(R.id.gx) as StateListTextView)
        starCheckBoxes.add(findViewCached(R.id.gy) as StateListTextView)
        for (stateListTextView in starCheckBoxes) {
            stateListTextView.setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(view: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7887, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 7887, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }
                    ClickAgent.onClick(view)
                    this@StarAppraiseView.onStarViewClick(view)
                }
            })
        }
    }

    /**
     * With words present, going from 0 to 3 checks three stars, shows the bad words and reports
     * (3, []). From 3 to 4 the tags and their checks stay, and the report is (4, the checked
     * texts). From 4 to 5 the good words replace them and the report is (5, []). Clicking five
     * again reports nothing.
     */
    fun onStarViewClick(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7880, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 7880, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        val id = view.id
        val i = if (id == R.id.gu) {
            checkStars(1)
            1
        } else if (id == R.id.gv) {
            checkStars(2)
            2
        } else if (id == R.id.gw) {
            checkStars(3)
            3
        } else if (id == R.id.gx) {
            checkStars(4)
            4
        } else if (id == R.id.gy) {
            checkStars(5)
            5
        } else {
            // An unknown id gives 0. No star changes, but starNum becomes 0, so the next click
            // counts as a first rating.
            0
        }
        // Five stars shows the good words, fewer stars the bad words; tags are rebuilt only when crossing that line or on first rating.
        if ((starNum == 5 || i == 5) && starNum != i) {
            if (i == 5) {
                renderAppraiseTags(feedbackWords?.goodWords)
            } else {
                renderAppraiseTags(feedbackWords?.badWords)
            }
        } else if (starNum == 0) {
            renderAppraiseTags(feedbackWords?.badWords)
        }
        // Notifies only on a real change and before starNum is updated. After a rebuild the new
        // tags are all unchecked, so the list passed is empty.
        if (!(starNum == i || onAppraiseChangeListener == null)) {
            val listener = onAppraiseChangeListener
            if (listener != null) {
                listener.onAppraiseChanged(i, getAppraisedContent())
            }
        }
        starNum = i
    }

    /**
     * Only stores the words. Nothing is drawn until the next star click that rebuilds tags.
     */
    fun setFeedbackWords(feedbackWords: PB_Homework.FeedbackWords?) {
        this.feedbackWords = feedbackWords
    }

    /**
     * For example, i = 3 checks indices 0 to 2 and unchecks 3 and 4. A value of 0 clears every
     * star, and any value of 5 or more checks them all.
     */
    private fun checkStars(i: Int) {
        if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 7881, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 7881, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }
        for ((i2, checkBox) in starCheckBoxes.withIndex()) {
            checkBox.isChecked = i2 < i
        }
    }

    /**
     * A null list returns without hiding, clearing or drawing anything, so the previous tags stay
     * on screen.
     */
    private fun renderAppraiseTags(list: List<String>?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(list), this, changeQuickRedirect, false, 7882, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(list), this, changeQuickRedirect, false, 7882, arrayOf<Class<*>>(List::class.java), Void.TYPE)
        } else if (list != null) {
            (findViewCached(R.id.hp) as FlexboxLayout).visibility = View.VISIBLE
            // Detaches the old boxes' listeners before they are dropped, so a state change on a
            // removed box is not reported.
            for (checkBox in tagCheckBoxes) {
                checkBox.setOnCheckedChangeListener(null)
            }
            tagCheckBoxes.clear()
            (findViewCached(R.id.hp) as FlexboxLayout).removeAllViews()
            val flexboxLayout = findViewCached(R.id.hp) as FlexboxLayout
            flexboxLayout.flexWrap = 1
            flexboxLayout.alignItems = 2
            for ((i, s) in list.withIndex()) {
                val inflate = LayoutInflater.from(context).inflate(R.layout.ek, flexboxLayout, false) as StateListTextView
                val layoutParams = inflate.layoutParams as FlexboxLayout.LayoutParams
                // Alternates the right margin: indices 0, 2, 4 get 11.5dp and indices 1, 3, 5 get
                // none. Every tag gets a 12dp bottom margin.
                if (i % 2 == 0) {
                    layoutParams.rightMargin = UIUtils.dp2px(context, 11.5f)
                } else {
                    layoutParams.rightMargin = 0
                }
                layoutParams.bottomMargin = UIUtils.dp2px(context, 12.0f)
                inflate.text = s
                // Gives each inflated tag its own id, since every tag comes from the same layout.
                inflate.id = View.generateViewId()
                flexboxLayout.addView(inflate)
                tagCheckBoxes.add(inflate)
                inflate.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    var changeQuickRedirect: ChangeQuickRedirect? = null
                    // Fires on every check or uncheck. It reports the current starNum and all
                    // checked texts, and does not change the stars.
                    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
                        if (PatchProxy.isSupport(arrayOf<Any>(button, if (z) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7888, arrayOf<Class<*>>(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any>(button, if (z) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7888, arrayOf<Class<*>>(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE)
                            return
                        }
                        val listener = this@StarAppraiseView.onAppraiseChangeListener
                        if (listener != null) {
                            listener.onAppraiseChanged(this@StarAppraiseView.starNum, this@StarAppraiseView.getAppraisedContent())
                        }
                        HLogger.tag("module-homeworkcorre").d {
                            "StarAppraiseView.renderGroupUI: isChecked $z"
                        }
                    }
                })
            }
        }
    }

    /**
     * Makes every star unclickable and shows i checked stars. It does not set starNum, render tags
     * or notify the listener.
     */
    fun lockStars(i: Int) {
        if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 7883, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 7883, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }
        for (checkBox in starCheckBoxes) {
            checkBox.isClickable = false
        }
        checkStars(i)
    }

    /**
     * Collects the texts of checked tags in display order. The result is empty before any tags are
     * rendered.
     */
    fun getAppraisedContent(): List<String> {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7884, arrayOfNulls<Class<*>>(0), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7884, arrayOfNulls<Class<*>>(0), List::class.java) as List<String>
        }
        val arrayList = ArrayList<String>()
        for (appCompatCheckBox in tagCheckBoxes) {
            if (appCompatCheckBox.isChecked) {
                arrayList.add(appCompatCheckBox.text.toString())
            }
        }
        return arrayList
    }

    /**
     * Creates the map on first use and returns a stored view when one exists. Otherwise it looks
     * the view up and stores the result under the id.
     */
    fun findViewCached(i: Int): View? {
        if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 7885, arrayOf<Class<*>>(Integer.TYPE), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 7885, arrayOf<Class<*>>(Integer.TYPE), View::class.java) as View
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = null
        val hashMap = viewCache
        if (hashMap != null) {
            view = hashMap[i]
        }
        // A stored null counts as a miss, so an id that was not found is looked up again on each
        // call.
        if (view != null) {
            return view
        }
        val findViewById = findViewById<View>(i)
        val hashMap2 = viewCache
        if (hashMap2 == null) {
            return findViewById
        }
        hashMap2[i] = findViewById
        return findViewById
    }

    companion object {
        /**
         * A static field read by this view's PatchProxy checks. The anonymous listeners each check
         * their own field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
