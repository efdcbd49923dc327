/*
 * Declares the styling hooks that a home screen calls to restyle its navigation bar, search box,
 * banners, category bar, flip card and vajra position views. An implementation supplies the
 * sixteen abstract methods, and each one is handed the view (or views) to restyle. Every default
 * method below forwards its argument unchanged to exactly one abstract method. Several call names
 * therefore end in the same styling code without separate implementations. Nothing is returned and
 * no state is declared, so any call order is left to the caller.
 */
package app.home.style;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;

import org.jetbrains.annotations.NotNull;

public interface HomeThemeStyler {
    void applyNavBarBackground(@NotNull AppCompatImageView image);

    /**
     * This is the only hook that receives two views, the image and the ShapeFrameLayout around it,
     * so an implementation can style the container together with the picture.
     */
    void applyVajraPositionBackground(@NotNull AppCompatImageView image, @NotNull ShapeFrameLayout iconContainer);

    void applyNavBarLeftItemTextColor(@NotNull AppCompatTextView text);

    void applySearchBoxBackground(@NotNull ShapeLinearLayout container);

    void applySearchIconColor(@NotNull AppCompatImageView image);

    void applyVajraPositionTextColor(@NotNull AppCompatTextView text);

    void applySearchBoxBorderColor(@NotNull ShapeLinearLayout container);

    void applyNavBarLeftIcon(@NotNull AppCompatImageView image);

    void applySearchHintTextColor(@NotNull AppCompatTextView text);

    void applyNavBarTrailerIcon(@NotNull AppCompatImageView image);

    void applyBannerBackground(@NotNull AppCompatImageView image);

    void applyCategoryBarBackground(@NotNull AppCompatImageView image);

    void applyFlipCardBackground(@NotNull AppCompatImageView image);

    void applyCategoryBarMoreIcon(@NotNull AppCompatImageView image);

    void applyCapsuleBannerBackground(@NotNull AppCompatImageView image);

    void applyCategoryBarTrackerIcon(@NotNull AppCompatImageView image);

    // The names the home pages call.

    default void applyTopBarBg(@NotNull AppCompatImageView image) { applyNavBarBackground(image); }

    /**
     * applyTopBarBg and styleToolbarBg both reach applyNavBarBackground. Overriding one of these
     * defaults changes only that call name, while overriding the abstract method changes both.
     */
    default void styleToolbarBg(@NotNull AppCompatImageView image) { applyNavBarBackground(image); }

    default void applyBrandIcon(@NotNull AppCompatImageView image) { applyNavBarLeftIcon(image); }

    default void styleBrandIcon(@NotNull AppCompatImageView image) { applyNavBarLeftIcon(image); }

    default void styleBrandText(@NotNull AppCompatTextView text) { applyNavBarLeftItemTextColor(text); }

    default void stylePreIcon(@NotNull AppCompatImageView image) { applyNavBarTrailerIcon(image); }

    default void applySearchBarBg(@NotNull ShapeLinearLayout container) { applySearchBoxBackground(container); }

    default void applySearchBarStroke(@NotNull ShapeLinearLayout container) { applySearchBoxBorderColor(container); }

    default void applySearchHintColor(@NotNull AppCompatTextView text) { applySearchHintTextColor(text); }

    /**
     * Both styleSearchText and applySearchHintColor land in applySearchHintTextColor, so search
     * text and hint text always share one colour rule unless a default is overridden.
     */
    default void styleSearchText(@NotNull AppCompatTextView text) { applySearchHintTextColor(text); }

    default void applySearchIcon(@NotNull AppCompatImageView image) { applySearchIconColor(image); }

    default void styleSearchIcon(@NotNull AppCompatImageView image) { applySearchIconColor(image); }

    default void applyIndicatorBg(@NotNull AppCompatImageView image) { applyCategoryBarBackground(image); }

    default void styleIndicatorBg(@NotNull AppCompatImageView image) { applyCategoryBarBackground(image); }

    default void applyExpandIcon(@NotNull AppCompatImageView image) { applyCategoryBarMoreIcon(image); }

    default void styleExpandIcon(@NotNull AppCompatImageView image) { applyCategoryBarMoreIcon(image); }

    default void applyTabIndicator(@NotNull AppCompatImageView image) { applyCategoryBarTrackerIcon(image); }

    /**
     * applyTo goes to the capsule banner background, not to applyBannerBackground, which no
     * default method reaches.
     */
    default void applyTo(@NotNull AppCompatImageView image) { applyCapsuleBannerBackground(image); }

    default void applyThemeBackground(@NotNull AppCompatImageView image) { applyFlipCardBackground(image); }

    /**
     * Both views are passed through in the same order, image first and container second.
     */
    default void applyDotStyle(@NotNull AppCompatImageView image, @NotNull ShapeFrameLayout iconContainer) {
        applyVajraPositionBackground(image, iconContainer);
    }

    default void applyTypeStyle(@NotNull AppCompatTextView text) { applyVajraPositionTextColor(text); }
}
