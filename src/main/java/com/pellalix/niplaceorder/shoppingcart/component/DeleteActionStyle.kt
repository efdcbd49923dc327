/*
 * Styles a span with the colorC82519 resource at a 16 dp text size. DeleteActionSpan applies this
 * style to its delete label.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.popup.R
import me.gujun.android.span.Span as SpanBuilder

object DeleteActionStyle : (SpanBuilder) -> (Unit) {

    override fun invoke(span: SpanBuilder) {



        span.textColor = ColorResources.getColor(R.color.colorC82519)

        span.textSize = DimenUtils.dp(16)

    }

}
