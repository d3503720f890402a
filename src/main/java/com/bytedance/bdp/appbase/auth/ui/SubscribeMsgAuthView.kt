/*
 * Builds the body of a subscribe-message permission dialog on top of BaseAuthView: renderSub
 * inflates the layout and binds its views, then initView fills them from the first permission
 * entry's "subscribe_entity" request. Each template in the request becomes a CheckItemView row,
 * and the Allow button is enabled only while at least one row is checked. The allow, cancel and
 * permanent-reject handlers share one row list and one result object. Each handler turns the rows
 * into a template-id-to-checked map, wraps it in a SubscribeMessageEntity.Result, and passes it to
 * mResultListener.
 */
package com.bytedance.bdp.appbase.auth.ui

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.auth.ui.entity.SubscribeMessageEntity
import com.bytedance.bdp.appbase.auth.ui.view.CheckItemView
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R

// 订阅消息弹窗
class SubscribeMsgAuthView(activity: Activity, property: AuthViewProperty) :
    BaseAuthView(activity, property) {

    // 模版标题
    private lateinit var mTvPermissionName: TextView
    // 模版描述
    private lateinit var mTvPermissionDesc: TextView
    // 模版列表容器
    private lateinit var mLlTemplateLayout: LinearLayout

    /**
     * Inflates with no parent and binds the three lateinit views. That binding must happen before
     * initView, which writes to them.
     */
    override fun renderSub(layoutInflater: LayoutInflater): View {
        val view =
            layoutInflater.inflate(R.layout.bdp_auth_dialog_fragment_subscription, null)

        mTvPermissionName = view.findViewById(R.id.bdp_auth_subscribe_title)
        mTvPermissionDesc = view.findViewById(R.id.bdp_auth_subscribe_desc)
        mLlTemplateLayout = view.findViewById(R.id.bdp_auth_subscribe_check_item_container)

        initView()

        return view
    }

    private fun initView() {
        // An empty permission list is a hard failure. Any entries after the first are ignored.
        if (property.permissionInfo.isEmpty()) {
            throw RuntimeException("permission info is null")
        }
        val permissionInfo = property.permissionInfo[0]
        // If the extra data is missing or is not a Request, the method returns early. No button
        // handlers or template rows are then set up here.
        val extraData = permissionInfo.extraData ?: return
        val request = extraData["subscribe_entity"] as? SubscribeMessageEntity.Request ?: return
        val permanent = request.templateType == "permanent"
        val title = request.title
        val desc = request.subTitle
        val showRememberChoiceButton = request.showRememberChoiceButton
        mTvPermissionName.text = title ?: ""
        // A null or empty subtitle hides the description line instead of showing blank text.
        if (TextUtils.isEmpty(desc)) {
            mTvPermissionDesc.visibility = View.GONE
        } else {
            mTvPermissionDesc.text = desc
        }
        if (showRememberChoiceButton) {
            mRememberChoiceContainer.visibility = View.VISIBLE
        }
        // The remember-choice box always starts unchecked, whatever state it had before.
        mRememberChoiceCb.isChecked = false
        // The three click handlers and the check listener read these two objects when clicked, not
        // when created. Rows are appended at the end of this method, so the handlers see every
        // row.
        val authTempList = mutableListOf<CheckItemView>()
        val resultData = SandboxJsonObject()
        mAllowButton.setOnClickListener {
            // The LinkedHashMap keeps row order. For example, rows "a" and "b" with only "a"
            // ticked yield {a=true, b=false}.
            val checkMap = LinkedHashMap<String, Boolean>()
            authTempList.forEach {
                val templateId = it.tag as String
                checkMap[templateId] = it.isChecked
            }
            // The allow path passes 0 with the box state, cancel passes 1, and the permanent text
            // tap passes 2.
            val result = SubscribeMessageEntity.Result(
                mRememberChoiceCb.isChecked,
                0,
                request.templateType,
                checkMap
            )
            resultData.put("subscribe_result", result)
            val permissionList = arrayListOf<AppAuthResultListener.PermissionEntity>()
            // The single permission key is reported as granted; the per-template choices travel
            // only inside resultData.
            permissionList.add(AppAuthResultListener.PermissionEntity(permissionInfo.permissionKey, true))
            mResultListener?.onGranted(permissionList, resultData)
            authTempList.clear()
        }
        mCancelButton.setOnClickListener {
            val checkMap = LinkedHashMap<String, Boolean>()
            authTempList.forEach {
                val templateId = it.tag as String
                checkMap[templateId] = it.isChecked
            }
            val result = SubscribeMessageEntity.Result(
                mRememberChoiceCb.isChecked,
                1,
                request.templateType,
                checkMap
            )
            resultData.put("subscribe_result", result)
            val permissionList = arrayListOf<AppAuthResultListener.PermissionEntity>()
            permissionList.add(AppAuthResultListener.PermissionEntity(permissionInfo.permissionKey, false))
            mResultListener?.onDenied(permissionList, resultData)
            authTempList.clear()
        }
        // For permanent templates the box is hidden and tapping its label becomes a reject action
        // instead of a toggle.
        if (permanent) {
            mRememberChoiceCb.setCheckBoxVisible(false)
            mRememberChoiceCb.setItemName(R.string.bdp_auth_reject_no_ask)
            mRememberChoiceCb.setTextClickListener {
                val checkMap = LinkedHashMap<String, Boolean>()
                authTempList.forEach {
                    val templateId = it.tag as String
                    checkMap[templateId] = it.isChecked
                }
                // Remember is always true on this path, regardless of the hidden box.
                val result = SubscribeMessageEntity.Result(
                    true,
                    2,
                    request.templateType,
                    checkMap
                )
                resultData.put("subscribe_result", result)
                val permissionList = arrayListOf<AppAuthResultListener.PermissionEntity>()
                permissionList.add(AppAuthResultListener.PermissionEntity(permissionInfo.permissionKey, false))
                mResultListener?.onDenied(permissionList, resultData)
                authTempList.clear()
            }
        } else {
            // For other template types, tapping the label toggles the box, which is labelled as
            // keeping the choice.
            mRememberChoiceCb.setTextClickCheckable(true)
            mRememberChoiceCb.setItemName(
                UIUtils.getString(
                    activity,
                    R.string.bdp_auth_always_keep_choice
                )
            )
        }

        val onCheckedChangeListener =
            object : CheckItemView.OnCheckedChangedListener {
                override fun onCheckedChanged(checkItemView: CheckItemView?, isChecked: Boolean) {
                    // This runs on every row toggle, so unticking the last row disables Allow. The
                    // initial button state is not set here.
                    mAllowButton.isEnabled = getCheckedItemViewCount() > 0
                }

                private fun getCheckedItemViewCount(): Int {
                    var count = 0
                    for (view in authTempList) {
                        if (view.isChecked) {
                            count += 1
                        }
                    }
                    return count
                }
            }

        val context = mLlTemplateLayout.context
        // A null template map produces no rows. Each entry's key becomes the row tag that the
        // handlers read as the template id, and its value becomes the label.
        request.templateInfo?.forEach {
            val groupItemView = CheckItemView(context)
            groupItemView.setItemName(it.value)
            groupItemView.setTextClickCheckable(true)
            groupItemView.setCheckBoxBackgroundColor(
                mStyle.color.positiveColor,
                activity.resources.getColor(R.color.bdp_auth_white)
            )
            groupItemView.setOnCheckedChangeListener(onCheckedChangeListener)
            groupItemView.tag = it.key
            mLlTemplateLayout.addView(groupItemView)

            // 分割线
            val lp =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2Px(context, 0.5f).toInt()
                )
            // Each row is followed by a 0.5 dp divider inset 15 dp at the start and 17 dp at the
            // end, with pixel sizes truncated by toInt.
            lp.marginStart = UIUtils.dip2Px(context, 15f).toInt()
            lp.marginEnd = UIUtils.dip2Px(context, 17f).toInt()
            val lineView = View(context)
            lineView.setBackgroundColor(context.resources.getColor(R.color.bdp_auth_divider))
            lineView.layoutParams = lp
            mLlTemplateLayout.addView(lineView)

            // Rows are added in map iteration order, which matches both the display order and the
            // order of the result map.
            authTempList.add(groupItemView)
        }
    }
}
