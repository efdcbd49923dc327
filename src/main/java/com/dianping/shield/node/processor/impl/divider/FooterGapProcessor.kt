/*
 * Sets the gap drawn below a display node from the node's position in its section. Last and single
 * rows take the section's footer height and drawable, or the theme package defaults when those are
 * not set. First and middle rows get no footer gap. Heights are given in dp and stored in pixels.
 */
package com.dianping.shield.node.processor.impl.divider

import android.content.Context

import com.dianping.agentsdk.framework.ViewUtils
import com.dianping.shield.node.DividerThemePackage
import com.dianping.shield.node.PositionType
import com.dianping.shield.node.cellnode.DividerConfigInfo
import com.dianping.shield.node.cellnode.ShieldDisplayNode

class FooterGapProcessor(val context: Context, val dividerThemePackage: DividerThemePackage) : DividerInfoProcessor() {
    override fun handleDividerInfo(data: ShieldDisplayNode): Boolean {
        // Divider info is created on demand so the setters below have a target.
        if (data.dividerInfo == null) {
            data.dividerInfo = DividerConfigInfo()
        }
        when (data.positionType) {
            PositionType.LAST,
            PositionType.SINGLE -> {
                // A missing row or section parent maps to -1, so it takes the theme default just
                // as a negative configured height does; a configured 0 is treated as set and is
                // kept.
                val sectionFooterHeight = data.rowParent?.sectionParent?.sectionFooterHeight ?: -1
                if (sectionFooterHeight >= 0) {
                    data.dividerInfo?.footerGapHeight = ViewUtils.dip2px(context, sectionFooterHeight.toFloat())
                } else {
                    data.dividerInfo?.footerGapHeight = ViewUtils.dip2px(context, dividerThemePackage.defaultFooterHeight.toFloat())
                }

                val sectionFooterDrawable = data.rowParent?.sectionParent?.sectionFooterDrawable
                if (null != sectionFooterDrawable) {
                    data.dividerInfo?.footerGapDrawable = sectionFooterDrawable
                } else {
                    data.dividerInfo?.footerGapDrawable = dividerThemePackage.defaultSpaceDrawable
                }
            }
            PositionType.FIRST,
            PositionType.MIDDLE -> {
                data.dividerInfo?.footerGapHeight = 0
                data.dividerInfo?.footerGapDrawable = null
            }
            else -> {
                // Other position types leave any existing footer values untouched.
                return false
            }
        }
        return false
    }

}
