/*
 * Replaces the spanned characters with a rounded-rectangle tag whose white text is centered inside
 * it. The constructor first fills sizes from dp and sp values, then measures the tag width, then
 * creates the paint fields. draw builds fresh paints from the current fields on every call.
 * getSize reserves the tag width plus a gap. An empty or null text returns before any setup, so
 * every field keeps its default value.
 */
package app.text.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

/**
 * 带圆角背景色的文字标签。
 */
public class TagSpan extends ReplacementSpan {

    /**
     * Tag width in pixels, fixed once by measureWidth in the constructor.
     */
    public float width;
    public float height;
    public float horizontalPadding;
    public float cornerRadius;
    public int textColorRes;
    public float textSize;
    public Paint backgroundPaint;
    public Paint textPaint;

    public Context context;

    public int backgroundColorRes;
    public String text;

    public TagSpan(Context context, @ColorRes int backgroundColorRes, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Order matters: measureWidth reads context, textSize and height, which initialize sets.
        initialize(context, backgroundColorRes, text);
        width = measureWidth(text);
        initPaints();
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(backgroundColorRes));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(textColorRes));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // 背景矩形的画笔
        Paint bgPaint = new Paint();
        bgPaint.setColor(context.getResources().getColor(backgroundColorRes));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        // 背景在文字行内垂直居中
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centers the tag in the line box. With ascent -30, descent 8 and height 28, h is 38, j is
        // 5 and top2 is y - 25.
        float h = fm.descent - fm.ascent;
        float j = (float) ((h - height) / 2.0);
        float top2 = y + j + fm.ascent;
        RectF rectF = new RectF(x, top2, x + width, top2 + height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);

        // 文字的画笔
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(textColorRes));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 文字的位置
        Paint.FontMetrics fmtext = textPaint.getFontMetrics();
        // Puts the baseline so the text box is centered in the tag. Subtracting the negative top
        // moves the baseline down from the tag's top edge.
        float textHeight = fmtext.bottom - fmtext.top;
        float textSpace = height - textHeight;
        float textTop = top2 + (textSpace / 2.0f) - fmtext.top;
        // Draws the stored this.text, not the text argument. With Align.CENTER the x is the tag's
        // horizontal middle.
        canvas.drawText(this.text, x + (width / 2.0f), textTop, textPaint); // 设置文字的位置。
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The extra horizontalPadding leaves a gap after the tag. The fm argument is left
        // untouched, so the line height does not change.
        return (int) (width + horizontalPadding);
    }

    public final void initialize(Context context, @ColorRes int backgroundColorRes, String text) {
        // Only the application context is kept, so the span holds no activity.
        this.context = context.getApplicationContext();
        this.backgroundColorRes = backgroundColorRes;
        this.text = text;
        // Defaults: height 14dp, gap 2dp, corner radius 2dp and text 10sp. At density 3 the height
        // is 42px.
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                this.context.getResources().getDisplayMetrics());
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                this.context.getResources().getDisplayMetrics());
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                this.context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                this.context.getResources().getDisplayMetrics());
        textColorRes = android.R.color.white;
    }

    public final float measureWidth(String text) {
        // A one-character tag is a square, with width equal to height. Longer text uses its bounds
        // plus 2dp on each side, e.g. 40px bounds at density 3 gives 52px.
        if (text.length() > 1) {
            Rect textRect = new Rect();

            // This paint has only the text size set, with the default typeface, so the measurement
            // can differ from a custom-font host paint.
            Paint paint = new Paint();
            paint.setTextSize(textSize);

            paint.getTextBounds(text, 0, text.length(), textRect);

            // 宽度由textBounds和padding决定
            float horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    this.context.getResources().getDisplayMetrics());
            float tagWidth = textRect.width() + 2 * horizontalPadding;
            return tagWidth;
        } else {
            return height;
        }
    }

    /**
     * draw reads textColorRes each call, so a change shows on the next redraw.
     */
    public void setTextColor(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public void setHeight(float height) {
        // width is not recomputed here, so a one-character tag keeps its old square width.
        this.height = height;
    }
}
