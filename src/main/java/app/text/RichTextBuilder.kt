/*
 * Each tag's text goes into one SpannableStringBuilder, and spans cover only that tag's range, so
 * styles never reach later tags or the text.
 */
package app.text

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import com.pellalix.viewmodel.business.api.marketing.model.RichTagModel

/**
 * Builds the text of a title with the server's rich tags in front: each tag's text `t` in its own
 * colour `tc`, background `bgc` and size `tf` (sp), then the plain text.
 */
object RichTextBuilder {

    /**
     * Null tags or a null text count as empty. Example: tags ["New"], text "Bag" and spaceAfterTag
     * true give "New Bag", with spans over 0..3 only, because the space is appended after end is
     * taken.
     */
    fun buildRichText(tags: List<RichTagModel>?, text: String?, spaceAfterTag: Boolean = false): CharSequence {
        val builder = SpannableStringBuilder()
        tags?.forEach { tag ->
            val start = builder.length
            builder.append(tag.t ?: "")
            val end = builder.length
            parseColor(tag.tc)?.let { builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            parseColor(tag.bgc)?.let { builder.setSpan(BackgroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            // A null size, or one of 0 or below, keeps the default text size. The true flag reads
            // the size as sp, and toInt turns it into whole sp.
            tag.tf?.takeIf { it > 0 }?.let { builder.setSpan(AbsoluteSizeSpan(it.toInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            if (spaceAfterTag) builder.append(" ")
        }
        builder.append(text ?: "")
        return builder
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot read. That case, like
     * a null or blank string, gives null, so the span is left out.
     */
    private fun parseColor(color: String?): Int? =
        try { if (color.isNullOrBlank()) null else Color.parseColor(color) } catch (e: IllegalArgumentException) { null }
}
