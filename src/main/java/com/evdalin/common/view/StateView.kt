package com.evdalin.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evdalin.common.R
import com.evdalin.common.databinding.ViewStateBinding

/**
 * A whole-page state (empty, no network, load failed) laid over a page's container; the error
 * states call their listener from the reload button.
 */
class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewStateBinding.inflate(LayoutInflater.from(context), this, true)

    // Named so that both StateView.createEmpty(...) and StateView.factory.createEmpty(...) reach it.
    companion object factory {

        fun createEmpty(context: Context): StateView =
            StateView(context).show(R.drawable.icon_state_empty, "暂无数据", "", null)

        fun createNetworkError(context: Context, retry: View.OnClickListener): StateView =
            StateView(context).show(R.drawable.icon_state_error, "网络不给力", "请检查网络后重新加载", retry)

        fun createLoadFailed(context: Context, retry: View.OnClickListener): StateView =
            StateView(context).show(R.drawable.icon_state_error, "加载失败，请重新加载~", "", retry)
    }

    private fun show(icon: Int, info: String, desc: String, retry: View.OnClickListener?): StateView {
        binding.ivState.setImageResource(icon)
        binding.tvInfo.text = info
        binding.tvDesc.text = desc
        binding.tvDesc.visibility = if (desc.isEmpty()) View.GONE else View.VISIBLE
        binding.btnLoad.visibility = if (retry == null) View.GONE else View.VISIBLE
        binding.btnLoad.setOnClickListener(retry)
        return this
    }

    fun attachTo(container: ViewGroup) {
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun detach() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
