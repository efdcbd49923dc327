// Stand-in for SuperTextView's SuperButton: only the members this app calls. A button whose
// background is the shape its s* XML attributes describe; the setters record values that
// setUseShape() paints.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.allen.library.helper.ShapeBuilder;

/**
 * Reads the s* attributes into one ShapeBuilder, but paints it only when the XML set at least one
 * SuperButton attribute. A button built in code, or one with no s* attributes, keeps its normal
 * background until setUseShape() is called, and the chained setters change nothing on screen until
 * that call.
 */
public class SuperButton extends AppCompatButton {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        boolean any = a.getIndexCount() > 0;
        shapeBuilder.setShapeType(a.getInt(R.styleable.SuperButton_sShapeType, GradientDrawable.RECTANGLE))
                .setShapeSolidColor(a.getColor(R.styleable.SuperButton_sSolidColor, 0))
                .setShapeCornersRadius(a.getDimension(R.styleable.SuperButton_sCornersRadius, 0))
                .setShapeCornersTopLeftRadius(a.getDimension(R.styleable.SuperButton_sCornersTopLeftRadius, 0))
                .setShapeCornersTopRightRadius(a.getDimension(R.styleable.SuperButton_sCornersTopRightRadius, 0))
                .setShapeCornersBottomLeftRadius(a.getDimension(R.styleable.SuperButton_sCornersBottomLeftRadius, 0))
                .setShapeCornersBottomRightRadius(a.getDimension(R.styleable.SuperButton_sCornersBottomRightRadius, 0))
                .setShapeStrokeColor(a.getColor(R.styleable.SuperButton_sStrokeColor, 0))
                .setShapeStrokeWidth(a.getDimensionPixelSize(R.styleable.SuperButton_sStrokeWidth, 0))
                .setShapeGradientStartColor(a.getColor(R.styleable.SuperButton_sGradientStartColor, -1))
                .setShapeGradientEndColor(a.getColor(R.styleable.SuperButton_sGradientEndColor, -1))
                .setShapeGradientAngle(a.getInt(R.styleable.SuperButton_sGradientAngle, -1));
        a.recycle();
        if (any) setUseShape();
    }

    public SuperButton setShapeType(int type) { shapeBuilder.setShapeType(type); return this; }

    public SuperButton setShapeCornersRadius(float radius) { shapeBuilder.setShapeCornersRadius(radius); return this; }

    public SuperButton setShapeSolidColor(int color) { shapeBuilder.setShapeSolidColor(color); return this; }

    public SuperButton setShapeStrokeColor(int color) { shapeBuilder.setShapeStrokeColor(color); return this; }

    public SuperButton setShapeStrokeWidth(int width) { shapeBuilder.setShapeStrokeWidth(width); return this; }

    /** Paints the recorded shape as the button's background. */
    public SuperButton setUseShape() {
        shapeBuilder.into(this);
        return this;
    }
}
