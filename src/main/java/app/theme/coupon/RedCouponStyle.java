/*
 * Red coupon theme, shaped like the gold one: resource ids are returned directly and hex colors
 * are parsed into opaque color ints on every call.
 */
package app.theme.coupon;

import android.graphics.Color;

import com.pellalix.niitem.R;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class RedCouponStyle implements CouponStyle {
    @Override
    public int getIconDrawable() {
        return R.drawable.icon_ppr;
    }

    @Override
    public int getMainColor() {
        // The main, text and stroke colors all return #C82719, which is also the gradient's end
        // color, so keeping them matched means editing four places.
        return Color.parseColor("#C82719");
    }

    @NotNull
    @Override
    public Pair<Integer, Integer> getGradientColors() {
        return new Pair<>(
                Color.parseColor("#E3594F"),
                Color.parseColor("#C82719")
        );
    }

    @Override
    public int getBgDrawable() {
        return R.drawable.icon_brand_venue_coupons_button_red_bg;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#C82719");
    }

    @Override
    public int getStrokeColor() {
        return Color.parseColor("#C82719");
    }

    @Override
    public int getShadowColor() {
        return Color.parseColor("#811208");
    }

    @Override
    public int getButtonDrawable() {
        // Shared with the gold and purple styles.
        return R.drawable.icon_brand_venue_coupons_button;
    }
}
