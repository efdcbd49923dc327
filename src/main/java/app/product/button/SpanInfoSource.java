/*
 * Contract for supplying title, subtitle and content spannables, the start and end offsets of the
 * title and content, and a plain-text form of the same data.
 */
package app.product.button;

import android.text.SpannableStringBuilder;

import org.jetbrains.annotations.NotNull;

public interface SpanInfoSource {

    @NotNull
    SpannableStringBuilder getTitleSpannable();

    @NotNull
    SpannableStringBuilder getSubtitleSpannable();

    int getTitleStart();

    int getTitleEnd();

    @NotNull
    SpannableStringBuilder getContentSpannable();

    int getContentStart();

    int getContentEnd();

    @NotNull
    String getPlainText();
}
