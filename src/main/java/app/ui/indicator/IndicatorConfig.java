/*
 * Plain settings for CircleIndicator2. -1 sizes mean the 5dp default, animatorOut 0 means play
 * animatorIn in reverse, and unselectedDrawable 0 means reuse selectedDrawable.
 */
package app.ui.indicator;

import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import com.evdalin.common.R;

public class IndicatorConfig {

    public int width = -1;

    public int height = -1;

    public int margin = -1;

    @AnimatorRes
    public int animatorIn = R.animator.scale_with_alpha;

    @AnimatorRes
    public int animatorOut = 0;

    @DrawableRes
    public int selectedDrawable = R.drawable.white_radius;

    @DrawableRes
    public int unselectedDrawable;

    public int orientation = 0;

    public int gravity = Gravity.CENTER;
}
