/**
 * Stand-in for Shield's ViewUtils: only the dp-to-px conversion its divider processors use.
 */
package com.dianping.agentsdk.framework;

import android.content.Context;

public class ViewUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
