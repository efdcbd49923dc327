/*
 * Singleton holding a fixed list of three option strings, built once in the static initializer.
 * getOptions and the static OPTIONS field return the same list object.
 */
package app.settings.pages;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 显示选项持有者
 */
public final class OptionHolder {

    @NotNull
    public static final OptionHolder INSTANCE = new OptionHolder();

    @NotNull
    public static final List<String> OPTIONS;

    @NotNull
    public List<String> getOptions() {
        return OPTIONS;
    }

    static {
        OPTIONS = CollectionsKt.listOf(
                new String[]{"31", "32", "33"}
        );
    }
}
