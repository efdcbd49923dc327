/*
 * Styles the warning title with the color333333 resource, a 16 dp size and bold text. It is the
 * only style here that also sets textStyle.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.popup.R
import me.gujun.android.span.Span

object WarningTitleStyle : (Span) -> Unit {

    override fun invoke(span: Span) {

        span.textColor = ColorResources.getColor(R.color.color333333)

        span.textSize = DimenUtils.dp(16)

        span.textStyle = "bold"
    }

}
