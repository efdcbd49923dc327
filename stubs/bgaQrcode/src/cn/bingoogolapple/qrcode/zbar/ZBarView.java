// Stand-in for BGAQRCode's ZBarView: the scanner view the app lays out; decoding is QRCodeView's.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The frames are decoded with ZXing through QRCodeView, unlike BGAQRCode's ZBarView, which decodes
 * with ZBar.
 */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
