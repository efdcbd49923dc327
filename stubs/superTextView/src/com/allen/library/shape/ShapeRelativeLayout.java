// Stand-in for SuperTextView's ShapeRelativeLayout: a RelativeLayout whose background is the shape its
// shape* XML attributes or its ShapeBuilder describe.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.ShapeBuilder;

public class ShapeRelativeLayout extends android.widget.RelativeLayout {
    private final ShapeBuilder shapeBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeBuilder = ShapeBuilder.of(this, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
