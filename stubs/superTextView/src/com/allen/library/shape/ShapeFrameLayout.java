// Stand-in for SuperTextView's ShapeFrameLayout: a FrameLayout whose background is the shape its
// shape* XML attributes or its ShapeBuilder describe.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.ShapeBuilder;

public class ShapeFrameLayout extends android.widget.FrameLayout {
    private final ShapeBuilder shapeBuilder;

    public ShapeFrameLayout(Context context) {
        this(context, null);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeBuilder = ShapeBuilder.of(this, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
