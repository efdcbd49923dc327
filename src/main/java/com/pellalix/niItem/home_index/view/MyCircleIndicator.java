/*
 * Draws a row of banner indicator dots, painting the dot at the current position in the selected
 * color and size and every other dot in the normal ones. onMeasure recomputes the radii and
 * centerY, so the vertical centre is set only after a measure pass, and onDraw lays the dots out
 * left to right from that shared state.
 */
package com.pellalix.niItem.home_index.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class MyCircleIndicator extends BaseIndicator {

    /**
     * Half of the configured normal width using integer division, so a width of 9 gives a radius
     * of 4.
     */
    public int normalRadius;
    public int selectedRadius;
    /**
     * Vertical centre of every dot, set to the larger of the two radii; it stays 0 until onMeasure
     * runs.
     */
    public int centerY;

    public MyCircleIndicator(Context context) {
        this(context, null);
    }

    public MyCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int elementCount = config.getIndicatorSize();
        float mCurrentTranslationX = 0;
        for (int i = 0; i < elementCount; i++) {
            if (config.getCurrentPosition() == i) {
                mPaint.setColor(config.getSelectedColor());
            } else {
                mPaint.setColor(config.getNormalColor());
            }

            // Holds the dot's full width, not its radius, and the cursor below advances by that
            // width.
            int nextRadius = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            // The centre is the left edge plus the radius: with normal width 10, selected width
            // 20, space 5 and position 1, the dots sit at x 5, 25 and 45.
            float nextCenterX = mCurrentTranslationX + (config.getCurrentPosition() == i ? selectedRadius : normalRadius);
            canvas.drawCircle(nextCenterX, centerY, config.getCurrentPosition() == i ? selectedRadius : normalRadius, mPaint);

            mCurrentTranslationX += nextRadius + config.getIndicatorSpace() ;    // 更新下一个点的起始位置
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int elementCount = config.getIndicatorSize();
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        centerY = Math.max(selectedRadius, normalRadius);

        // 选中的长度加未选中的长度加间距的长度就是整个控件的长度，控件的高度即两者大的值
        int width = (elementCount - 1) * config.getIndicatorSpace() + config.getSelectedWidth() + config.getNormalWidth() * (elementCount -1);;
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        // With 3 dots and the numbers above, the width is 2*5 + 20 + 2*10 = 50, exactly where the
        // last dot ends (45 + 5), and the height is 20.
        setMeasuredDimension(width, height);
    }
}
