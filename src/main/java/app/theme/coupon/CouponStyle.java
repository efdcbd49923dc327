/*
 * Defines a coupon theme as drawable resource ids, color ints and a gradient given as a pair of
 * color ints.
 */
package app.theme.coupon;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠券样式
 */
public interface CouponStyle {
    int getIconDrawable();

    int getMainColor();

    @NotNull
    Pair<Integer, Integer> getGradientColors();

    int getBgDrawable();

    int getTextColor();

    int getStrokeColor();

    int getShadowColor();

    int getButtonDrawable();
}
