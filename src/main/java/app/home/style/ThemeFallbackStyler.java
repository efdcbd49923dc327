package app.home.style;

import org.jetbrains.annotations.Nullable;

/**
 * Converts a possibly null colour string into a colour int.
 */
public interface ThemeFallbackStyler {
    int parseColor(@Nullable String value);
}
