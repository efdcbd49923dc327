// Stand-in for MagicIndicator's IPagerIndicator: the marker under the tabs; it is given the tabs'
// bounds and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Tab bounds come as Rect in this stub; the library passes its own PositionData objects.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each tab, in the navigator's content. */
    void onPositionDataProvide(List<Rect> positions);
}
