// Stand-in for Mojito's image content loader: the page's image, fitted to the screen and loaded
// with Glide from the target url.
package net.mikaelzero.mojito.loader;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback;

public class ImageContentLoaderImpl implements ContentLoader {
    private ImageView imageView;
    private float lastX, lastY;

    @Override
    public void init(Context context, String originUrl, String targetUrl, OnMojitoViewCallback callback) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = e.getX();
                lastY = e.getY();
            }
            return false;
        });
        Glide.with(context).load(targetUrl != null ? targetUrl : originUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) callback.onLoaded(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) callback.onLoaded(true);
                        return false;
                    }
                }).into(imageView);
    }

    @Override
    public View providerView() {
        return imageView;
    }

    @Override
    public View providerRealView() {
        return imageView;
    }

    @Override
    public boolean needReBuildSize() {
        return false;
    }

    @Override
    public boolean useTransitionApi() {
        return false;
    }

    @Override
    public boolean isLongImage(int width, int height) {
        return height > width * 3;
    }

    @Override
    public boolean dispatchTouchEvent(boolean left, boolean right, boolean top, boolean bottom) {
        return false;
    }

    @Override
    public void dragging(int width, int height, float ratio) {
    }

    @Override
    public void backToNormal() {
    }

    @Override
    public void beginBackToMin(boolean isMin) {
    }

    @Override
    public void loadAnimFinish() {
    }

    @Override
    public RectF getDisplayRect() {
        return new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
    }

    @Override
    public void onTapCallback(OnTapCallback onTapCallback) {
        imageView.setOnClickListener(v -> onTapCallback.onTap(v, lastX, lastY));
    }

    @Override
    public void onLongTapCallback(OnLongTapCallback onLongTapCallback) {
        imageView.setOnLongClickListener(v -> {
            onLongTapCallback.onLongTap(v, lastX, lastY);
            return true;
        });
    }

    @Override
    public void pageChange(boolean isHidden) {
    }
}
