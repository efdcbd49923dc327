// Stand-in for Mojito's gallery screen: a full-screen dialog paging through the builder's urls,
// starting at its position, with its indicator and activity cover told of each page.
package net.mikaelzero.mojito.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import net.mikaelzero.mojito.MojitoBuilder;
import net.mikaelzero.mojito.bean.FragmentConfig;
import net.mikaelzero.mojito.interfaces.IMojitoFragment;

public class MojitoDialogFragment extends DialogFragment {
    /** The gallery being shown. */
    static MojitoBuilder current;

    public static void show(FragmentActivity activity, MojitoBuilder builder) {
        current = builder;
        new MojitoDialogFragment().show(activity.getSupportFragmentManager(), "mojito");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (current == null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        MojitoBuilder builder = current;
        if (builder == null) return root;
        int total = builder.targetUrls.size();
        ViewPager2 pager = new ViewPager2(requireContext());
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return ImageMojitoFragment.newInstance(new FragmentConfig(
                        builder.originUrls.get(position), builder.targetUrls.get(position), position));
            }

            @Override
            public int getItemCount() {
                return total;
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicator != null) builder.indicator.attach(root);
        if (builder.activityCoverLoader != null) builder.activityCoverLoader.attach(requireActivity());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (builder.indicator != null) builder.indicator.onShow(position, total);
                Fragment page = getChildFragmentManager().findFragmentByTag("f" + position);
                if (builder.activityCoverLoader != null && page instanceof IMojitoFragment) {
                    builder.activityCoverLoader.pageChange((IMojitoFragment) page, total, position);
                }
            }
        });
        pager.setCurrentItem(builder.position, false);
        return root;
    }
}
