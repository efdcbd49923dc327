/*
 * Adds two hooks to CommonFragment for subclasses: a layout id to inflate, and initData, which is
 * called from onLazyInitView.
 */
package com.evdalin.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * CommonFragment with a layout id and a data step, like BaseActivity: the view is inflated from
 * getLayoutId() (0: the subclass makes it in onCreateView), and initData runs once the page is
 * first shown, after its views are set up.
 */
abstract class BaseFragment : CommonFragment() {

    abstract fun getLayoutId(): Int

    open fun initData(bundle: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // false inflates without attaching, since the fragment's view is added to the container
        // separately. getLayoutId is called twice, so it must return the same id both times.
        return if (getLayoutId() != 0) inflater.inflate(getLayoutId(), container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // super runs first, so initData sees whatever CommonFragment sets up in its own lazy step.
        initData(savedInstanceState)
    }
}
