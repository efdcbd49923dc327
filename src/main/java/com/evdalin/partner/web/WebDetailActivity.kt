/*
 * Shows one web page whose address arrives in the "url" intent extra. BaseWebActivity supplies the
 * WebView and calls setPageTitle whenever a page title arrives.
 */
package com.evdalin.partner.web

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.pellalix.popup.show_message.ToastUtil
import com.evdalin.partner.R
import com.ixbenix.web.BaseWebActivity

/**
 * 功能：WEB容器
 */
class WebDetailActivity : BaseWebActivity() {

    private var url: String = ""

    override fun setPageTitle(pageTitle: String?) {
        val pageTitle = pageTitle ?: ""

        // A title starting with "http" (for example, a page address reported in place of a real
        // title) leaves the toolbar title empty.
        if (pageTitle.startsWith("http")) {
            initToolbar("")
        } else {
            initToolbar(pageTitle)
        }

    }

    override fun initView() {
        super.initView()
        url = intent?.getStringExtra("url") ?: ""
        // A missing or empty extra shows an error toast and leaves the page instead of loading
        // anything.
        if (url.isEmpty()) {
            ToastUtil.instance.showMessage("链接地址有误")
            onBackPressed()
        } else {
            getAgentWeb()?.urlLoader?.loadUrl(url)
        }

    }

    override fun getContentContainer(): FrameLayout {
        return findViewById(R.id.mFlContent)
    }

    override fun getLayoutId() = R.layout.activity_web_detail

    companion object {

        /**
         * The "url" key must match the key that initView reads.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebDetailActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }


    }
}
