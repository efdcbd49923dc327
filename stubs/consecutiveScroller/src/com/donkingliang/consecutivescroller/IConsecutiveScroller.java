// Stand-in for ConsecutiveScroller's IConsecutiveScroller: a child that scrolls inner views names
// them to the layout.
package com.donkingliang.consecutivescroller;

import android.view.View;
import java.util.List;

public interface IConsecutiveScroller {
    View getCurrentScrollerView();

    List<View> getScrolledViews();
}
