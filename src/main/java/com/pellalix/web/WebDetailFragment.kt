/*
 * Fragment routed at /dynamic/h5 that shows a web page from the url argument inside
 * binding.mFlContent. onCreateView inflates the binding first, so the later onActivityCreated can
 * wire the back button and call loadPage. loadPage either loads the url, or closes with a toast
 * when the url is empty or the page needs a login that is missing.
 */
package com.pellalix.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.session.store.SessionStore
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.web.databinding.FragmentWebDetailBinding
import kotlin.jvm.JvmField

@Route(name = "WebView", path = "/dynamic/h5")
class WebDetailFragment :BaseWebFragment() {

    private lateinit var binding: FragmentWebDetailBinding

    @JvmField
    @Autowired(name = "url")
    var url: String? = ""

    @JvmField
    @Autowired(name = "login")
    var loginRequired: Int = 0


    override fun setPageTitle(title: String?) {
        val nTitle = title?:""
        if (nTitle.startsWith("http")){
            binding.mToolbar.tvTitle.text =  ""
        }else{
            binding.mToolbar.tvTitle.text =  nTitle
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.mToolbar.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        loadPage()
    }

    override fun createParentView(): FrameLayout {
        return binding.mFlContent
    }

    /**
     * 加载 [url]，需要登录的页面先检查登录状态
     */
    private fun loadPage(){
        // A null or empty url cannot be loaded, so the fragment shows an error toast and closes.
        if (url.isNullOrEmpty()){
            ToastUtil.showMessage("链接地址有误")
            pop()
        }else{
            // Only loginRequired == 1 demands a logged-in session; any other value, like the
            // default 0, loads directly.
            if (1 == loginRequired){
                if (SessionStore.isLoggedIn()){
                    agentWeb?.urlLoader?.loadUrl(url)
                }else{
                    pop()
                    ToastUtil.showMessage("请先登录")
                }
            }else {
                agentWeb?.urlLoader?.loadUrl(url)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


}
