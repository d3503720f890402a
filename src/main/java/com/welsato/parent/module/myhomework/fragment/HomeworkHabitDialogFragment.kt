/*
 * Shows one habit's name, description, icon and expert list in a dialog that closes through its
 * close button or a tap that starts outside the content. onCreate reads the HabitInfo from the
 * arguments, and onCreateView inflates the layout, stores it in contentView and binds the habit.
 * onCreateDialog builds a CustomerDialog whose touch handler tests each touch against
 * contentView's bounds. touchDownOutside carries the press result from ACTION_DOWN to ACTION_UP.
 */
package com.welsato.parent.module.myhomework.fragment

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
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.h.model_assignment.proto.Model_Assignment.HabitInfo
import com.welsato.parent.module.myhomework.adapter.HomeworkHabitExpertsAdapter
import com.welsato.android.h.parent.R
import android.app.Dialog

class HomeworkHabitDialogFragment : AppCompatDialogFragment(), View.OnClickListener {

    /**
     * This is null when the arguments are missing or hold no HabitInfo; the layout is then shown
     * with no data bound.
     */
    private var habit: HabitInfo? = null
    /**
     * Assigned in onCreateView; the dialog's touch handler reads its size, so it depends on the
     * view having been created before any touch arrives.
     */
    lateinit var contentView: View
    /**
     * Set on each press and read on release, so dismissal depends only on where the press began,
     * not where it ended.
     */
    var touchDownOutside = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_white_bg_dialog)
        habit = arguments?.getSerializable(HabitExtras.getHabitKey()) as? HabitInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.myhomework_dialog_task_habit, container, false)
        contentView = view

        // Only the close button gets a listener, so onClick sees only this id.
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener(this)
        habit?.let { initView(view, it) }

        return view
    }

    /**
     * context!! throws if the fragment is not attached when the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomerDialog(context!!, theme).apply {
            // 接收窗口外的触摸事件
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            window?.let {
                StatusBarUtils.quickWhiteStatusWithLightMode(it)
            }
            background(ColorDrawable(Color.TRANSPARENT))
            // Outside-tap cancelling is turned off here and handled by the touch handler instead;
            // setCancelable(true) still lets the back key cancel the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(true)

            //拦截点击事件
            touch { event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val x = event.x
                        val y = event.y
                        // A point is outside when it falls beyond 0..width or 0..height of
                        // contentView; e.g. y = -5, or x = width + 1, counts as outside.
                        touchDownOutside = (x < 0 || y < 0 || x > contentView.width || y > contentView.height)
                    }
                    MotionEvent.ACTION_UP -> {
                        if (touchDownOutside) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
                true
            }
        }
    }

    private fun initView(root: View, habit: HabitInfo) {
        root.findViewById<TextView>(R.id.tv_habit_title).text = habit.name
        root.findViewById<TextView>(R.id.tv_habit_desc).text = habit.desc
        root.findViewById<SimpleDraweeView>(R.id.iv_habit_icon).setImageURI(habit.icon)

        val rvHabitExperts = root.findViewById<RecyclerView>(R.id.rv_habit_experts)
        // The experts are listed vertically by a LinearLayoutManager built on the fragment's
        // context.
        rvHabitExperts.adapter = HomeworkHabitExpertsAdapter(habit.expertInfo)
        rvHabitExperts.layoutManager = LinearLayoutManager(context)
    }

    override fun onClick(v: View) {
        // The click is reported to the APM click agent before it is handled.
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
