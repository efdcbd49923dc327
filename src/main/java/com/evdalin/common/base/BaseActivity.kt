/*
 * An abstract activity base that wires a shared toolbar layout and a status bar view into each
 * screen. onCreate runs router injection, then initData, then sets the layout, looks up the status
 * bar view and calls initView. The toolbar helpers find views by fixed ids and quietly do nothing
 * when the layout lacks them. Each helper returns the activity so calls can be chained.
 */
package com.evdalin.common.base

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.evdalin.common.R

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseActivity : CommonActivity() {

    /**
     * Set in onCreate once the layout is in place, and null when the layout has no status_bar
     * view. getStatusBar hands it to CommonActivity's status bar styling.
     */
    private var statusBar: View? = null

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    open fun initToolbar(title: String?) {
        setToolbarColor(R.color.colorFFFFFF)
        initBackButton()
        setTitleText(title)
    }

    /**
     * Shows the black back icon and sends taps to onBackPressed.
     */
    open fun initBackButton(): BaseActivity {
        findViewById<AppCompatImageView>(R.id.iv_back)?.apply {
            setImageResource(R.drawable.icon_back_black)
        }
        findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener {
            onBackButtonClick(it)
        }
        return this
    }

    /**
     * A null title is shown as an empty string. Each call also resets the title colour, so call
     * setTitleTextColor after this.
     */
    open fun setTitleText(titleText: String?): BaseActivity {
        findViewById<AppCompatTextView>(R.id.tv_title)?.text = titleText ?: ""
        setTitleTextColor(R.color.color333333)
        return this
    }

    open fun setToolbarColor(@ColorRes bgColor: Int): BaseActivity {
        findViewById<LinearLayout>(R.id.ll_toolbar)?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                bgColor
            )
        )
        return this
    }

    open fun setTitleTextColor(@ColorRes styleColor: Int): BaseActivity {
        findViewById<AppCompatTextView>(R.id.tv_title)?.setTextColor(
            ContextCompat.getColor(
                this,
                styleColor
            )
        )
        return this
    }

    override fun getStatusBar(): View? {
        return statusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first, so fields filled by ARouter are already set when initData reads
        // them.
        ARouter.getInstance().inject(this)
        initData(savedInstanceState)
        // initData runs before this line, so findViewById there finds no views.
        setContentView(getLayoutId())
        statusBar = findViewById(R.id.status_bar)
        // initView runs last, once the views and statusBar exist.
        initView()
    }

    /**
     * 布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    open fun initView() {

    }

    /**
     * 初始化数据，加载传递数据
     */
    open fun initData(savedInstanceState: Bundle?) {}

}
