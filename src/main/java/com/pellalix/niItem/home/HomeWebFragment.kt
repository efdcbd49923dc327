/*
 * Shows a web page inside the home screen, taking its URL from the fragment arguments.
 * onCreateView inflates the binding, and createParentView hands the base web fragment the
 * binding's web container. onActivityCreated then turns off pull-to-refresh and load-more. After
 * that it loads the URL through agentWeb, or shows an error toast when the URL is missing.
 */
package com.pellalix.niItem.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pellalix.niitem.databinding.FragmentHomeWebviewBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.web.BaseWebFragment

class HomeWebFragment : BaseWebFragment() {

    companion object Factory {
        fun newInstance(url: String): HomeWebFragment {
            val fragment = HomeWebFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; createParentView and onActivityCreated read it, so neither may run
     * before onCreateView.
     */
    lateinit var binding: FragmentHomeWebviewBinding
    private var url = ""

    override fun createParentView(): ViewGroup {
        return binding.containerWeb
    }

    override fun setPageTitle(pageTitle: String?) {

    }

    override fun isWebLifecycleEnabled() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableLoadMore(false)
        url = arguments?.getString("url") ?: ""
        // A missing or empty "url" argument stops here, and no page is loaded.
        if (url.isEmpty()) {
            ToastUtil.instance.showMessage("链接地址有误")
            return
        }
        agentWeb?.urlLoader?.loadUrl(url)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

}
