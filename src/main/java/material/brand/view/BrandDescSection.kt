/*
 * Shows a brand's detail card as one list cell that exists only while getBrandDetails() is
 * non-null. Each section also carries a footer inflated from cell_material_title, with no bottom
 * divider. onCreateView builds the view once, wiring the horizontal tag list, its adapter and the
 * activity button. updateView runs on each bind, queries the listener again and fills text,
 * images, tags and the countdown. The listener owns all data and state, and this class only reads
 * it and forwards the click and countdown requests.
 */
package material.brand.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.effect.load
import app.cell.LegacyViewCell
import app.cart.api.isOneOrTwo
import app.cart.api.isValidTimestamp
import app.util.colors.DimenUtils
import com.pellalix.material.R
import com.pellalix.material.databinding.CellMaterialBrandDescBinding
import com.pellalix.material.main_material.adapter.ItemBrandTagAdapter
import com.pellalix.viewmodel.business.model.BrandDetailModel
import com.pellalix.viewmodel.business.model.BrandDetailTagNameModel
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class BrandDescSection(context: Context, val listener: BrandDescListener) : LegacyViewCell(context) {

    override fun getSectionCount(): Int {
        if (listener.getBrandDetails() == null) {
            return 0
        }
        return 1
    }

    override fun onCreateFooterView(parent: ViewGroup?, footerViewType: Int): View {
        return inflateView(R.layout.cell_material_title, parent)
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val vb = CellMaterialBrandDescBinding.inflate(LayoutInflater.from(context), parent, false)
        // The label text and the adapter are set only once per created view, and updateView later
        // only toggles tvPre's visibility and gives the adapter new lists.
        vb.tvPre.text = "预告"
        vb.rvList.layoutManager = LinearLayoutManager(vb.rvList.context, RecyclerView.HORIZONTAL, false)
        // The transparent 5dp vertical dividers only add spacing between tags.
        vb.rvList.addItemDecoration(
            VerticalDividerItemDecoration.Builder(vb.rvList.context)
                .size(DimenUtils.dpToPx(5))
                .colorResId(android.R.color.transparent)
                .build()
        )
        vb.rvList.adapter = ItemBrandTagAdapter()

        vb.btActivityDetails.text = listener.getActivityMaterialBtText()
        vb.btActivityDetails.setOnClickListener {
            listener.onActivityDetailsClick()
        }
        return vb.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }
        // Binds to the view that already exists instead of inflating a new one, so views made by
        // onCreateView are reused.
        val vb = CellMaterialBrandDescBinding.bind(view)
        val brandDetails: BrandDetailModel? = listener.getBrandDetails()
        if (listener.isShowBrandDescHead()) {
            vb.tvBrandMaterial.text = brandDetails?.brandName + "的活动素材"
            vb.tvBrandMaterial.visibility = View.VISIBLE
        } else {
            vb.tvBrandMaterial.visibility = View.GONE
        }
        // Falls back from backgrounUrl to oneImageUrl when the first is null or empty, and if both
        // are missing the load gets an empty string.
        var backgroundUrl = brandDetails?.backgrounUrl ?: ""
        if (backgroundUrl.isEmpty()) {
            backgroundUrl = brandDetails?.oneImageUrl ?: ""
        }

        vb.ivBackground.load(url = backgroundUrl, blurRadius = 15, blurSampling = 2, corner = 500)
        val logoUrl = brandDetails?.logoUrl ?: ""
        vb.ivBrandLogo.load(logoUrl, corner = 200)
        val brandName = brandDetails?.brandName ?: ""
        vb.tvBrandName.text = brandName

        // INVISIBLE, unlike GONE, keeps tvPre's space, so the layout does not shift between brands
        // that have a valid start time and those that do not.
        if (brandDetails?.startTime.isValidTimestamp()) {
            vb.tvPre.visibility = View.VISIBLE
        } else {
            vb.tvPre.visibility = View.INVISIBLE
        }
        // A missing productNum shows a dash in place of the count.
        vb.tvBrandCount.text = "共" + (brandDetails?.productNum ?: "-") + "款商品"
        val commissionFlag = brandDetails?.commissionType.isOneOrTwo()

        val brandTagAdapter = vb.rvList.adapter
        if (brandTagAdapter is ItemBrandTagAdapter) {
            // Copies tagName into a new list, so replacing the first entry does not touch the
            // model's own list.
            val tagsTemp = ArrayList<BrandDetailTagNameModel>()
            tagsTemp.addAll(brandDetails?.tagName ?: emptyList())
            // When commissionFlag holds, the first tag is replaced rather than a new one added:
            // tags [A, B] become [fixed label, B]. With no tags, nothing is added even if the flag
            // holds.
            if (tagsTemp.isNotEmpty() && commissionFlag) {
                tagsTemp[0] = BrandDetailTagNameModel("佣金翻倍")
            }
            brandTagAdapter.setList(tagsTemp)
        }

        // Times that are null or not numeric reach the listener as 0; for example, startTime "abc"
        // gives 0.
        listener.startCountDown(
            vb.tvDesc,
            vb.tvHour,
            vb.tvMinutes,
            vb.tvSeconds,
            brandDetails?.startTime?.toLongOrNull() ?: 0,
            brandDetails?.endTime?.toLongOrNull() ?: 0
        )
    }

    override fun hasBottomDividerForFooter(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasFooterForSection(sectionPostion: Int): Boolean {
        return true
    }

    /**
     * getBrandDetails is called by both getSectionCount and updateView, so whether the cell
     * appears and what it shows each come from its value at that call.
     */
    interface BrandDescListener {
        fun getBrandDetails(): BrandDetailModel?

        fun getActivityMaterialBtText(): String

        fun isShowBrandDescHead(): Boolean

        fun onActivityDetailsClick()

        fun startCountDown(
            tvDesc: AppCompatTextView?,
            tvHour: AppCompatTextView?,
            tvMinutes: AppCompatTextView?,
            tvSeconds: AppCompatTextView?,
            startTime: Long,
            endTime: Long
        )
    }
}
