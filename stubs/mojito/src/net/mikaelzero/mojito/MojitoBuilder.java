// Stand-in for Mojito's MojitoBuilder: only the members this app calls. Collects the urls and
// loaders of a gallery; start() shows it full screen over the activity at the given position.
package net.mikaelzero.mojito;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.mikaelzero.mojito.interfaces.ActivityCoverLoader;
import net.mikaelzero.mojito.interfaces.IIndicator;
import net.mikaelzero.mojito.interfaces.IProgress;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;
import net.mikaelzero.mojito.loader.FragmentCoverLoader;
import net.mikaelzero.mojito.loader.InstanceLoader;
import net.mikaelzero.mojito.loader.MultiContentLoader;
import net.mikaelzero.mojito.ui.MojitoDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MojitoBuilder {
    private final Context context;
    public final List<String> originUrls = new ArrayList<>();
    public final List<String> targetUrls = new ArrayList<>();
    public int position;
    public View sourceView;
    public boolean autoLoadTarget = true;
    public InstanceLoader<IProgress> progressLoader;
    public InstanceLoader<FragmentCoverLoader> fragmentCoverLoader;
    public MultiContentLoader multiContentLoader;
    public OnMojitoListener onMojitoListener;
    public ActivityCoverLoader activityCoverLoader;
    public IIndicator indicator;

    MojitoBuilder(Context context) {
        this.context = context;
    }

    public MojitoBuilder urls(List<String> originUrls, List<String> targetUrls) {
        this.originUrls.clear();
        this.originUrls.addAll(originUrls);
        this.targetUrls.clear();
        this.targetUrls.addAll(targetUrls != null ? targetUrls : originUrls);
        return this;
    }

    public MojitoBuilder position(int position) {
        this.position = position;
        return this;
    }

    /** The view the gallery opens from. */
    public MojitoBuilder views(View view) {
        // Stored only, so the gallery opens without Mojito's zoom from this view.
        this.sourceView = view;
        return this;
    }

    /**
     * This stub never reads the flag and always loads the target url at once, whereas in Mojito
     * false holds the target back until the user asks for it.
     */
    public MojitoBuilder autoLoadTarget(boolean autoLoadTarget) {
        this.autoLoadTarget = autoLoadTarget;
        return this;
    }

    public MojitoBuilder setProgressLoader(InstanceLoader<IProgress> loader) {
        this.progressLoader = loader;
        return this;
    }

    public MojitoBuilder setFragmentCoverLoader(InstanceLoader<FragmentCoverLoader> loader) {
        this.fragmentCoverLoader = loader;
        return this;
    }

    public MojitoBuilder setMultiContentLoader(MultiContentLoader loader) {
        this.multiContentLoader = loader;
        return this;
    }

    public MojitoBuilder setOnMojitoListener(OnMojitoListener listener) {
        this.onMojitoListener = listener;
        return this;
    }

    public MojitoBuilder setActivityCoverLoader(ActivityCoverLoader loader) {
        this.activityCoverLoader = loader;
        return this;
    }

    public MojitoBuilder setIndicator(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public void start() {
        MojitoDialogFragment.show((FragmentActivity) context, this);
    }
}
