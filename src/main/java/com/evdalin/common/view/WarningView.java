package com.evdalin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.evdalin.common.databinding.CommonWarningViewBinding;

/**
 * A notice strip (marking) on goods and activity cards: a tag (subtitle) on its own coloured shape,
 * then the notice text (title), over a coloured container.
 */
public class WarningView extends FrameLayout {
    private final CommonWarningViewBinding binding;
    private String subtitle = "";
    private int subtitleColor;
    private int subtitleShape;
    private String title = "";
    private int titleColor;
    private int containerColor;

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = CommonWarningViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        binding.tvTag.setText(subtitle);
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(@ColorInt int color) {
        subtitleColor = color;
        binding.tvTag.setTextColor(color);
    }

    public int getSubtitleShape() {
        return subtitleShape;
    }

    /** The solid colour of the tag's shape. */
    public void setSubtitleShape(@ColorInt int color) {
        subtitleShape = color;
        binding.tvTag.getShapeBuilder().setShapeSolidColor(color).into(binding.tvTag);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        binding.tvContent.setText(title);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(@ColorInt int color) {
        titleColor = color;
        binding.tvContent.setTextColor(color);
    }

    public int getContainerColor() {
        return containerColor;
    }

    public void setContainerColor(@ColorInt int color) {
        containerColor = color;
        binding.llRoot.setBackgroundColor(color);
    }
}
