/**
 * Stand-in for Shield's PageContainerInterface: a page frame that makes the fragment's view and
 * holds the view the agents' cells are laid out in.
 */
package com.dianping.agentsdk.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PageContainerInterface<T extends ViewGroup> {
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    T getAgentContainerView();
}
