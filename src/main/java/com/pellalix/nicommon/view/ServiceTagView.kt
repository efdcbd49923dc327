/*
 * Lists service tag strings in a horizontal RecyclerView inside a FrameLayout inflated in init.
 */
package com.pellalix.nicommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellalix.nicommon.R
import com.pellalix.nicommon.databinding.CommonServicetagViewBinding

class ServiceTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.common_servicetag_view, this, true)
    }

    /**
     * Each call installs a new horizontal LinearLayoutManager and a new CommonServiceTagAdapter,
     * replacing any previous ones, then passes tags to that adapter. The as? cast matches because
     * the adapter was assigned just before it.
     */
    fun setServiceTag(tags: MutableList<String>) {
        val viewBinding = CommonServicetagViewBinding.bind(this)
        viewBinding.tagRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = CommonServiceTagAdapter()
            (this.adapter as? CommonServiceTagAdapter)?.setList(tags)
        }
    }


}
