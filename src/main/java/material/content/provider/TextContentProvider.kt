/*
 * Binds TEXT content items, showing the trimmed text and reporting copy taps to the listener.
 */
package material.content.provider

import androidx.appcompat.widget.AppCompatButton
import material.content.listener.ContentListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.viewmodel.business.api.content.model.ContentEntity

class TextContentProvider(val interfaces: ContentListener) : BaseItemProvider<ContentEntity>() {

    /**
     * Uses the enum's ordinal as the view type, so reordering MaterialContentType changes which
     * items this provider handles.
     */
    override val itemViewType: Int get() {
        return MaterialContentType.TEXT.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_group_material_content_text
    }

    override fun convert(helper: BaseViewHolder, item: ContentEntity) {
        // Only the displayed text is trimmed, and the copy callback gets the untrimmed content. A
        // null content shows and copies an empty string.
        helper.setText(R.id.tv_content, item.content?.trim() ?: "")

        // The click listener is set again on each bind, so a recycled view copies the item
        // currently bound to it.
        helper.getView<AppCompatButton>(R.id.bt_copy).setOnClickListener {
            interfaces.onTextCopied(item.content ?: "")
        }
    }
}
