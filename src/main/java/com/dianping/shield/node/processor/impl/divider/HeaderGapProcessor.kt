/*
 * Sets the gap drawn above a display node from its position in the section. First and single rows
 * take the section's header height and drawable, or the theme package defaults when those are not
 * set. Last and middle rows have their header gap cleared. Heights are given in dp and stored in
 * pixels.
 */
package com.dianping.shield.node.processor.impl.divider

import android.content.Context

import com.dianping.agentsdk.framework.ViewUtils
import com.dianping.shield.node.DividerThemePackage
import com.dianping.shield.node.PositionType
import com.dianping.shield.node.cellnode.DividerConfigInfo
import com.dianping.shield.node.cellnode.ShieldDisplayNode

class HeaderGapProcessor(val context: Context, val dividerThemePackage: DividerThemePackage) : DividerInfoProcessor() {
    override fun handleDividerInfo(data: ShieldDisplayNode): Boolean {
        // Divider info is created on demand so the setters below have a target.
        if (data.dividerInfo == null) {
            data.dividerInfo = DividerConfigInfo()
        }
        when (data.positionType) {
            PositionType.FIRST,
            PositionType.SINGLE -> {
                // With no row or section parent the value is -1, which takes the default header
                // height, as does any negative configured value; zero counts as configured.
                val sectionHeaderHeight = data.rowParent?.sectionParent?.sectionHeaderHeight ?: -1
                if (sectionHeaderHeight >= 0) {
                    data.dividerInfo?.headerGapHeight = ViewUtils.dip2px(context, sectionHeaderHeight.toFloat())
                } else {
                    data.dividerInfo?.headerGapHeight = ViewUtils.dip2px(context, dividerThemePackage.defaultHeaderHeight.toFloat())
                }

                val sectionHeaderDrawable = data.rowParent?.sectionParent?.sectionHeaderDrawable
                if (null != sectionHeaderDrawable) {
                    data.dividerInfo?.headerGapDrawable = sectionHeaderDrawable
                } else {
                    data.dividerInfo?.headerGapDrawable = dividerThemePackage.defaultSpaceDrawable
                }
            }
            PositionType.LAST,
            PositionType.MIDDLE -> {
                data.dividerInfo?.headerGapHeight = 0
                data.dividerInfo?.headerGapDrawable = null
            }
            else -> {
                // Any other position type keeps whatever header gap values the node already holds.
                return false
            }
        }
        return false
    }

}
