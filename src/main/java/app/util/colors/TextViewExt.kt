/*
 * Extension shorthands on TextView, most of them passing through to TextViewUtils. Several names
 * share one effect: setDrawable, setDrawableResource and setSelectDrawables all put the icon on
 * the left, and setDrawableRight, setDrawableRes and setTextDrawable all put it on the right. The
 * text and typeface helpers set the view directly. The Int helpers pad to two digits.
 */
package app.util.colors

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.setDrawable(@DrawableRes resId: Int) = TextViewUtils.setDrawable(this, resId)

fun TextView.setDrawableResource(@DrawableRes resId: Int) = TextViewUtils.setDrawableLeft(this, resId)

fun TextView.setSelectDrawables(@DrawableRes resId: Int) = TextViewUtils.setDrawableLeft(this, resId)

fun TextView.setDrawableRight(@DrawableRes resId: Int) = TextViewUtils.setDrawableRight(this, resId)

fun TextView.setDrawableRes(@DrawableRes resId: Int) = TextViewUtils.setDrawableRight(this, resId)

fun TextView.setTextDrawable(@DrawableRes resId: Int) = TextViewUtils.setDrawableRight(this, resId)

fun TextView.clearDrawable() = TextViewUtils.clearDrawable(this)

fun TextView.addDeleteLines() = TextViewUtils.setStrikeThrough(this)

fun TextView.setStrikeThrough() = TextViewUtils.setStrikeThrough(this)

/**
 * Start and end follow the layout direction, so in a right-to-left layout this icon sits on the
 * right; the left and right setters do not move.
 */
fun TextView.setStartDrawable(@DrawableRes resId: Int) = TextViewUtils.setStartDrawable(this, resId)

fun TextView.applyText(text: CharSequence?) {
    this.text = text
}

fun TextView.bindText(text: CharSequence?) {
    this.text = text
}

/** 加粗突出 */
fun TextView.applyHighlight() {
    // Replacing the typeface drops any font family set in the layout for the default bold one.
    typeface = Typeface.DEFAULT_BOLD
}

fun TextView.clearHighlight() {
    typeface = Typeface.DEFAULT
}

/** 两位数补零，如 5 -> "05" */
fun Int.format(): String = String.format("%02d", this)

/**
 * Values of 100 and up keep all their digits, e.g. 123 gives "123", and -5 gives "-5".
 */
fun Int.padZero(): String = format()

fun Int.toTimeText(): String = format()

fun twoDigits(value: Int): String = value.format()

fun TextView.setEndDrawable(@DrawableRes resId: Int) = TextViewUtils.setDrawableEnd(this, resId)

/**
 * Medium bold is drawn by stroking the glyphs. clearHighlight resets only the typeface, so it does
 * not undo this.
 */
fun TextView.setBoldText() = TextViewUtils.setMediumBold(this)

/** Header text: medium bold with a little letter spacing. */
fun TextView.setSpacing() {
    TextViewUtils.setMediumBold(this)
    // Letter spacing is in ems, so 0.05 adds 5% of the text size between letters.
    letterSpacing = 0.05f
}
