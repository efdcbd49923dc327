/*
 * A row or column of plain dot views that marks the current page, each dot painted with a selected
 * or unselected drawable and scaled by animators. Construction reads the XML attributes into an
 * IndicatorConfig through obtainConfig. configure then turns that config into sizes, margins,
 * drawables and four animators kept in fields. resetIndicators creates or removes dots to match a
 * count and snaps each one to its final look. selectPosition then animates the change from the
 * index held in currentPosition to a new one.
 */
package app.ui.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evdalin.common.R;

public class CircleIndicator2 extends LinearLayout {

    /**
     * animatorOut plays on the dot losing selection and animatorIn on the dot gaining it. Each is
     * a separate instance loaded from resources, so both can run at the same time on different
     * dots.
     */
    public Animator animatorOut;
    public Animator animatorIn;

    public int selectedDrawableRes;
    public int unselectedDrawableRes;
    /**
     * These stay -1 until configure replaces them with pixel values, falling back to 5dp.
     */
    public int margin = -1;
    public int itemWidth = -1;
    public int itemHeight = -1;

    /**
     * -1 means no dot is selected yet, so the first selectPosition call skips resetting an old
     * dot.
     */
    public int currentPosition = -1;
    /**
     * Zero-duration copies of the in and out animators, used by resetIndicators to snap dots to
     * their end state with no visible motion.
     */
    public Animator selectedAnimatorInstant;
    public Animator unselectedAnimatorInstant;

    /**
     * Called for every dot on each resetIndicators pass, not only for newly added dots, with the
     * dot and its index.
     */
    @Nullable
    public IndicatorCreatedListener indicatorCreatedListener;

    public interface IndicatorCreatedListener {
        void onIndicatorCreated(View view, int position);
    }

    public CircleIndicator2(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final IndicatorConfig obtainConfig(Context context, AttributeSet attrs) {
        IndicatorConfig config = new IndicatorConfig();
        // Without attributes the config keeps its field defaults; for example unselectedDrawable
        // stays 0, and configure later swaps in the selected drawable.
        if (attrs == null) {
            return config;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
        config.width = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
        config.height = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
        config.margin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);

        config.animatorIn = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator,
                R.animator.scale_with_alpha);
        config.animatorOut = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);

