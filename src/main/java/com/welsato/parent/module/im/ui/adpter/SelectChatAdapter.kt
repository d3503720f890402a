/*
 * Lists conversations on the chat selection screen, one row each, showing the conversation's name
 * or, when the name is empty, its id. setData replaces the whole list and redraws it. Tapping a
 * row reads the IChatSelectAction stored as the "selectAction" serializable extra of the host
 * activity's intent, then runs it with that activity and the conversation.
 */
package com.welsato.parent.module.im.ui.adpter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.model.Conversation
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.activity.IChatSelectAction

/**
 * The conversations of the chat selection screen. Tapping one hands it to the action that the
 * screen was started with (its "selectAction" extra).
 */
class SelectChatAdapter : RecyclerView.Adapter<SelectChatAdapter.ViewHolder>() {

    private val conversations = mutableListOf<Conversation>()

    fun setData(list: List<Conversation>) {
        // The adapter keeps its own copy, so later changes to the caller's list do not show until
        // setData is called again.
        conversations.clear()
        conversations.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dali_im_select_chat_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = conversations[position]
        holder.name.text = conversation.name.ifEmpty { conversation.conversationId }
        // The listener is set again on every bind, so a reused row acts on the conversation it now
        // shows.
        holder.itemView.setOnClickListener {
            // If the view's context is not an Activity, or the extra is missing or of another
            // type, the tap does nothing.
            val activity = it.context as? Activity ?: return@setOnClickListener
            val action = activity.intent.getSerializableExtra("selectAction") as? IChatSelectAction
            action?.doAction(activity, conversation)
        }
    }

    override fun getItemCount(): Int = conversations.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_conv_name)
    }
}
