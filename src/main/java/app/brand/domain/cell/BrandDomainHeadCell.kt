/*
 * Renders the brand header: a background image cropped from a bundled drawable, with the logo,
 * title and info text laid over it. onCreateView starts the image load. When the bitmap arrives,
 * HeadImageLoadListener crops it and positions the overlaid views by scaling offsets from a 750
 * pixel wide design to the image view's actual width. updateView fills the logo, title and info
 * from the listener's head model, and the cell has no section while that model is null.
 */
package app.brand.domain.cell

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cell.LegacyViewCell
import app.effect.loadUrl
import app.effect.loadWithListener
import app.util.colors.dp
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellBrandDomainPurpleHeadBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BrandDomainHeadModel

class BrandDomainHeadCell constructor(context: Context, private val listener: HeadCellListener): LegacyViewCell(context){
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellBrandDomainPurpleHeadBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.ivBg.loadWithListener(
            R.drawable.bg_brand_domain_head,
            listener = HeadImageLoadListener(binding)
        )
        return binding.root
    }

    override fun updateView(convertView: View?, section: Int, row: Int, parent: ViewGroup?) {
        convertView?:return
        // Without a head model, the view is left as created, with no logo or text.
        val headModel = listener.headModel?:return
        val binding = CellBrandDomainPurpleHeadBinding.bind(convertView)
        LogUtil.log("updateView: bg size : ${binding.ivBg.width} / ${binding.ivBg.height}")
        binding.ivLogo.loadUrl(headModel.logoUrl,
            rx = 8.dp)
        binding.tvTitle.text = headModel.title
        binding.tvInfo.text = headModel.info
    }

    override fun getSectionCount(): Int {
        return if(listener.headModel == null) 0 else 1
    }

    class HeadImageLoadListener constructor(private val binding: CellBrandDomainPurpleHeadBinding): RequestListener<Bitmap>{
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            resource?:return true
            // 按750宽的设计稿比例裁剪背景，并据此摆放logo、标题和信息
            val showBgHeight = (resource.width *0.74f).toInt()
            val bgBitmap = Bitmap.createBitmap(resource, 0, 0, resource.width, showBgHeight)
            binding.ivBg.setImageBitmap(bgBitmap)
            // Uses the image view's laid-out width, not the bitmap's. At 1080 px the ratio is
            // 1.44, which after truncation gives a 198 px logo, a 165 px logo top margin, and
            // title and info margins of 421 and 646 px.
            val ratio = binding.ivBg.width/750f
            val logoSize = 138*ratio
            val topToBackground = 115*ratio
            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = logoSize.toInt()
                this.height = logoSize.toInt()
                this.topMargin = topToBackground.toInt()
            }.apply {
                // Reassigning the layout params makes the view request a new layout, which
                // changing the fields alone would not do.
                binding.ivLogo.layoutParams = this
            }
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = (293*ratio).toInt()
            }.apply {
                binding.tvTitle.layoutParams = this
            }
            (binding.tvInfo.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = (449*ratio).toInt()
            }.apply {
               binding.tvInfo.layoutParams = this
            }
            // Returning true tells Glide the result was handled, so the target does not also set
            // the uncropped bitmap.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true here as well stops Glide from passing the failure on to the target.
            return true
        }

    }

    interface HeadCellListener {
        val headModel: BrandDomainHeadModel?
    }
}
