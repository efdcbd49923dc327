// Stand-in for Mojito's ContentLoader: what shows one page's image or video. The gallery calls
// init, providerView, the tap callbacks and pageChange; the rest serve its open and close
// animations, which this stand-in does not play.
package net.mikaelzero.mojito.loader;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback;

public interface ContentLoader {
    void init(Context context, String originUrl, String targetUrl, OnMojitoViewCallback callback);

    View providerView();

    View providerRealView();

    boolean needReBuildSize();

    boolean useTransitionApi();

    boolean isLongImage(int width, int height);

    boolean dispatchTouchEvent(boolean left, boolean right, boolean top, boolean bottom);

    void dragging(int width, int height, float ratio);

    void backToNormal();

    void beginBackToMin(boolean isMin);

    void loadAnimFinish();

    RectF getDisplayRect();

    void onTapCallback(OnTapCallback onTapCallback);

    void onLongTapCallback(OnLongTapCallback onLongTapCallback);

    void pageChange(boolean isHidden);
}
