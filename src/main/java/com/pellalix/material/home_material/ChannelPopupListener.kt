/*
 * Relays channel popup events to the fragment: a selection stores the channel code and loads
 * materials, and dismissal restores the down arrow on the change button.
 */
package com.pellalix.material.home_material

import app.util.colors.TextViewUtils
import com.pellalix.material.R
import com.pellalix.material.home_material.popup.ChannelPopup
import com.pellalix.viewmodel.business.api.content.model.GroupMaterialListEntity

class ChannelPopupListener(val context: GroupMaterialFragment) : ChannelPopup.ChannelSelectListener{
    override fun onChannelSelected(
        code: String,
        model: GroupMaterialListEntity
    ) {
        // 保存渠道码
        context.setChannelCode(code)
        context.loadMaterials(0, model)
    }

    override fun onDismiss() {
        // Skipped when the binding or button is null.
        context.binding?.changeButton?.let { textView ->
            TextViewUtils.setRightDrawable(textView, R.drawable.icon_gray_arrow_down)
        }
    }
}
