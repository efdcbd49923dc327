/*
 * Builds the styled item-name text for a text view from three pieces: an optional overseas icon, a
 * discount tag and the name. The pieces are joined into one string, and spans are placed over
 * ranges found by adding up the segment lengths. If building throws, a span DSL builds similar
 * text in the same order instead.
 */
package com.pellalix.niItem.common.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.appcompat.widget.AppCompatTextView
import app.text.tag.TagSpan
import app.util.colors.ColorResources
import com.pellalix.niitem.R
import me.gujun.android.span.image
import me.gujun.android.span.span

/*
*   UI 样式扩展类
* */
 fun setItemNameStyle(context: Context, appCompatTextView: AppCompatTextView, isHaiTao: Boolean, itemDiscount: String, itemName: String) {
    try {
        val flagInfo = if(isHaiTao) "HaiTao" else ""
        val blank = if(isHaiTao) " " else ""
        val discountInfo = if(itemDiscount.isNotEmpty()) " $itemDiscount " else ""
        val nameInfo = itemName + "\n"

        val builder = SpannableStringBuilder(flagInfo + blank + discountInfo + nameInfo)
        // Each offset adds the length of the segment before it. With isHaiTao true and discount
        // "9.5", the flag covers 0..6, the blank 6..7 and " 9.5 " 7..12, and the name starts at
        // 12.
        val tmpFlagInfoOffset = 0
        val tmpBlankOffset = tmpFlagInfoOffset+if(flagInfo.isNotEmpty()) flagInfo.length else 0
        val tmpDiscountInfoOffset = tmpBlankOffset+if(blank.isNotEmpty()) blank.length else 0
        val tmpitemNameOffset = tmpDiscountInfoOffset+if(discountInfo.isNotEmpty()) discountInfo.length else 0

        //海淘标识
        if(flagInfo.isNotEmpty()){
            val drawableLeft = R.drawable.icon_activity_gj
            // An ImageSpan replaces the text it covers, so the six placeholder characters show as
            // the icon.
            val topAlignImageSpan = ImageSpan(context, drawableLeft)
            builder.setSpan(topAlignImageSpan, tmpFlagInfoOffset, tmpBlankOffset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        //折扣信息
        if(discountInfo.isNotEmpty()){
            builder.setSpan(TagSpan(context, R.color.colorFF3A93, discountInfo), tmpDiscountInfoOffset, tmpitemNameOffset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        //商品名
        if(nameInfo.isNotEmpty()){
            builder.setSpan(ForegroundColorSpan(ColorResources.getColor(R.color.color333333)), tmpitemNameOffset, tmpitemNameOffset+ nameInfo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        //文字
        appCompatTextView.text = builder
    } catch (e: Exception) {
        // Fallback path: the pieces keep their order, but the discount is styled with text and
        // background colors instead of a TagSpan, and an extra space follows it.
        appCompatTextView.text = span {
            if (isHaiTao) {
                val drawableLeft = ColorResources.getDrawable(R.drawable.icon_activity_gj)
                image(drawableLeft)
                span(" ")
            }
            if (itemDiscount.isNotEmpty()) {
                span(" $itemDiscount ") {
                    textColor = ColorResources.getColor(R.color.colorFF3A93)
                    backgroundColor = ColorResources.getColor(R.color.colorFFFFFF)
                }
                span(" ")
            }
            span(itemName + "\n")
        }.apply { build() }
    }
}
