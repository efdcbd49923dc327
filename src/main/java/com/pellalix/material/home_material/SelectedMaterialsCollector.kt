/*
 * Gathers the selected entries of the fragment's adapter list and splits them into videos and
 * everything else, which counts as images. Images take priority: up to nine go to selectImageData,
 * otherwise the first video goes to selectVideoData. The entries handed over have their selection
 * toggled off, and then the adapter and the select-all text are refreshed. collect walks the lists
 * as flows, so it must run inside a coroutine.
 */
package com.pellalix.material.home_material

import common.content.material.type.ContentTypeResolver
import com.pellalix.material.databinding.FragmentGroupMaterialBinding
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter

/**
 * 选中素材收集器
 * 
 * 负责收集用户选中的素材信息，并进行验证和分类处理
 * 
 * @property fragment 父级Fragment
 * @property binding UI绑定对象
 * 
 * @constructor 创建素材收集器
 */
internal class SelectedMaterialsCollector(
    private val fragment: GroupMaterialFragment,
    private val binding: FragmentGroupMaterialBinding
) {

    /**
     * 素材收集上下文
     */
    private data class CollectContext(
        val images: MutableList<ContentEntity> = mutableListOf(),
        val imageItems: MutableList<ContentEntity> = mutableListOf(),
        val videoCoverUrls: MutableList<String> = mutableListOf(),
        val videoContents: MutableList<ContentEntity> = mutableListOf()
    )

    /**
     * 执行素材收集
     */
    suspend fun collect() {
        val context = CollectContext()
        
        // 遍历列表中已选中的条目，按图片或视频分别记录
        ContentTypeResolver.contentsOf(fragment.adapter.data).asFlow()
            .filter { it.selectStatus }
            .collect { item ->
                val content = item
                // Only a type that resolves to VIDEO counts as a video; a null or non-numeric type
                // reaches resolve as null, and the entry is treated as an image.
                if (ContentTypeResolver.resolve(content.type?.toIntOrNull()) == MaterialContentType.VIDEO) {
                    context.videoCoverUrls.add(content.content.orEmpty())
                    context.videoContents.add(content)
                } else {
                    context.images.add(content)
                    // images and imageItems receive the same entry, so they stay equal in size and
                    // order.
                    context.imageItems.add(item)
                }
            }

        processCollectedMaterials(context)
    }

    /**
     * 处理收集的素材
     */
    private suspend fun processCollectedMaterials(context: CollectContext) {
        // 图片优先，其次视频
        if (context.images.isNotEmpty() && context.imageItems.isNotEmpty()) {
            // When both kinds are selected, only the images are handled, and the selected videos
            // keep their selection.
            processImageMaterials(context)
        } else if (context.videoCoverUrls.isNotEmpty() && context.videoContents.isNotEmpty()) {
            processVideoMaterials(context)
        } else {
            // 未选择任何素材
            ToastUtil.instance.showMessage("请至少选择一个素材")
            // Returning here skips the adapter refresh, because no selection changed.
            return
        }

        fragment.adapter.notifyDataSetChanged()
        fragment.updateSelectAllText(binding.selectAllText)
    }

    /**
     * 处理图片素材
     */
    private suspend fun processImageMaterials(context: CollectContext) {
        // 最多取前9个
        val limitedData = context.images.take(9)
        // With 12 images selected, the first 9 are handed over and the other 3 stay selected in
        // the list.
        val limitedItems = context.imageItems.take(9)
        fragment.selectImageData(limitedData)
        
        // Every entry handed over was selected, so toggling it clears its selection.
        fragment.adapter.data.asFlow()
            .filter { limitedItems.contains(it) }
            .collect { it.selectStatus = !it.selectStatus }
    }

    /**
     * 处理视频素材
     */
    private suspend fun processVideoMaterials(context: CollectContext) {
        // Only the first selected video is used; any other selected videos keep their selection.
        val selectedVideoCover = context.videoCoverUrls.first()
        val selectedVideo = context.videoContents.first()
        
        fragment.selectVideoData(MaterialContentType.VIDEO, selectedVideoCover)
        
        fragment.adapter.data.asFlow()
            .filter { it == selectedVideo }
            .collect { it.selectStatus = !it.selectStatus }
    }
}
