/*
 * Binds poster items in a multi-type material list: each bind shows the selection icon, loads the
 * poster image, and wires two click handlers. The provider registers under the POSTER constant's
 * ordinal, so its rows are the ones typed with that value. Clicks go to the ContentListener passed
 * into the constructor; this class keeps no state of its own. An image tap passes the row's
 * current layout position and the shared contents list.
 */
package com.pellalix.material.home_material.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import image.loader.niImage
import material.content.listener.ContentListener
import material.content.provider.BaseContentProvider

class PosterMaterialProvider(private val interfaces: ContentListener): BaseContentProvider() {
    /**
     * Built from the enum ordinal, so reordering MaterialContentType changes which rows this
     * provider claims.
     */
    override val itemViewType: Int get() {
        return MaterialContentType.POSTER.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_group_material_content_poster
    }

    override fun convert(helper: BaseViewHolder, item: ContentEntity) {
        val ivSelect = helper.getView<AppCompatImageView>(R.id.iv_select)
        // Set on every bind so a recycled row never keeps the previous item's selection state.
        setSelectIcon(ivSelect, item.selectStatus)

        val ivContent = helper.getView<AppCompatImageView>(R.id.iv_content)
        niImage {
            setTarget(ivContent)
            setUrl(item.posterImage)
            setCenterCrop(true)
            // The same drawable serves as placeholder while loading and as fallback when the URL
            // fails or is null.
            setError(R.drawable.pic_dphbkj)
            setPlaceholder(R.drawable.pic_dphbkj)
            setFadeDuration(700)
        }
        // Listeners are replaced on each bind, so a recycled view always reports the item it
        // currently shows.
        ivContent.setOnClickListener { onImageClick(helper, item, it) }

        val shareButton = helper.getView<AppCompatButton>(R.id.bt_share)
        shareButton.setOnClickListener { onShareClick(item, it) }
    }

    private fun onImageClick(helper: BaseViewHolder, item: ContentEntity, view: View) {
        // If the provider is not attached to an adapter with a RecyclerView, the tap does nothing;
        // a null posterImage is sent as "".
        getAdapter()?.recyclerView?.also { recyclerView ->
            interfaces.onListScrolled(recyclerView, R.id.iv_content, helper.layoutPosition, item.posterImage ?: "", contents)
        }
    }

    private fun onShareClick(item: ContentEntity, view: View) {
        // Unlike the image tap, posterImage is forwarded as-is, so it may be null here.
        interfaces.onTypeCleared(MaterialContentType.POSTER, item.posterImage)
    }
}
