/*
 * Turns the listener's list of MaterialBean records into a sectioned list in which each bean is
 * its own section with a single row, and only the first section gets a spacer header. A bean's
 * type number picks both the layout inflated in onCreateView and the holder class stored in that
 * view's tag. updateView reads the tag back, wires the select, center and forward clicks to the
 * listener, and then fills the fields of that holder class. The cell keeps no copy of the data:
 * every count, view-type lookup and bind reads listener.materialBeanList again, so the listener
 * owns the list and any selection state.
 */
package com.pellalix.nicommon.cell

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.pellalix.nicommon.R
import com.pellalix.viewmodel.business.bean.MaterialBean

import app.cell.LegacyViewCell
import app.clipboard.BitmapConverter
import app.effect.load
import app.effect.gone
import app.core.base.util.AppPlaceholder
import app.util.colors.DimenUtils

import me.gujun.android.span.span

/**
 * Positions passed to the listener are section indexes, because every bean occupies exactly one
 * section with one row.
 */
class CommonMaterialCell(context: Context, val listener: MaterialCellListener) : LegacyViewCell(context) {

    /**
     * Serves as both data source and callback. The cell reports user actions here and changes no
     * model state itself; for example, it only reads isSelect and never flips it.
     */
    interface MaterialCellListener {
        /**
         * Read afresh on every count, view-type lookup and bind, so edits to the list appear once
         * the list is refreshed.
         */
        val materialBeanList: List<MaterialBean>

        /**
         * 选择/取消选择
         */
        fun onItemSelect(position: Int, model: MaterialBean)

        /**
         * 整个cell的点击事件
         */
        fun onItemCenterContentClick(position: Int, model: MaterialBean, view: View)

        /**
         * 转发/复制
         */
        fun onItemForward(position: Int, model: MaterialBean, miniCoverImage: Bitmap?)
    }

    /**
     * Returns one section per bean; an empty list gives 0, the same as its size.
     */
    override fun getSectionCount(): Int {
        return if (listener.materialBeanList.isEmpty()) 0 else listener.materialBeanList.size
    }

    /**
     * Each section holds one row, or none when the list is empty.
     */
    override fun getRowCount(sectionPosition: Int): Int {
        return if (listener.materialBeanList.isEmpty()) 0 else 1
    }

    /**
     * Only the first section has a header, so the gap appears once above the list rather than
     * between items.
     */
    override fun hasHeaderForSection(sectionPostion: Int): Boolean {
        return sectionPostion == 0
    }

    override fun hasTopDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasBottomDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    /**
     * Every header is built the same way, from the material section gap dimension and the F5F5F5
     * color resource.
     */
    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View {
        return createHeaderView(R.dimen.material_section_gap, R.color.colorF5F5F5)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * The bean's own type number is the view type. An index past the end of the list falls back to
     * 1, the text layout.
     */
    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return listener.materialBeanList.getOrNull(sectionPosition)?.type ?: 1
    }

