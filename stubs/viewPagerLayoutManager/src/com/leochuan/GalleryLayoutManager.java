// Stand-in for ViewPagerLayoutManager's GalleryLayoutManager: only the members this app calls.
// Pages turn away and fade as they move off the centre.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class GalleryLayoutManager extends ViewPagerLayoutManager {

    public GalleryLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }

    @Override
    protected void setItemViewProperty(View itemView, float offset) {
        float clamped = Math.max(-1f, Math.min(1f, offset));
        itemView.setRotationY(-30f * clamped);
        itemView.setAlpha(1f - 0.5f * Math.abs(clamped));
    }
}
