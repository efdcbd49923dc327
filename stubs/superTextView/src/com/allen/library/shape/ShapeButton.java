// Stand-in for SuperTextView's ShapeButton: a AppCompatButton whose background is the shape its
// shape* XML attributes or its ShapeBuilder describe.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.ShapeBuilder;

public class ShapeButton extends androidx.appcompat.widget.AppCompatButton {
    private final ShapeBuilder shapeBuilder;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeBuilder = ShapeBuilder.of(this, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
