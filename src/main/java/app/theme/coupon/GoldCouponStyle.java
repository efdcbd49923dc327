/*
 * Gold coupon theme: drawables come straight from R.drawable ids, and colors are parsed from hex
 * strings on every call. As a result, each getGradientColors call builds a new Pair.
 */
package app.theme.coupon;

import android.graphics.Color;

import com.pellalix.niitem.R;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class GoldCouponStyle implements CouponStyle {
    @Override
    public int getIconDrawable() {
        return R.drawable.pci_cjjtr;
    }

    @Override
    public int getMainColor() {
        // Parsing a #RRGGBB string gives an opaque ARGB int, so #B17A47 becomes 0xFFB17A47. The
        // text and stroke colors use this same value, and the gradient ends on it.
        return Color.parseColor("#B17A47");
    }

    @NotNull
    @Override
    public Pair<Integer, Integer> getGradientColors() {
        return new Pair<>(
                Color.parseColor("#E3AB76"),
                Color.parseColor("#B17A47")
        );
    }

    @Override
    public int getBgDrawable() {
        return R.drawable.icon_brand_venue_coupons_button_gold_bg;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#B17A47");
    }

    @Override
    public int getStrokeColor() {
        return Color.parseColor("#B17A47");
    }

    @Override
    public int getShadowColor() {
        return Color.parseColor("#411F00");
    }

    @Override
    public int getButtonDrawable() {
        return R.drawable.icon_brand_venue_coupons_button;
    }
}
