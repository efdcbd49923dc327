/*
 * Puts a title into an AppCompatTextView as one spannable string: an optional icon prefix, a
 * colored tag, then a suffix. setTagText passes fixed tag colors to setTagTextWithColors. That
 * method joins the three parts and moves an offset forward to span each part in turn.
 */
package text.tag

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.appcompat.widget.AppCompatTextView
import app.text.tag.TagSpan
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.nicommon.R

object TitleSpanUtils {
    @JvmStatic
    fun setTagText(
        context: Context,
        appCompatTextView: AppCompatTextView,
        newTag: String,
        tagText: String?,
        suffixText: String?
    ) {
        setTagTextWithColors(
            context,
            appCompatTextView,
            newTag,
            tagText,
            suffixText,
            R.color.colorFEE8CF,
            R.color.colorF35C00
        )
    }

    @JvmStatic
    fun setTagTextWithColors(
        context: Context,
        appCompatTextView: AppCompatTextView,
        newTag: String,
        tagText: String?,
        suffixText: String?,
        backgroundColorRes: Int,
        textColorRes: Int
    ) {
        try {
            // Null tag and suffix become empty, so the span ranges below stay within the joined
            // text.
            val spannable: Spannable = SpannableStringBuilder("$newTag${tagText.orEmpty()}${suffixText.orEmpty()}")
            // offset marks where the next part starts. Example: a newTag of length 4 and a tagText
            // of length 3 put the tag span at 4 to 7 and start the suffix at 7.
            var offset = 0
            if (newTag.isNotEmpty()) {
                offset = newTag.length
                spannable.setSpan(
                    ImageSpan(context, R.drawable.icon_sy_sx),
                    0,
                    offset-2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // A null or empty tag adds no span and leaves offset at the end of newTag.
            if (!tagText.isNullOrEmpty()) {
                val tagEnd = tagText.length + offset
                val tagSpan = TagSpan(context, backgroundColorRes, tagText)
                tagSpan.setTextColor(textColorRes)
                // The tag is drawn 15dp high, with background and text colors taken from the given
                // resources.
                tagSpan.setHeight(DimenUtils.dp(15f))
                spannable.setSpan(tagSpan, offset, tagEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                offset = tagEnd
            }
            if (!suffixText.isNullOrEmpty()) {
                val suffixEnd = offset + suffixText.length
                spannable.setSpan(
                    ForegroundColorSpan(ColorResources.getColor(R.color.color333333)),
                    offset,
                    suffixEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            appCompatTextView.text = spannable
        } catch (e: Exception) {
            // If building or setting the spans throws, only the suffix is shown, without the
            // prefix or tag.
            appCompatTextView.text = suffixText
        }
    }
}
