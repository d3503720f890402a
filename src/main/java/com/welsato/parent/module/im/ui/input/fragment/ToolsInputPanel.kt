/*
 * Fills the chat tool panel: after inflation it asks ToolsProvider for the tools of the current
 * ChatActivity's conversation and adds one icon-and-title row per tool to ll_tool_func_container,
 * each row forwarding clicks to its tool through ToolItemClickListener. Without a ChatActivity
 * context or a found conversation, nothing is added.
 */
package com.welsato.parent.module.im.ui.input.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.g
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.input.tools.ToolItem
import com.welsato.parent.module.im.ui.input.tools.ToolsProvider

class ToolsInputPanel(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Called here because the container child only exists once the layout has been inflated.
        refreshTools()
    }

    fun refreshTools() {
        // The context must be the ChatActivity itself; any other context, including a wrapper,
        // leaves the panel empty.
        val chatActivity = (context as? ChatActivity) ?: return
        val conversation = g.a().a(chatActivity.getCurrentConvId()) ?: return
        val toolItems = ToolsProvider.get(chatActivity, conversation)
        if (toolItems.isEmpty()) {
            return
        }

        val llContainer: LinearLayout = findViewById(R.id.ll_tool_func_container)

        // Rows are inflated with the container as parent but not attached, so they get its layout
        // params before addView.
        toolItems.forEach { toolItem ->
            val itemView = LayoutInflater.from(chatActivity).inflate(
                R.layout.dali_im_tool_frag_item,
                llContainer, false
            )
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
            val tvLabel = itemView.findViewById<TextView>(R.id.tv_label)
            ivIcon.setImageDrawable(toolItem.getIcon(chatActivity))
            tvLabel.text = toolItem.getTitle(chatActivity)
            itemView.setOnClickListener(
                ToolItemClickListener(
                    toolItem,
                    chatActivity,
                    llContainer,
                    conversation
                )
            )
            llContainer.addView(itemView)
        }
    }

    class ToolItemClickListener (
        private val item: ToolItem,
        private val activity: ChatActivity,
        private val layout: LinearLayout,
        private val conversation: Conversation
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Passes the view to ClickAgent before the tool's own action runs.
            ClickAgent.onClick(v)
            item.onClick(activity, conversation)
        }
    }
}
