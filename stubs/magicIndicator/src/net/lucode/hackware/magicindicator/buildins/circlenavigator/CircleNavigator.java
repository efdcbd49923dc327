// Stand-in for MagicIndicator's CircleNavigator: only the members this app calls. A centred row of
// ring dots, one per page, with the current page's dot filled.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int circleColor = 0xFFFFFFFF;
    private int circleCount;
    private int currentIndex;

    public CircleNavigator(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3 * density, spacing = 8 * density, stroke = density;
        float width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing;
        float x = (getWidth() - width) / 2 + radius, y = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < circleCount; i++) {
            paint.setStyle(i == currentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius - (i == currentIndex ? 0 : stroke / 2), paint);
            x += radius * 2 + spacing;
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * This stub ignores scrolling, so the filled dot jumps on selection; by default the library's
     * CircleNavigator slides it with the pager.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount > 0) currentIndex = position % circleCount;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
