/*
 * Static helpers that resolve color and drawable resource ids through the application from
 * AppContextHolder, plus a color-string parser with a fallback. getColor, getResColor and
 * skinColor2 all delegate to getColor2, and getDrawable delegates to getDrawable2. Every resource
 * lookup therefore needs the application to be set first.
 */
package app.util.colors;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import app.util.AppContextHolder;

import org.jetbrains.annotations.Nullable;

public final class ColorResources {
    /**
     * @param colorId Id
     * @return 获取Color
     */
    public static final int getColor2(@ColorRes int colorId) {
        Application application = AppContextHolder.getApplication();
        // An id that does not name a color resource throws Resources.NotFoundException.
        int color = application.getResources().getColor(colorId);
        return color;
    }

    public static final int getColor(@ColorRes int colorId) {
        return getColor2(colorId);
    }

    public static final int getResColor(@ColorRes int colorId) {
        return getColor2(colorId);
    }

    public static final int skinColor2(@ColorRes int colorId) {
        return getColor2(colorId);
    }

    /**
     * @param drawableId drawableId
     * @return 获取Drawable
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static final Drawable getDrawable2(@DrawableRes int drawableId) {
        Application application = AppContextHolder.getApplication();
        Drawable drawable = application.getResources().getDrawable(drawableId);
        return drawable;
    }

    public static final Drawable getDrawable(@DrawableRes int drawableId) {
        return getDrawable2(drawableId);
    }

    /**
     * 解析颜色，解析失败时返回默认颜色。
     */
    public static final int parseColorOrDefault(@Nullable String color, int defaultColor) {
        try {
            // Any exception is caught, so a malformed string such as "#12" yields defaultColor.
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public static final int parseColorOrDefault(@Nullable String color) {
        // Mask bit 2 marks the default as omitted, so the 0 passed here is replaced by -1, i.e.
        // 0xFFFFFFFF, opaque white.
        return parseColorOrDefault$default(color, 0, 2, null);
    }

    public static int parseColorOrDefault$default(String color, int defaultColor, int mask, Object marker) {
        // Only bit 2 is checked. Without it the caller's defaultColor is used as given.
        if ((mask & 2) != 0) {
            defaultColor = -1;
        }

        return parseColorOrDefault(color, defaultColor);
    }
}
