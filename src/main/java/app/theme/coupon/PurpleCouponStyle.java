/*
 * Purple coupon theme, shaped like the gold one: resource ids are returned directly and hex colors
 * are parsed into opaque color ints on every call.
 */
package app.theme.coupon;

import android.graphics.Color;

import com.pellalix.niitem.R;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class PurpleCouponStyle implements CouponStyle {
    @Override
    public int getIconDrawable() {
        return R.drawable.pci_cjppr;
    }

    @Override
    public int getMainColor() {
        return Color.parseColor("#9828DE");
    }

    @NotNull
    @Override
    public Pair<Integer, Integer> getGradientColors() {
        return new Pair<>(
                Color.parseColor("#B63BFF"),
                Color.parseColor("#7E18C2")
        );
    }

    @Override
    public int getBgDrawable() {
        return R.drawable.icon_brand_venue_coupons_button_purple_bg;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#9828DE");
    }

    @Override
    public int getStrokeColor() {
        // The stroke reuses the gradient's second color, #7E18C2, rather than the main color
        // #9828DE that the text color matches.
        return Color.parseColor("#7E18C2");
    }

    @Override
    public int getShadowColor() {
        return Color.parseColor("#4C0874");
    }

    @Override
    public int getButtonDrawable() {
        // Same button drawable as the gold and red styles; only the background drawable differs
        // between them.
        return R.drawable.icon_brand_venue_coupons_button;
    }
}
