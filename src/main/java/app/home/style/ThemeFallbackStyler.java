package app.home.style;

import org.jetbrains.annotations.Nullable;

/**
 * Converts a possibly null string into an int value.
 */
public interface ThemeFallbackStyler {
    int parseValue(@Nullable String value);
}
