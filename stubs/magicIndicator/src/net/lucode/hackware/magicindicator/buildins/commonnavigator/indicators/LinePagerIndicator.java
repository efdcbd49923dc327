// Stand-in for MagicIndicator's LinePagerIndicator: only the members this app calls. A rounded
// line at the bottom of the selected tab that slides to the next tab as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the tab less its padding. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth long, centred under the tab. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> positions = new ArrayList<>();
    private int mode;
    private float lineWidth, lineHeight, roundRadius, yOffset;
    private int[] colors = new int[0];
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; invalidate(); }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; invalidate(); }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; invalidate(); }

    public void setColors(int... colors) { this.colors = colors; invalidate(); }

    private float[] span(int index) {
        Rect r = positions.get(index);
        float left = r.left, right = r.right;
        if (mode == MODE_EXACTLY) {
            left = r.centerX() - lineWidth / 2;
            right = r.centerX() + lineWidth / 2;
        } else if (mode == MODE_WRAP_CONTENT) {
            // This stub uses the indicator's own padding, while the library's WRAP_CONTENT uses
            // each tab's content bounds.
            left = r.left + getPaddingLeft();
            right = r.right - getPaddingRight();
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty() || position < 0 || position >= positions.size()) return;
        float[] from = span(position);
        float[] to = position + 1 < positions.size() ? span(position + 1) : from;
        float bottom = getHeight() - yOffset;
        line.set(from[0] + (to[0] - from[0]) * offset, bottom - lineHeight,
                from[1] + (to[1] - from[1]) * offset, bottom);
        // This stub uses the current page's colour without blending, while the library fades
        // between the two pages' colours as it scrolls.
        paint.setColor(colors.length == 0 ? 0xFF000000 : colors[position % colors.length]);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0) this.position = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }
}
