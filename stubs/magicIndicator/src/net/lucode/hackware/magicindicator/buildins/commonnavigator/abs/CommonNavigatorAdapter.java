// Stand-in for MagicIndicator's CommonNavigatorAdapter: gives a CommonNavigator its tab count,
// tab views and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this stub has no notifyDataSetChanged or data set observer.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
