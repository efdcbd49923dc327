/*
 * Shows a product's material description as HTML in a header with a copy button, then one row per
 * material image. Tapping a row opens a full-screen preview. All data comes from the agent: its
 * model feeds the header, and its materialImgs list sets both the row count and the image in each
 * row. The preview listener downloads the image on screen in a coroutine and reports the result
 * with a toast.
 */
package com.pellalix.niItem.product_detail.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.clipboard.ClipboardUtils
import app.effect.ViewUtils
import app.effect.loadImage
import app.share.media.ImageSaver
import app.api.business.CommonApi2
import app.media.preview.core.MediaPreviewListener
import com.dianping.shield.node.cellnode.ShieldDisplayNode
import com.dianping.shield.node.cellnode.ViewAttachDetachInterface
import com.pellalix.niItem.product_detail.agent.ProductDetailContentAgent
import com.pellalix.niitem.databinding.CellProductDetailContentBinding
import com.pellalix.niitem.databinding.ItemProductImgMaterialBinding
import com.pellalix.popup.show_message.ToastUtil
import com.teldavio.nideextension.mojito.showMojito
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ProductDetailContentCell(
    context: Context,
    val agent: ProductDetailContentAgent,
) : LegacyViewCell(context), ViewAttachDetachInterface {

    /**
     * onCreateHeaderView dereferences agent.model with !!, so it relies on this returning true
     * only when the model is non-null.
     */
    override fun hasHeaderForSection(sectionPostion: Int): Boolean {
        return agent.model != null
    }

    override fun onCreateHeaderView(parentView: ViewGroup?, section: Int): View {
        val binding = CellProductDetailContentBinding.inflate(LayoutInflater.from(context),
            parentView,
            false)

        // Copies the rendered text of tvHtml, not the raw HTML description, and only when a
        // non-empty description exists. The toast shows only if the copy call reports success.
        binding.ivCopy.setOnClickListener {
            if (agent.model == null) return@setOnClickListener
            val des = agent.model!!.materialDescription
            if (des.isNullOrEmpty()) return@setOnClickListener
            val text = binding.tvHtml.text.toString()
            val success = ClipboardUtils.copyToClipboard(text, context)
            if (success) {
                ToastUtil.showMessage("复制成功")
            }
        }


        val product = agent.model!!
        val textStr = product.materialDescription ?: ""

        // The copy button and the HTML view are shown only for a non-empty description, and a null
        // description counts as empty.
        ViewUtils.setVisible(binding.ivCopy, textStr.isNotEmpty())

        if (textStr.isNotEmpty()) {
            ViewUtils.setVisible(binding.tvHtml, true)
            binding.tvHtml.setHtml(textStr)
        } else {
            ViewUtils.setVisible(binding.tvHtml, false)
        }

        // Width fills the parent and height wraps the rendered HTML.
        val lp =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.root.layoutParams = lp
        return binding.root
    }

    override fun getRowCount(section: Int): Int {
        // One row per image, so an empty list gives the header with no rows under it.
        return agent.materialImgs.size
    }

    override fun onCreateView(parentView: ViewGroup?, itemType: Int): View {
        val binding = ItemProductImgMaterialBinding.inflate(LayoutInflater.from(context),
            parentView,
            false)
        return binding.root
    }

    override fun updateView(view: View?, section: Int, index: Int, parentView: ViewGroup?) {
        view ?: return
        val binding = ItemProductImgMaterialBinding.bind(view)

        binding.root.let {
            // Each row loads its own image by index, with width 700 passed to loadImage.
            it.loadImage(agent.materialImgs[index], width = 700)
            val mojitoPageListener = object :MediaPreviewListener{
                // position is the page shown in the preview, not this row's index, so after
                // swiping, the image on screen is downloaded. Its list element is cast to String
                // here.
                override fun onDownload(context: Context, position: Int) {

                    val url = agent.materialImgs[position] as String
                    val file = ImageSaver.getSavePath(url)
                    // The download runs in GlobalScope, not tied to this cell. The media scan runs
                    // only when fetchFile returns true.
                    GlobalScope.launch {
                        val result =
                            CommonApi2.fetchFile(url, file)
                        if (result) {
                            ImageSaver.notifyMediaScan(context,
                                listOf(file))
                            ToastUtil.showMessage("下载成功")
                        } else {
                            ToastUtil.showMessage("下载失败")
                        }
                    }
                }

                override fun onPageChanged(position: Int, total: Int) {
                    Timber.d("-----"+position+" : "+total)
                }
            }
            // The preview opens at this row's index and passes the same list for both list
            // arguments.
            binding.root.setOnClickListener {
                binding.root.showMojito(agent.materialImgs, agent.materialImgs, index,mojitoPageListener,true)
            }
        }
    }

    /**
     * This hook and the next two turn off the divider below the header, the one below the footer
     * and the one above the header.
     */
    override fun hasBottomDividerForHeader(section: Int): Boolean {
        return false
    }

    override fun hasBottomDividerForFooter(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasTopDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    /**
     * The attach and detach callbacks are left empty.
     */
    override fun onViewAttachedToWindow(view: View?, position: Int, cell: ShieldDisplayNode?) {
    }

    override fun onViewDetachedFromWindow(view: View?, position: Int, cell: ShieldDisplayNode?) {
    }
}
