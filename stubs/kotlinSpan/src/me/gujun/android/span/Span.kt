// Stand-in for kotlin-span (me.gujun.android:span): only the members this app calls. A Span is a
// SpannableStringBuilder: span {} and span(text) {} build text that carries the styles set in
// their block, nested spans keep their own styles over their parent's, image() inserts a drawable.
package me.gujun.android.span

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View

class Span(val parent: Span? = null) : SpannableStringBuilder() {
    var text: CharSequence = ""
    var textColor: Int? = null
    var backgroundColor: Int? = null
    /** In pixels. */
    var textSize: Int? = null
    /** "normal", "bold", "italic" or "bold_italic". */
    var textStyle: String? = null
    /** "none", "underline", "line-through" or "underline line-through". */
    var textDecorationLine: String? = null
    var typeface: Typeface? = null
    var onClick: (() -> Unit)? = null
    /** Further span objects laid over the whole text. */
    val spans = ArrayList<Any>()
    private var built = false

    /** Puts the text before the nested spans and lays this span's styles under theirs. */
    fun build(): Span {
        if (built) return this
        built = true
        insert(0, text)
        val inner = getSpans(0, length, Any::class.java).map { Triple(it, getSpanStart(it), getSpanEnd(it)) }
        val flags = inner.map { getSpanFlags(it.first) }
        inner.forEach { removeSpan(it.first) }
        ownSpans().forEach { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        inner.forEachIndexed { i, (what, start, end) -> setSpan(what, start, end, flags[i]) }
        return this
    }

    private fun ownSpans(): List<Any> {
        val list = ArrayList<Any>()
        textColor?.let { list.add(ForegroundColorSpan(it)) }
        backgroundColor?.let { list.add(BackgroundColorSpan(it)) }
        textSize?.let { list.add(AbsoluteSizeSpan(it)) }
        when (textStyle) {
            "bold" -> list.add(StyleSpan(Typeface.BOLD))
            "italic" -> list.add(StyleSpan(Typeface.ITALIC))
            "bold_italic" -> list.add(StyleSpan(Typeface.BOLD_ITALIC))
        }
        textDecorationLine?.let {
            if (it.contains("underline")) list.add(UnderlineSpan())
            if (it.contains("line-through")) list.add(StrikethroughSpan())
        }
        typeface?.let { list.add(TypefaceSpan(it)) }
        onClick?.let { click ->
            list.add(object : ClickableSpan() {
                override fun onClick(widget: View) = click()
                override fun updateDrawState(ds: TextPaint) {}
            })
        }
        list.addAll(spans)
        return list
    }
}

/** A span whose text is what its block appends. */
fun span(init: Span.() -> Unit): Span = Span().apply(init).build()

fun span(text: CharSequence, init: Span.() -> Unit = {}): Span = Span().apply { this.text = text }.apply(init).build()

/** Appends a nested span to this one. */
fun Span.span(text: CharSequence = "", init: Span.() -> Unit = {}): Span {
    append(Span(this).apply { this.text = text }.apply(init).build())
    return this
}

/** Appends the drawable, at its intrinsic size unless it has bounds; alignment "bottom", "baseline" or "center". */
fun Span.image(drawable: Drawable, alignment: String = "bottom"): Span {
    if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val align = when (alignment) {
        "baseline" -> ImageSpan.ALIGN_BASELINE
        "center" -> ImageSpan.ALIGN_CENTER
        else -> ImageSpan.ALIGN_BOTTOM
    }
    append(" ", ImageSpan(drawable, align), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
