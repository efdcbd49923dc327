/*
 * Callback pair notified when a non-null keyword is selected or removed.
 */
package app.listener.paragraph;

import org.jetbrains.annotations.NotNull;

public interface KeywordListener {
    void onKeywordSelected(@NotNull String keyword);

    void onKeywordRemoved(@NotNull String keyword);
}
