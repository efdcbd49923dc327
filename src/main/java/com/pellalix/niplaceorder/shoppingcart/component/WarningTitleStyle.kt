package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.popup.R
import me.gujun.android.span.Span as SpanBuilder

/**
 * Bold 16dp heading style used by WarningTitleSpan.
 */
object WarningTitleStyle : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {

        span.color(ColorResources.getColor(R.color.color333333))

        span.size(DimenUtils.dp(16))

        span.style("bold")
    }

}