        config.selectedDrawable = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable,
                R.drawable.white_radius);
        // The unselected drawable defaults to whatever selected drawable was resolved just above,
        // so setting only ci_drawable gives both states the same image.
        config.unselectedDrawable = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected,
                config.selectedDrawable);

        // Both read -1 when the attribute is absent. configure maps any value other than VERTICAL
        // to HORIZONTAL and any negative gravity to CENTER.
        config.orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_current_orientation, -1);
        config.gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_current_gravity, -1);

        typedArray.recycle();
        return config;
    }

    public final void init(Context context, AttributeSet attrs) {
        IndicatorConfig config = obtainConfig(context, attrs);
        configure(config);
        // In the layout editor preview, three dots are drawn with the middle one (index 1)
        // selected.
        if (isInEditMode()) {
            resetIndicators(3, 1);
        }
    }

    public void configure(IndicatorConfig config) {

        int width, height, margin;

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

        //默认5dp
        int defaultDiameter = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics) + 0.5f);
        //未设置宽高时默认5dp
        width = config.width;
        // Any negative width, including the -1 default, becomes defaultDiameter, which rounds 5dp
        // to a pixel count: at density 2.75, 13.75 + 0.5 truncates to 14 px.
        width = width < 0 ? defaultDiameter : width;
        itemWidth = width;

        height = config.height;
        height = height < 0 ? defaultDiameter : height;
        itemHeight = height;

        //默认5dp的间距
        margin = config.margin;
        margin = margin < 0 ? defaultDiameter : margin;
        this.margin = margin;
        animatorIn = createScaleAnimator(config);
        // createScaleAnimator inflates a fresh animator on every call, so setting this copy's
        // duration to 0 leaves the duration of animatorIn untouched.
        selectedAnimatorInstant = createScaleAnimator(config);
        selectedAnimatorInstant.setDuration(0);
        animatorOut = createReverseAnimator(config);

        unselectedAnimatorInstant = createReverseAnimator(config);
        unselectedAnimatorInstant.setDuration(0);

        //默认的选中和非选中的图片
        selectedDrawableRes = config.selectedDrawable == 0 ? R.drawable.white_radius : config.selectedDrawable;
        // A zero unselected resource falls back to config.selectedDrawable, so with a config built
        // in code both states use the same drawable.
        unselectedDrawableRes = config.unselectedDrawable == 0 ? config.selectedDrawable : config.unselectedDrawable;

        setOrientation(config.orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(config.gravity >= 0 ? config.gravity : Gravity.CENTER);
    }

    public void setIndicatorCreatedListener(@Nullable IndicatorCreatedListener indicatorCreatedListener) {
        this.indicatorCreatedListener = indicatorCreatedListener;
    }

    public Animator createScaleAnimator(IndicatorConfig config) {
        // Loads a new Animator from the config's animatorIn resource on each call; the caller sets
        // its target and duration.
        Animator animatorIn = AnimatorInflater.loadAnimator(this.getContext(), config.animatorIn);
        return animatorIn;
    }

    /**
     * 选中某一位置
     */
    public void selectPosition(int position) {

        // Selecting the index that is already selected does nothing, so repeated page callbacks do
        // not restart the animation.
        if (this.currentPosition == position) {
            return;
        }
        // end() pushes a running animator to its final values on its old target before it is
        // retargeted, so a fast page change does not leave a dot half scaled.
        if (animatorOut.isRunning()) {
            animatorOut.end();
            animatorOut.cancel();
        }
        if (animatorIn.isRunning()) {
            animatorIn.end();
            animatorIn.cancel();
        }
        //重置非选中
        if (currentPosition >= 0) {
            // The old dot is looked up by index. If the dot count shrank since it was selected,
            // getChildAt returns null and only the new dot changes.
            View currentIndicator = getChildAt(currentPosition);
            if (null != currentIndicator) {
                currentIndicator.setBackgroundResource(unselectedDrawableRes);
                animatorOut.setTarget(currentIndicator);
                animatorOut.start();
            }
        }

        // An index outside the children gives null here, so no dot is highlighted, yet
        // currentPosition still records that index.
        View newCurrentIndicator = getChildAt(position);
        if (newCurrentIndicator != null) {
            newCurrentIndicator.setBackgroundResource(selectedDrawableRes);
            animatorIn.setTarget(newCurrentIndicator);
            animatorIn.start();
        }
        currentPosition = position;
    }

    public Animator createReverseAnimator(IndicatorConfig config) {
        Animator animatorOut;
        // With no reverse resource, the in-animator is reloaded and played backwards through
        // ReverseInterpolator, so the same resource both grows and shrinks the dot.
        if (config.animatorOut == 0) {
            //没有自定义反向的animator,使用正常的animatorIn添加反向Interpolator
            animatorOut = AnimatorInflater.loadAnimator(this.getContext(), config.animatorIn);
            animatorOut.setInterpolator(new ReverseInterpolator());
        } else {
            animatorOut = AnimatorInflater.loadAnimator(this.getContext(), config.animatorOut);
        }
        return animatorOut;
    }

    /**
     * 重置小圆点
     */
    public void resetIndicators(int childCount, int childPosition) {
        // Stops any snap still in flight before the shared instant animators are retargeted.
        if (selectedAnimatorInstant.isRunning()) {
            selectedAnimatorInstant.end();
            selectedAnimatorInstant.cancel();
        }
        if (unselectedAnimatorInstant.isRunning()) {
            unselectedAnimatorInstant.end();
            unselectedAnimatorInstant.cancel();
        }
        int needsChildCount = childCount;
        int currentChildCount = getChildCount();

        // For example, with 5 dots present and 3 wanted, the last two are removed starting at
        // index 3; with 2 present and 4 wanted, two new dots are appended.
        if (needsChildCount < currentChildCount) {
            removeViews(needsChildCount, (currentChildCount - needsChildCount));
        } else if (needsChildCount > currentChildCount) {
            int orientation = getOrientation();
            int addCount = needsChildCount - currentChildCount;
            for (int i = 0; i < addCount; i++) {
                addIndicator(orientation);
            }
        }

        for (int i = 0; i < needsChildCount; i++) {
            View indicator = getChildAt(i);
            // start() followed at once by end() on a zero-duration animator applies its final
            // values to this dot immediately. The same instance is then retargeted to the next
            // dot.
            if (childPosition == i) {
                indicator.setBackgroundResource(selectedDrawableRes);
                selectedAnimatorInstant.setTarget(indicator);
                selectedAnimatorInstant.start();
                selectedAnimatorInstant.end();
            } else {
                indicator.setBackgroundResource(unselectedDrawableRes);
                unselectedAnimatorInstant.setTarget(indicator);
                unselectedAnimatorInstant.start();
                unselectedAnimatorInstant.end();
            }
            if (indicatorCreatedListener != null) {
                indicatorCreatedListener.onIndicatorCreated(indicator, i);
            }
        }
        // Stored even when childPosition lies outside 0 to childCount - 1, in which case every dot
        // shows the unselected drawable.
        currentPosition = childPosition;
    }

    public void addIndicator(int orientation) {
        View Indicator = new View(getContext());

        LinearLayout.LayoutParams params = generateDefaultLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        // Margins go on both sides along the layout axis, so neighbours sit 2 × margin apart: 15
        // px margins give 30 px gaps.
        if (orientation == HORIZONTAL) {
            params.leftMargin = margin;
            params.rightMargin = margin;
        } else {
            params.topMargin = margin;
            params.bottomMargin = margin;
        }
        addView(Indicator, params);
    }

    public class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // Maps progress 0 to 1, 0.5 to 0.5 and 1 to 0, which plays the animator from its end
            // values back to its start values.
            return Math.abs(1.0f - value);
        }
    }

}