    /**
     * Each branch inflates one layout and stores a holder in the view's tag, so updateView can
     * reach the child views without looking them up again. A holder's lateinit fields are assigned
     * only here, so a holder must be created by this method before it can be bound.
     */
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        when (viewType) {
            1 -> {
                val view = inflateView(R.layout.cell_common_material_text, parent)
                view.tag = TextViewHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)
                    it.mTvContent = view.findViewById(R.id.tv_content)
                    it.mBtForwardChild = view.findViewById(R.id.bt_forward_child)
                }
                return view
            }
            // Image beans get the image layout; the holder adds one image view to the shared
            // select, center and forward views.
            2 -> {
                val view = inflateView(R.layout.cell_common_material_image, parent)
                view.tag = ImageViewHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)
                    it.mIvContent = view.findViewById(R.id.iv_content)
                }
                return view
            }
            3 -> {
                val view = inflateView(R.layout.cell_common_material_video, parent)
                view.tag = VideoViewHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)
                    it.mVideoPlayerContent = view.findViewById(R.id.iv_first_video_frame)
                }
                return view
            }
            4 -> {
                // The brand mini program layout holds a cover layout plus three item slots, each
                // made of a container, an image and a price.
                val view = inflateView(R.layout.cell_common_material_brand_miniprogram, parent)
                view.tag = BrandMiniHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)
                    it.mIvAppLogo = view.findViewById(R.id.iv_app_logo)
                    it.mTvAppName = view.findViewById(R.id.tv_app_name)
                    it.mTvShareTitle = view.findViewById(R.id.tv_share_tile)
                    it.mIvBrandLogo = view.findViewById(R.id.iv_brand_logo)
                    it.mClBrandMiniCover = view.findViewById(R.id.cl_brand_mini_cover)
                    it.mIvItem1 = view.findViewById(R.id.iv_item_1)
                    it.mTvItem1Price = view.findViewById(R.id.tv_item_1_price)
                    it.conatainer1 = view.findViewById(R.id.container_iv_item_1)
                    it.mIvItem2 = view.findViewById(R.id.iv_item_2)
                    it.mTvItem2Price = view.findViewById(R.id.tv_item_2_price)
                    it.conatainer2 = view.findViewById(R.id.container_iv_item_2)
                    it.mIvItem3 = view.findViewById(R.id.iv_item_3)
                    it.mTvItem3Price = view.findViewById(R.id.tv_item_3_price)
                    it.conatainer3 = view.findViewById(R.id.container_item_3)
                }
                return view
            }
            6 -> {
                val view = inflateView(R.layout.cell_common_material_goods_miniprogram, parent)
                view.tag = GoodsMiniHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)
                    it.mClItemMiniCover = view.findViewById(R.id.cl_item_mini_cover)
                    it.mIvAppLogo = view.findViewById(R.id.iv_app_logo)
                    it.mTvAppName = view.findViewById(R.id.tv_app_name)
                    it.mTvShareTitle = view.findViewById(R.id.tv_share_tile)
                    it.mIvItem = view.findViewById(R.id.iv_item)
                    it.mTvItemBottom = view.findViewById(R.id.tv_item_bottom)
                    it.mLLPrice = view.findViewById(R.id.ll_price)

                    it.tvPrice = view.findViewById(R.id.tv_price)
                    it.tvMarketPrice = view.findViewById(R.id.tv_market_price)
                }

                return view
            }
            // Types 5 and 7 share this layout and H5Holder; updateView tells them apart by
            // model.type.
            5 -> {
                val view = inflateView(R.layout.cell_common_material_h5, parent)
                view.tag = H5Holder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)

                    it.mTvName = view.findViewById(R.id.tv_name)
                    it.mTvShareTitle = view.findViewById(R.id.tv_share_tile)
                    it.mIvH5Image = view.findViewById(R.id.iv_h5_img)
                }
                return view
            }
            // Uses the same layout and holder as type 5. updateView reads model.type and takes
            // itemH5 here instead of brandH5.
            7 -> {
                val view = inflateView(R.layout.cell_common_material_h5, parent)
                view.tag = H5Holder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)

                    it.mTvName = view.findViewById(R.id.tv_name)
                    it.mTvShareTitle = view.findViewById(R.id.tv_share_tile)
                    it.mIvH5Image = view.findViewById(R.id.iv_h5_img)
                }
                return view
            }
            8 -> {
                val view = inflateView(R.layout.cell_common_material_burst_details, parent)
                view.tag = BurstHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)

                    it.mIvBrandLogo = view.findViewById(R.id.iv_brand_logo)
                    it.mTvBrandName = view.findViewById(R.id.tv_brand_name)
                    it.mTvBrandDesc = view.findViewById(R.id.tv_brand_desc)

                    it.mIvItem1 = view.findViewById(R.id.iv_item_1)
                    it.mTvDiscount1 = view.findViewById(R.id.tv_discount_1)
                    it.mTvCommission1 = view.findViewById(R.id.tv_commission_1)

                    it.mIvItem2 = view.findViewById(R.id.iv_item_2)
                    it.mTvDiscount2 = view.findViewById(R.id.tv_discount_2)
                    it.mTvCommission2 = view.findViewById(R.id.tv_commission_2)
                }
                return view
            }
            9 -> {
                val view = inflateView(R.layout.cell_common_material_robot_item, parent)
                view.tag = RobotItemHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)
                    it.mIvContent = view.findViewById(R.id.iv_content)
                }
                return view
            }
            10 -> {
                val view = inflateView(R.layout.cell_common_material_robot_brand, parent)
                view.tag = RobotBrandHolder().also {
                    it.mBtSelect = view.findViewById(R.id.bt_select)
                    it.mCenterContent = view.findViewById(R.id.center_content)
                    it.mBtForward = view.findViewById(R.id.bt_forward)
                    it.mIvContent = view.findViewById(R.id.iv_content)
                }
                return view
            }
            else -> {
                // Unknown types get the text layout without a tag, so updateView returns at its
                // first line and leaves the view as inflated.
                return inflateView(R.layout.cell_common_material_text, parent)
            }
        }
    }

    /**
     * Binds one row in two stages: first the parts every holder shares, then the fields of the
     * concrete holder class. The class is chosen by type checks in the same order as the numbered
     * comments below.
     */
    override fun updateView(convertView: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // Skips views without a BaseHolder tag, such as those from the fallback branch of
        // onCreateView, and positions past the end of the list, where getOrNull yields null.
        val holder = convertView?.tag as? BaseHolder ?: return
        val model = listener.materialBeanList.getOrNull(sectionPosition) ?: return

        if (holder is BaseHolder) {
            // 已选择状态
            if (model.isSelect) {
                holder.mBtSelect.setImageResource(R.drawable.icon_select_sel)
            } else {
                holder.mBtSelect.setImageResource(R.drawable.icon_select_nor)
            }
            // Listeners are set again on every bind. They capture this bind's sectionPosition and
            // model, replacing the ones left by an earlier row when a view is reused.
            holder.mBtSelect.setOnClickListener {
                listener.onItemSelect(sectionPosition, model)
            }
            holder.mCenterContent.setOnClickListener {
                listener.onItemCenterContentClick(sectionPosition, model, it)
            }

            // 复制/转发按钮
            holder.mBtForward.setOnClickListener {
                // The bitmap is rendered from the cover layout when the button is clicked, so it
                // shows whatever was bound last. All other holder classes send null.
                if (holder is BrandMiniHolder) {
                    val bitmap = BitmapConverter.toBitmap(holder.mClBrandMiniCover)
                    listener.onItemForward(sectionPosition, model, bitmap)
                } else if (holder is GoodsMiniHolder) {
                    val bitmap = BitmapConverter.toBitmap(holder.mClItemMiniCover)
                    listener.onItemForward(sectionPosition, model, bitmap)
                } else {
                    listener.onItemForward(sectionPosition, model, null)
                }
            }
        }

        // 根据不同的数据来渲染
        // 1：纯文本
        if (holder is TextViewHolder) {
            // Text beans hide the select button with INVISIBLE, which keeps its space in the
            // layout, and label the forward button 复制.
            holder.mTvContent.text = model.text.material
            holder.mBtSelect.visibility = View.INVISIBLE
            holder.mBtForwardChild.text = "复制"
        }

        // 2：原创图片
        else if (holder is ImageViewHolder) {
            // The corner radius is 2dp converted through DimenUtils; the image is requested at
            // size 500 with caching on.
            holder.mIvContent.load(model.image.material, cornerRadius = DimenUtils.dp(2f), loadSize = 500, isNeedCache = true)
        }

        // 3：原创视频
        else if (holder is VideoViewHolder) {
            // 优先显示后台返回的封面
            if (model.video.coverUrl.isNotEmpty()) {
                holder.mVideoPlayerContent.load(model.video.coverUrl, cornerRadius = DimenUtils.dp(2f), loadSize = 500, isNeedCache = true)
            } else {
                // 其次显示本地截取的封面
                val bitmap = model.video.firstVideoFrame
                // Reached only when coverUrl is empty; whatever firstVideoFrame holds is shown as
                // it is.
                holder.mVideoPlayerContent.setImageBitmap(bitmap)
            }
        }

        // 4：品牌小程序
        else if (holder is BrandMiniHolder) {
            // The app logo and name come from AppPlaceholder, not from the bean.
            holder.mIvAppLogo.setImageDrawable(AppPlaceholder.defaultLogo())
            holder.mTvAppName.text = AppPlaceholder.defaultName()
            holder.mTvShareTitle.setText(model.brandMini.shareTitle)
            // Item 0 of brandItemList becomes the brand logo, and items 1 to 3 fill the three
            // price slots. With three items, the logo uses item 0, slot 1 uses item 1, slot 2 uses
            // item 2, and slot 3 is hidden.
            if (model.brandMini.brandItemList.isNotEmpty()) {
                val first = model.brandMini.brandItemList.first()
                holder.mIvBrandLogo.load(first.imageUrl, loadSize = 350)
            }
            if (model.brandMini.brandItemList.size >= 2) {
                val second = model.brandMini.brandItemList[1]
                holder.mIvItem1.load(second.imageUrl, loadSize = 350)
                holder.mTvItem1Price.text = second.price
                // Set back to VISIBLE because a reused view may have been hidden by a bean with
                // fewer items.
                holder.conatainer1.visibility = View.VISIBLE
                holder.mTvItem1Price.visibility = View.VISIBLE
            } else {
                // Slots without an item are hidden here, and shown again when a later bean has
                // enough items.
                holder.conatainer1.gone(true)
                holder.mTvItem1Price.gone(true)
            }

            if (model.brandMini.brandItemList.size >= 3) {
                val third = model.brandMini.brandItemList[2]
                holder.mIvItem2.load(third.imageUrl, loadSize = 350)
                holder.mTvItem2Price.text = third.price
                holder.conatainer2.visibility = View.VISIBLE
                holder.mTvItem2Price.visibility = View.VISIBLE
            } else {
                holder.conatainer2.gone(true)
                holder.mTvItem2Price.gone(true)
            }

            // Requires four items, since index 3 feeds the last slot.
            if (model.brandMini.brandItemList.size >= 4) {
                val fourth = model.brandMini.brandItemList[3]
                holder.mIvItem3.load(fourth.imageUrl, loadSize = 350)
                holder.mTvItem3Price.text = fourth.price
                holder.conatainer3.visibility = View.VISIBLE
                holder.mTvItem3Price.visibility = View.VISIBLE
            } else {
                holder.conatainer3.gone(true)
                holder.mTvItem3Price.gone(true)
            }
        }

        // 6：商品小程序
        else if (holder is GoodsMiniHolder) {
            // Uses the same placeholder app identity as the brand mini program.
            holder.mIvAppLogo.setImageDrawable(AppPlaceholder.defaultLogo())
            holder.mTvAppName.text = AppPlaceholder.defaultName()
            holder.mTvShareTitle.text = model.itemMini.shareTitle
            holder.mIvItem.load(model.itemMini.imageUrl, loadSize = 500)
            // The price row is kept INVISIBLE, and the price appears only in the bottom text.
            holder.mLLPrice.visibility = View.INVISIBLE
            // Puts a yen sign and a space before the price string, so "59.9" becomes "¥ 59.9".
            holder.mTvItemBottom.text = "¥ " + model.itemMini.price
        }

        // 5：品牌微页面
        // 7：商品微页面
        else if (holder is H5Holder) {
            // Brand pages read brandH5 and item pages read itemH5. For any other type, the name,
            // title and image keep whatever was bound before.
            if (5 == model.type) {
                holder.mTvName.text = model.brandH5.brandName
                holder.mTvShareTitle.text = model.brandH5.shareTitle
                holder.mIvH5Image.load(model.brandH5.brandLogo, loadSize = 250)
            } else if (7 == model.type) {
                holder.mTvName.text = model.itemH5.name
                holder.mTvShareTitle.text = model.itemH5.shareTitle
                holder.mIvH5Image.load(model.itemH5.imageUrl, loadSize = 250)
            }
        }

        // 8：爆品详情
        else if (holder is BurstHolder) {
            // The brand logo is loaded at size 200, smaller than the item images below.
            holder.mIvBrandLogo.load(model.brandRecommend.brandLogo, loadSize = 200)
            holder.mTvBrandName.text = model.brandRecommend.brandName
            holder.mTvBrandDesc.text = model.brandRecommend.brandDesc

            // Up to two recommendations are shown. When the list is shorter, the unfilled slots
            // are cleared.
            if (model.brandRecommend.brandRecommendList.isNotEmpty()) {
                val first = model.brandRecommend.brandRecommendList[0]
                holder.mIvItem1.load(first.imageUrl, loadSize = 350)
                // Shows the discount numeral at 14sp followed by 折 at 7sp, so a discount of "8.5"
                // reads as 8.5折 with a small suffix.
                holder.mTvDiscount1.text = span {
                    span(first.discount) {
                        textSize = DimenUtils.sp(14)
                    }
                    span("折") {
                        textSize = DimenUtils.sp(7)
                    }
                }.apply { build() }
                // Puts the 佣金¥ prefix before the commission string, so "12" shows as 佣金¥12.
                holder.mTvCommission1.text = "佣金¥" + first.commission
            } else {
                // The slot is cleared rather than hidden, so it keeps its place in the layout but
                // shows nothing from a previous bean.
                holder.mIvItem1.setImageDrawable(null)
                holder.mTvDiscount1.text = ""
                holder.mTvCommission1.text = ""
            }
            // Requires two entries; with only one, the second slot is cleared below.
            if (model.brandRecommend.brandRecommendList.size >= 2) {
                val second = model.brandRecommend.brandRecommendList[1]
                holder.mIvItem2.load(second.imageUrl, loadSize = 350)
                holder.mTvDiscount2.text = span {
                    span(second.discount) {
                        textSize = DimenUtils.sp(14)
                    }
                    span("折") {
                        textSize = DimenUtils.sp(7)
                    }
                }.apply { build() }
                holder.mTvCommission2.text = "佣金¥" + second.commission
            } else {
                holder.mIvItem2.setImageDrawable(null)
                holder.mTvDiscount2.text = ""
                holder.mTvCommission2.text = ""
            }
        }

        // 9：机器人商品海报
        // 10：机器人品牌海报
        else if (holder is RobotItemHolder) {
            // An empty poster URL shows the local placeholder drawable. Otherwise the URL is
            // loaded at size 500, with the same drawable passed alongside it.
            if (model.robot.posterUrl.isEmpty()) {
                holder.mIvContent.load(R.drawable.pic_dphbkj, isNeedCache = true)
            } else {
                holder.mIvContent.load(model.robot.posterUrl, R.drawable.pic_dphbkj, loadSize = 500, isNeedCache = true)
            }
        } else if (holder is RobotBrandHolder) {
            // Works like the item poster but uses its own drawable, and the empty case loads
            // without isNeedCache.
            if (model.robot.posterUrl.isEmpty()) {
                holder.mIvContent.load(R.drawable.pic_hdhbkj)
            } else {
                holder.mIvContent.load(model.robot.posterUrl, R.drawable.pic_hdhbkj, loadSize = 500, isNeedCache = true)
            }
        }
    }

    /**
     * Holds the views that every material layout provides under the same ids, so the shared part
     * of updateView works for every holder class.
     */
    open class BaseHolder {
        lateinit var mBtSelect: AppCompatImageView
        /**
         * Declared as a plain View because only its click listener is used.
         */
        lateinit var mBtForward: View
        lateinit var mCenterContent: View
    }

    /**
     * mBtForwardChild is the label inside the forward button; updateView sets its text to 复制.
     */
    class TextViewHolder : BaseHolder() {
        lateinit var mTvContent: AppCompatTextView
        lateinit var mBtForwardChild: ShapeTextView
    }

    class ImageViewHolder : BaseHolder() {
        lateinit var mIvContent: AppCompatImageView
    }

    class VideoViewHolder : BaseHolder() {
        lateinit var mVideoPlayerContent: AppCompatImageView
    }

    /**
     * mClBrandMiniCover is rendered to a bitmap when forwarding. Each numbered container, image
     * and price triple shows one of items 1 to 3 of brandItemList.
     */
    class BrandMiniHolder : BaseHolder() {
        lateinit var mIvAppLogo: AppCompatImageView
        lateinit var mTvAppName: AppCompatTextView
        lateinit var mTvShareTitle: AppCompatTextView
        lateinit var mIvBrandLogo: AppCompatImageView
        lateinit var mClBrandMiniCover: ConstraintLayout
        lateinit var conatainer1: ViewGroup
        lateinit var mIvItem1: AppCompatImageView
        lateinit var mTvItem1Price: TextView
        lateinit var conatainer2: ViewGroup
        lateinit var mIvItem2: AppCompatImageView
        lateinit var mTvItem2Price: TextView
        lateinit var conatainer3: ViewGroup
        lateinit var mIvItem3: AppCompatImageView
        lateinit var mTvItem3Price: TextView
    }

    /**
     * mClItemMiniCover is rendered to a bitmap when forwarding, and mLLPrice is kept INVISIBLE
     * during binding.
     */
    class GoodsMiniHolder : BaseHolder() {
        lateinit var mClItemMiniCover: ConstraintLayout
        lateinit var mIvAppLogo: AppCompatImageView
        lateinit var mTvAppName: AppCompatTextView
        lateinit var mTvShareTitle: AppCompatTextView
        lateinit var mIvItem: AppCompatImageView
        lateinit var mTvItemBottom: AppCompatTextView
        lateinit var mLLPrice: ShapeLinearLayout

        lateinit var tvPrice: AppCompatTextView
        lateinit var tvMarketPrice: AppCompatTextView
    }

    /**
     * Shared by types 5 and 7, which fill the same three views from different parts of the bean.
     */
    class H5Holder : BaseHolder() {
        lateinit var mTvName: AppCompatTextView
        lateinit var mTvShareTitle: AppCompatTextView
        lateinit var mIvH5Image: AppCompatImageView
    }

    /**
     * Holds the brand header views and two recommendation slots, each with an image, a discount
     * and a commission view.
     */
    class BurstHolder : BaseHolder() {
        lateinit var mIvBrandLogo: AppCompatImageView
        lateinit var mTvBrandName: AppCompatTextView
        lateinit var mTvBrandDesc: AppCompatTextView
        lateinit var mIvItem1: AppCompatImageView
        lateinit var mTvDiscount1: AppCompatTextView
        lateinit var mTvCommission1: AppCompatTextView
        lateinit var mIvItem2: AppCompatImageView
        lateinit var mTvDiscount2: AppCompatTextView
        lateinit var mTvCommission2: AppCompatTextView
    }

    /**
     * Has the same single image view as RobotBrandHolder; keeping them as separate classes lets
     * updateView pick a different placeholder drawable for each.
     */
    class RobotItemHolder : BaseHolder() {
        lateinit var mIvContent: AppCompatImageView
    }

    class RobotBrandHolder : BaseHolder() {
        lateinit var mIvContent: AppCompatImageView
    }

    companion object {
        /**
         * Returns true only for type 1 (text) and type 8 (burst details).
         */
        fun isTextOrBurstType(type: Int): Boolean {
            return 1 == type || 8 == type
        }
    }
}
