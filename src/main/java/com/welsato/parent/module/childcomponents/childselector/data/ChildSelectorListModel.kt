package com.welsato.parent.module.childcomponents.childselector.data

import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.childcomponents.childselector.model.ChildSelectorItem

/**
 * The selector's rows from the account's children: one row a device of each child (one row for a
 * child without a device); the row of the selected child and device is marked selected.
 */
class ChildSelectorListModel {

    fun buildChildList(): MutableList<ChildSelectorItem> {
        val account = load(IEHAccountService::class.java)
        val selectedId = account.getSelectedChildUserId()
        val selectedType = account.getSelectedDeviceType()
        val selectedModel = account.getSelectedModelType()
        val items = mutableListOf<ChildSelectorItem>()
        for (child in account.getChildList()) {
            val user = child.userInfo ?: continue
            val selected = user.userId.toString() == selectedId
            val devices = child.deviceInfos.orEmpty()
            if (devices.isEmpty()) {
                items += ChildSelectorItem(user.userId, user.nickName ?: "", user.icon ?: "", "", "", "", selected)
            }
            for (device in devices) {
                val type = device.deviceType ?: ""
                val model = device.modelType ?: ""
                items += ChildSelectorItem(
                    user.userId, user.nickName ?: "", user.icon ?: "", device.deviceNickName ?: "", type, model,
                    selected && type == selectedType && model == selectedModel
                )
            }
        }
        return items
    }
}
