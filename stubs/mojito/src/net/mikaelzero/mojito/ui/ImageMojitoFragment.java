// Stand-in for Mojito's ImageMojitoFragment: one gallery page. It shows the page's content from
// its content loader, the loading progress and the cover; a tap closes the gallery, a long press
// goes to the gallery's listener.
package net.mikaelzero.mojito.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import net.mikaelzero.mojito.MojitoBuilder;
import net.mikaelzero.mojito.bean.FragmentConfig;
import net.mikaelzero.mojito.interfaces.IMojitoFragment;
import net.mikaelzero.mojito.interfaces.IProgress;
import net.mikaelzero.mojito.loader.ContentLoader;
import net.mikaelzero.mojito.loader.FragmentCoverLoader;
import net.mikaelzero.mojito.loader.ImageContentLoaderImpl;

public class ImageMojitoFragment extends Fragment implements IMojitoFragment {
    public static final String KEY_FRAGMENT_PARAMS = "KEY_FRAGMENT_PARAMS";
    private ContentLoader contentLoader;

    public static ImageMojitoFragment newInstance(FragmentConfig config) {
        ImageMojitoFragment fragment = new ImageMojitoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_FRAGMENT_PARAMS, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment providerContext() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        MojitoBuilder builder = MojitoDialogFragment.current;
        FragmentConfig config = requireArguments().getParcelable(KEY_FRAGMENT_PARAMS);
        if (builder == null || config == null) return root;
        int position = config.getPosition();
        boolean isFirst = position == builder.position;
        contentLoader = builder.multiContentLoader != null
                ? builder.multiContentLoader.providerLoader(position) : new ImageContentLoaderImpl();
        IProgress progress = builder.progressLoader != null ? builder.progressLoader.providerInstance() : null;
        FragmentCoverLoader cover = builder.fragmentCoverLoader != null ? builder.fragmentCoverLoader.providerInstance() : null;
        contentLoader.init(requireContext(), config.getOriginUrl(), config.getTargetUrl(), success -> {
            if (progress != null) {
                if (success) progress.onProgress(position, 100);
                else progress.onFailed(position);
            }
            if (cover != null) cover.endLoad(isFirst, false);
        });
        root.addView(contentLoader.providerView(), new FrameLayout.LayoutParams(-1, -1));
        contentLoader.onTapCallback((view, x, y) -> {
            if (builder.onMojitoListener != null) builder.onMojitoListener.onClick(view, x, y, position);
            if (getParentFragment() instanceof MojitoDialogFragment) ((MojitoDialogFragment) getParentFragment()).dismiss();
        });
        contentLoader.onLongTapCallback((view, x, y) -> {
            if (builder.onMojitoListener != null) builder.onMojitoListener.onLongClick(requireActivity(), view, x, y, position);
        });
        if (progress != null) {
            progress.attach(position, root);
            progress.onStart(position);
        }
        if (cover != null) {
            View coverView = cover.attach(this, false);
            if (coverView != null) root.addView(coverView, new FrameLayout.LayoutParams(-1, -1));
            cover.startLoad(isFirst, true);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentLoader != null) contentLoader.pageChange(false);
    }

    @Override
    public void onPause() {
        if (contentLoader != null) contentLoader.pageChange(true);
        super.onPause();
    }
}
