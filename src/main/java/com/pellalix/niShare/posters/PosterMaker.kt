/*
 * Renders the mini-program cover views into bitmaps without attaching them to a window. Each
 * method builds a fresh cover, binds the bean, measures it to exactly 210 by 168 dp in pixels,
 * lays it out at the origin and hands it to generateSnapshot. Any Exception along the way is
 * logged and becomes a null result instead of propagating.
 */
package com.pellalix.niShare.posters

import android.content.Context
import android.graphics.Bitmap
import android.view.View.MeasureSpec
import com.pellalix.viewmodel.business.bean.MaterialBrandMini
import com.pellalix.viewmodel.business.bean.MaterialItemMini
import com.pellalix.viewmodel.business.log.LogUtil
import app.util.colors.DimenUtils

class PosterMaker {
    suspend fun makeGoodsBitmap(
        context: Context,
        bean: MaterialItemMini
    ): Bitmap? {
        return try {
            val cover =
                GoodsMiniProFrontCover(context)
            cover.bindData(bean)
            // Binding comes first so that measurement sees the final text and visibility. Measure
            // and layout must both run before the snapshot, because an unattached view has no size
            // until then.
            cover.measure(
                MeasureSpec.makeMeasureSpec(
                    DimenUtils.dp2px(210f),
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    DimenUtils.dp2px(168f),
                    MeasureSpec.EXACTLY
                )
            )
            cover.layout(0, 0, cover.measuredWidth, cover.measuredHeight)
            cover.generateSnapshot(cover)
        } catch (e: Exception) {
            LogUtil.logThrowable(e)
            null
        }
    }

    suspend fun makeBrandBitmap(
        context: Context,
        bean: MaterialBrandMini
    ): Bitmap? {
        return try {
            val cover =
                BrandMiniProFrontCover(context)
            cover.bindData(bean)
            cover.measure(
                MeasureSpec.makeMeasureSpec(
                    DimenUtils.dp2px(210f),
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    DimenUtils.dp2px(168f),
                    MeasureSpec.EXACTLY
                )
            )
            cover.layout(0, 0, cover.measuredWidth, cover.measuredHeight)
            cover.generateSnapshot(cover)
        } catch (e: Exception) {
            LogUtil.logThrowable(e)
            null
        }
    }
}
