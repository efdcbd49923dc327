// Stand-in for ViewPagerLayoutManager's ScaleLayoutManager: only the members this app calls.
// Pages shrink as they move away from the centre.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class ScaleLayoutManager extends ViewPagerLayoutManager {

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }

    @Override
    protected void setItemViewProperty(View itemView, float offset) {
        float scale = 1f - 0.2f * Math.min(1f, Math.abs(offset));
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
