/*
 * Mutable holder for two nullable strings, both null until set. The fields are public, so the
 * getters and setters are not the only way to change them.
 */
package app.model.pair;

import org.jetbrains.annotations.Nullable;

public final class StringPair {
    @Nullable
    public String first;
    @Nullable
    public String second;

    @Nullable
    public final String getFirst() {
        return this.first;
    }

    @Nullable
    public final String getSecond() {
        return this.second;
    }

    public final void setFirst(@Nullable String first) {
        this.first = first;
    }

    public final void setSecond(@Nullable String second) {
        this.second = second;
    }
}
