// Stand-in for SuperTextView's ShapeBuilder: only the members this app calls. It holds a shape's
// type, corners, fill, border, gradient and size, and into(view) paints them as the view's background
// (with pressed and normal selector colours, a drawable whose fill follows the pressed state).
package com.allen.library.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.allen.library.R;

public class ShapeBuilder {
    private int shapeType = GradientDrawable.RECTANGLE;
    private float cornersRadius;
    private float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private int sizeWidth = -1, sizeHeight = -1;
    private int gradientAngle = -1;
    private int gradientStartColor = -1, gradientEndColor = -1;
    private boolean useSelector;
    private Integer selectorNormalColor, selectorPressedColor;

    public ShapeBuilder setShapeType(int shapeType) { this.shapeType = shapeType; return this; }

    public ShapeBuilder setShapeCornersRadius(float radius) { this.cornersRadius = radius; return this; }

    public ShapeBuilder setShapeCornersTopLeftRadius(float radius) { this.topLeftRadius = radius; return this; }

    public ShapeBuilder setShapeCornersTopRightRadius(float radius) { this.topRightRadius = radius; return this; }

    public ShapeBuilder setShapeCornersBottomLeftRadius(float radius) { this.bottomLeftRadius = radius; return this; }

    public ShapeBuilder setShapeCornersBottomRightRadius(float radius) { this.bottomRightRadius = radius; return this; }

    public ShapeBuilder setShapeSolidColor(int color) { this.solidColor = color; return this; }

    public ShapeBuilder setShapeStrokeColor(int color) { this.strokeColor = color; return this; }

    public ShapeBuilder setShapeStrokeWidth(int width) { this.strokeWidth = width; return this; }

    public ShapeBuilder setShapeSizeWidth(int width) { this.sizeWidth = width; return this; }

    public ShapeBuilder setShapeSizeHeight(int height) { this.sizeHeight = height; return this; }

    public ShapeBuilder setShapeGradientAngle(int angle) { this.gradientAngle = angle; return this; }

    public ShapeBuilder setShapeGradientStartColor(int color) { this.gradientStartColor = color; return this; }

    public ShapeBuilder setShapeGradientEndColor(int color) { this.gradientEndColor = color; return this; }

    /** The pressed and normal fills come from the selector colours below; this flag alone changes nothing. */
    public ShapeBuilder setShapeUseSelector(boolean useSelector) { this.useSelector = useSelector; return this; }

    /** Fill when not pressed, once a pressed colour is set too. */
    public ShapeBuilder setShapeSelectorNormalColor(int color) { this.selectorNormalColor = color; return this; }

    /** Fill while the view is pressed. */
    public ShapeBuilder setShapeSelectorPressedColor(int color) { this.selectorPressedColor = color; return this; }

    /** Paints the shape as the view's background. */
    public void into(View view) {
        // A pressed colour alone builds the selector here, unlike SuperTextView, where it also
        // takes setShapeUseSelector(true).
        if (selectorPressedColor == null) {
            view.setBackground(build());
            return;
        }
        int solid = solidColor;
        StateListDrawable states = new StateListDrawable();
        solidColor = selectorPressedColor;
        states.addState(new int[]{android.R.attr.state_pressed}, build());
        solidColor = selectorNormalColor != null ? selectorNormalColor : solid;
        states.addState(new int[]{}, build());
        solidColor = solid;
        view.setBackground(states);
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        if (topLeftRadius != 0 || topRightRadius != 0 || bottomLeftRadius != 0 || bottomRightRadius != 0) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else {
            drawable.setCornerRadius(cornersRadius);
        }
        if (gradientStartColor != -1 && gradientEndColor != -1) {
            drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            drawable.setOrientation(orientation(gradientAngle == -1 ? 0 : gradientAngle));
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        if (sizeWidth >= 0 || sizeHeight >= 0) drawable.setSize(sizeWidth, sizeHeight);
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** The Shape* views' builder, from their shape* XML attributes; paints the view when any is set. */
    public static ShapeBuilder of(View view, AttributeSet attrs) {
        ShapeBuilder b = new ShapeBuilder();
        if (attrs == null) return b;
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean any = a.getIndexCount() > 0;
        b.shapeType = a.getInt(R.styleable.ShapeView_shapeType, GradientDrawable.RECTANGLE);
        b.solidColor = a.getColor(R.styleable.ShapeView_shapeSolidColor, 0);
        b.cornersRadius = a.getDimension(R.styleable.ShapeView_shapeCornersRadius, 0);
        b.topLeftRadius = a.getDimension(R.styleable.ShapeView_shapeCornersTopLeftRadius, 0);
        b.topRightRadius = a.getDimension(R.styleable.ShapeView_shapeCornersTopRightRadius, 0);
        b.bottomLeftRadius = a.getDimension(R.styleable.ShapeView_shapeCornersBottomLeftRadius, 0);
        b.bottomRightRadius = a.getDimension(R.styleable.ShapeView_shapeCornersBottomRightRadius, 0);
        b.strokeColor = a.getColor(R.styleable.ShapeView_shapeStrokeColor, 0);
        b.strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0);
        b.gradientStartColor = a.getColor(R.styleable.ShapeView_shapeGradientStartColor, -1);
        b.gradientEndColor = a.getColor(R.styleable.ShapeView_shapeGradientEndColor, -1);
        b.gradientAngle = a.getInt(R.styleable.ShapeView_shapeGradientAngle, -1);
        a.recycle();
        if (any) b.into(view);
        return b;
    }
}
