// Stand-in for BGAQRCode's ScanBoxView: only the members this app calls. The square scan frame
// drawn over the camera preview, with its tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        boxPaint.setColor(Color.WHITE);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        // Only a plain white square is drawn, where BGAQRCode's scan box also draws its corner
        // marks and a moving scan line.
        canvas.drawRect(left, top, left + size, top + size, boxPaint);
        if (tipText == null) return;
        StaticLayout tip = StaticLayout.Builder.obtain(tipText, 0, tipText.length(), tipPaint, size)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(left, top + size + tipPaint.getTextSize());
        tip.draw(canvas);
        canvas.restore();
    }
}
