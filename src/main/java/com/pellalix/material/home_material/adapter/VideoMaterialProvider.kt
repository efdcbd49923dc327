/*
 * Binds video items in the same multi-type material list as the poster provider, keyed by the
 * VIDEO constant's ordinal. Each bind sets the selection icon, loads the video's cover image, and
 * wires image and share clicks to the injected ContentListener. Unlike the poster provider, the
 * image shown comes from videoImage, but both click paths pass item.content instead of the image
 * URL.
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

class VideoMaterialProvider(private val interfaces: ContentListener): BaseContentProvider() {
    override val itemViewType: Int get() {
        // The ordinal must match the view type assigned to video rows, so the enum order is
        // significant.
        return MaterialContentType.VIDEO.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_group_material_content_video
    }

    override fun convert(helper: BaseViewHolder, item: ContentEntity) {
        val ivSelect = helper.getView<AppCompatImageView>(R.id.iv_select)
        setSelectIcon(ivSelect, item.selectStatus)

        val ivContent = helper.getView<AppCompatImageView>(R.id.iv_content)
        niImage {
            setTarget(ivContent)
            // A null videoImage becomes "". No placeholder or error drawable is set, unlike the
            // poster row.
            setUrl(item.videoImage ?: "")
            setCenterCrop(true)
            setFadeDuration(700)
        }
        // Rebound on every convert so the handler captures the current item and holder.
        ivContent.setOnClickListener { onImageClick(helper, item, it) }

        val shareButton = helper.getView<AppCompatButton>(R.id.bt_share)
        shareButton.setOnClickListener { onShareClick(item, it) }
    }

    private fun onImageClick(helper: BaseViewHolder, item: ContentEntity, view: View) {
        // The click is dropped when no adapter or RecyclerView is attached; a null content is sent
        // as "".
        getAdapter()?.recyclerView?.also { recyclerView ->
            interfaces.onListScrolled(recyclerView, R.id.iv_content, helper.layoutPosition, item.content ?: "", contents)
        }
    }

    private fun onShareClick(item: ContentEntity, view: View) {
        // Sends content, not the cover image URL, with null mapped to "".
        interfaces.onTypeCleared(MaterialContentType.VIDEO, item.content ?: "")
    }
}
