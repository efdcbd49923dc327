package app.home.style;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Styles home views one property at a time. Icons, their container, text and layout containers
 * each have their own methods. The methods take non-null views, so callers must check views for
 * null before passing them.
 */
public interface HomeThemeStyler {
    void applyIconStyle(@NotNull AppCompatImageView image);

    /**
     * Receives both the icon and its frame, so the frame can be styled to match the icon.
     */
    void applyIconContainer(@NotNull AppCompatImageView image, @NotNull ShapeFrameLayout iconContainer);

    void applyTextStyle(@NotNull AppCompatTextView text);

    void applyContainerStyle(@NotNull ShapeLinearLayout container);

    void applyIconTint(@NotNull AppCompatImageView image);

    void applyTextColor(@NotNull AppCompatTextView text);

    void applyContainerBackground(@NotNull ShapeLinearLayout container);

    void applyIconSize(@NotNull AppCompatImageView image);

    void applyTextSize(@NotNull AppCompatTextView text);

    void applyIconAlpha(@NotNull AppCompatImageView image);

    void applyIconPadding(@NotNull AppCompatImageView image);

    void applyIconMargin(@NotNull AppCompatImageView image);

    void applyIconScale(@NotNull AppCompatImageView image);

    void applyIconRotation(@NotNull AppCompatImageView image);

    void applyIconVisibility(@NotNull AppCompatImageView image);

    void applyIconBorder(@NotNull AppCompatImageView image);
}
