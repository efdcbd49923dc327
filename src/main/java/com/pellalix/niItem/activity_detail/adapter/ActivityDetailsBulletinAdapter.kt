/*
 * Binds bulletin cards, choosing each card's layout from how many paragraphs it holds and how many
 * bodies a lone paragraph has. A single paragraph with one body shows its tag and body inline, and
 * a paragraph with no bodies shows a single-line tag next to its ending text. Several bodies, or
 * several paragraphs, are handed to a nested BulletinPromotionAdapter list instead. Card taps go
 * to the ParagraphCallback's showParagraph. Because holders are recycled, each branch resets the
 * visibility, layout and click listener of the views it changes.
 */
package com.pellalix.niItem.activity_detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemActivityDetailsBulletinBinding
import com.pellalix.viewmodel.business.api.product.model.BulletinModel
import com.pellalix.viewmodel.business.api.product.model.ParagraphModel
import com.pellalix.viewmodel.business.log.LogUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.effect.ViewUtils
import image.loader.DialogUtil
import app.listener.paragraph.ParagraphCallback
import app.util.colors.ColorResources
import app.util.colors.DimenUtils

/**
 * @Description 活动 公告 适配器
 */
class ActivityDetailsBulletinAdapter(val listener: ParagraphCallback) :
    BaseQuickAdapter<BulletinModel, BaseViewHolder>(
        R.layout.item_activity_details_bulletin
    ) {

    /**
     * Binds one bulletin card. A single paragraph gets the inline title/ending/tag layout; two or
     * more paragraphs are all handed to a nested list instead. A null or empty paragraph list
     * hides the paragraph views.
     */
    override fun convert(holder: BaseViewHolder, item: BulletinModel) {
        // The binding wraps the recycled item view, so views keep whatever state an earlier item
        // left until a branch below overwrites it.
        val binding = ItemActivityDetailsBulletinBinding.bind(holder.itemView)

        binding.tvTitle.text = item.title
        val bulletinList = item.paragraphs
        if (!bulletinList.isNullOrEmpty()) {
            // Exactly one paragraph, so its ending, arrow, tag and bodies are laid out inline on
            // the card.
            if (bulletinList.size == 1) {
                val bulletin = bulletinList[0]
                if (!bulletin.ending.isNullOrEmpty()) {
                    binding.tvEnding.visibility = View.VISIBLE
                    binding.tvEnding.text = bulletin.ending

                    val endingColor = bulletin.endingColor
                    if (!endingColor.isNullOrEmpty()) {
                        // Only a non-empty colour string changes the text colour, and the grey
                        // color999999 resource is passed as the default.
                        binding.tvEnding.setTextColor(
                            ColorResources.parseColorOrDefault(endingColor, ColorResources.getColor2(R.color.color999999))
                        )
                    }
                } else {
                    binding.tvEnding.visibility = View.GONE
                }

                // A non-empty type shows the arrow, but an image is loaded into it only when
                // arrowUrl is non-empty too, and the non-null assertion relies on that check.
                if (!bulletin.type.isNullOrEmpty()) {
                    binding.ivArrow.visibility = View.VISIBLE
                    if (!bulletin.arrowUrl.isNullOrEmpty()) {
                        DialogUtil.loadImage {
                            into(binding.ivArrow)
                            load(bulletin.arrowUrl!!)
                        }
                    }
                } else {
                    binding.ivArrow.visibility = View.GONE
                }

                val bodyList = bulletin.bodies
                LogUtil.instance.logMessage("convert: [${bulletin.tagsCharSequence}, ${bodyList}]")
                if (!bodyList.isNullOrEmpty()) {
                    // One body shows tag and body inline and makes the whole card tappable.
                    if (bodyList.size == 1) {
                        binding.recyclerView.visibility = View.GONE
                        binding.tvBody.visibility = View.VISIBLE
                        binding.tvTag.visibility = View.VISIBLE

                        binding.tvTag.text = bulletin.tagsCharSequence
                        binding.tvBody.text = bodyList[0]

                        binding.clBulletin.setOnClickListener {
                            onTagClick(bulletin, it)
                        }
                    } else {
                        // Several bodies hide the arrow even if type set it visible above, because
                        // the nested list renders the paragraph instead.
                        binding.ivArrow.visibility = View.GONE
                        binding.clBulletin.setOnClickListener(null)
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.tvTag.visibility = View.GONE
                        binding.tvBody.visibility = View.GONE

                        binding.recyclerView.apply {
                            layoutManager =
                                LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                            // The 6dp transparent divider is only added when the recycled
                            // RecyclerView has none yet, so spacing stays the same on rebind.
                            if (itemDecorationCount == 0) addItemDecoration(
                                HorizontalDividerItemDecoration.Builder(this.context)
                                    .colorResId(android.R.color.transparent)
                                    .size(DimenUtils.dp(6))
                                    .build()
                            )
                            // A new adapter is made on each bind and given a one-item list holding
                            // this paragraph, so a paragraph with 3 bodies still passes a list of
                            // size 1.
                            adapter = BulletinPromotionAdapter(listener)

                            val promotionList = ArrayList<ParagraphModel>()
                            promotionList.add(bulletin)
                            (adapter as BulletinPromotionAdapter).setList(promotionList)
                        }

                    }

                    // Both body branches reach here: the tag is made multi-line, wrap-content and
                    // detached from tvEnding, undoing the single-line constraints a recycled view
                    // may carry from the no-body branch.
                    binding.tvTag.isSingleLine = false
                    binding.tvTag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        marginEnd = DimenUtils.dp(0)
                    }
                } else {
                    // No bodies: the tag is shown only if tagsCharSequence is non-empty.
                    ViewUtils.setVisibleIf(binding.tvTag, bulletin.tagsCharSequence.isNotEmpty())
                    binding.tvTag.text = bulletin.tagsCharSequence
                    binding.tvTag.isSingleLine = true
                    binding.tvTag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Width 0 with endToStart set makes the tag fill the space up to tvEnding,
                        // with a 10dp gap, while staying on one line.
                        width = 0
                        endToStart = binding.tvEnding.id
                        marginEnd = DimenUtils.dp(10)
                    }
                    binding.clBulletin.setOnClickListener {
                        onParagraphClick(bulletin, it)
                    }
                }
            } else {
                // Multiple paragraphs: the list shows them all, so the inline body, ending, arrow
                // and tag are hidden and the card click is cleared.
                binding.recyclerView.visibility = View.VISIBLE
                binding.tvBody.visibility = View.GONE
                binding.tvEnding.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
                binding.tvTag.visibility = View.GONE
                binding.clBulletin.setOnClickListener(null)

                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(this.context)
                            .colorResId(android.R.color.transparent)
                            .size(DimenUtils.dp(6))
                            .build()
                    )
                    // The whole paragraph list is passed, so 3 paragraphs become 3 rows in the
                    // nested list.
                    adapter = BulletinPromotionAdapter(listener)
                    (adapter as BulletinPromotionAdapter).setList(bulletinList)
                }
            }
        } else {
            // A null or empty paragraph list leaves only the title, with every other view hidden
            // and no card click.
            binding.recyclerView.visibility = View.GONE
            binding.tvBody.visibility = View.GONE
            binding.tvTag.visibility = View.GONE
            binding.tvEnding.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
            binding.clBulletin.setOnClickListener(null)
        }
    }

    /**
     * Forwards the tapped single-body paragraph to the callback.
     */
    private fun onTagClick(bulletin: ParagraphModel, view: View) {
        listener.showParagraph(bulletin)
    }

    /**
     * Forwards the tapped body-less paragraph to the same callback method.
     */
    private fun onParagraphClick(bulletin: ParagraphModel, view: View) {
        listener.showParagraph(bulletin)
    }
}
