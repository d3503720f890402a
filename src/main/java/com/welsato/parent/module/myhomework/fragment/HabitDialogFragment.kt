/*
 * Shows one habit in a dialog: its title, description, icon and a list of expert entries, taken
 * from a HabitInfo passed as a serialized argument. onCreate reads the argument, onCreateView
 * inflates the layout, keeps it in contentView and binds the habit, and onCreateDialog builds the
 * window with its own outside-touch handling. The touch handler reads contentView through
 * getContentView, so it relies on onCreateView having run, and it keeps touchedOutside between the
 * press and the release.
 */
package com.welsato.parent.module.myhomework.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.h.model_assignment.proto.Model_Assignment.HabitInfo
import com.welsato.parent.module.myhomework.adapter.HomeworkHabitExpertsAdapter

class HabitDialogFragment : AppCompatDialogFragment(), View.OnClickListener {

  private var habitInfo: HabitInfo? = null
  lateinit var contentView: View
  var touchedOutside = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
        STYLE_NORMAL,
        R.style.common_white_bg_dialog
    )
    // A missing argument, or one that is not a HabitInfo, leaves habitInfo null, so onCreateView
    // skips binding and the layout keeps its defaults.
    val data = arguments?.getSerializable(HabitExtras.getHabitKey())
    habitInfo = if (data is HabitInfo) data else null
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.myhomework_dialog_task_habit, container, false)
    contentView = view
    view.findViewById<View>(R.id.iv_close)?.apply {
      setOnClickListener(this@HabitDialogFragment)
    }
    habitInfo?.let {
      bindHabitInfo(view, it)
    }
    return view
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // context!! throws if the fragment is not attached when the dialog is built.
    val dialog =
      CustomerDialog(context!!, theme)
    dialog.window?.let {
      it.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
      StatusBarUtils.quickWhiteStatusWithLightMode(it)
    }
    dialog.background(ColorDrawable(Color.TRANSPARENT))
    // The dialog does not cancel on outside taps by itself; the touch handler below makes that
    // choice, while setCancelable(true) still lets back cancel it.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(true)
    // A press that starts outside the content view dismisses the dialog on release.
    dialog.touch {
      when (it.action) {
        MotionEvent.ACTION_DOWN -> {
          // Example: with a 300 by 400 content view, a press at x = -5 is outside and one at (150,
          // 200) is inside; x = 0 and x = 300 also count as inside.
          touchedOutside = it.x < 0 || it.y < 0 || it.x > getContentView(this).width || it.y > getContentView(
                  this
              ).height
        }
      }
      when (it.action) {
        MotionEvent.ACTION_UP -> {
          // The flag holds the value from the latest ACTION_DOWN, so only a press that began
          // outside dismisses, wherever it is released.
          if (touchedOutside) {
            this.dismissAllowingStateLoss()
          }
        }
      }
      true
    }
    return dialog
  }

  private fun bindHabitInfo(
      parentView: View,
      info: HabitInfo
  ) {
    parentView.findViewById<TextView>(R.id.tv_habit_title).apply {
      this.text = info.name
    }
    parentView.findViewById<TextView>(R.id.tv_habit_desc).apply {
      this.text = info.desc
    }
    parentView.findViewById<SimpleDraweeView>(R.id.iv_habit_icon).apply {
      setImageURI(info.icon)
    }
    parentView.findViewById<RecyclerView>(R.id.rv_habit_experts).apply {
      adapter =
          HomeworkHabitExpertsAdapter(
              info.expertInfo
          )
      layoutManager = LinearLayoutManager(this@HabitDialogFragment.context)
    }
  }

  override fun onClick(v: View) {
    ClickAgent.onClick(v)
    when (v.id) {
      R.id.iv_close -> this.dismissAllowingStateLoss()
    }
  }

  private var cachedViews = HashMap<Any, Any?>()

  fun clearCachedViews() {
    cachedViews?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearCachedViews()
  }

  companion object {

    /**
     * Reading contentView before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    fun getContentView(dialogFragment: HabitDialogFragment): View {
      return dialogFragment.contentView
    }
  }
}
