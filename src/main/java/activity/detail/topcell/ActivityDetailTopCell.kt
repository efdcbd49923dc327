/*
 * Renders the header of an activity detail page as a cell with one section and one row once the
 * listener supplies an activityDetailResponse, and with none before that. TopCellListener supplies
 * all data and actions: updateView reads the response, images and tag list from it, and clicks and
 * long presses call back into it. updateView also stores the four countdown text views in fields,
 * and onAppear passes them to listener.startCountDown when the cell is exposed at PX scope. When
 * the cell disappears at COMPLETE scope, listener.onDisappear is called.
 */
package activity.detail.topcell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.brand_detail.adapter.ActivityDetailsBrandTypeAdapter
import com.pellalix.nicommon.view.CommonServiceTagAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellActivityDetailsTopBinding
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import app.cell.LegacyViewCell
import app.effect.load
import app.util.colors.DimenUtils
import app.cart.api.isStateOne
import app.cart.api.isValidTimestamp

/**
 *<pre>
 *       desc   : 活动详情头部Cell
 *
 *</pre>
 */
class ActivityDetailTopCell(
    context: Context,
    private val listener: TopCellListener
) : LegacyViewCell(context), CellExposedInterface, CellMoveStatusInterface {

    /**
     * updateView fills these from the bound layout and onAppear reads them; they stay null until a
     * row has been bound with a non-null response, so startCountDown must accept nulls.
     */
    private var countDownDay: AppCompatTextView? = null
    private var countDownHour: AppCompatTextView? = null
    private var countDownMinute: AppCompatTextView? = null
    private var countDownSecond: AppCompatTextView? = null

    /**
     * Every row reports PX scope, and PX is the scope onAppear checks before it starts the
     * countdown.
     */
    override fun getExposeScope(section: Int, row: Int): ExposeScope = ExposeScope.PX

    /**
     * Row and section counts both follow activityDetailResponse: null gives 0 and the cell renders
     * nothing, otherwise exactly one.
     */
    override fun getRowCount(sectionPosition: Int) = if (listener.activityDetailResponse == null) 0 else 1

    override fun getSectionCount() = if (listener.activityDetailResponse == null) 0 else 1

    override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        if (scope == ExposeScope.PX) {
            listener.run {
                val actTop = activityDetailResponse
                // Missing or non-numeric times fall back to 0L. For example, startTime "abc" and
                // endTime null reach startCountDown as 0L and 0L.
                val startTime = actTop?.startTime?.toLongOrNull() ?: 0L
                val endTime = actTop?.endTime?.toLongOrNull() ?: 0L
                startCountDown(countDownDay, countDownHour, countDownMinute, countDownSecond, startTime, endTime)
            }
        }
    }

    /**
     * Each horizontal list gets its adapter once, here; updateView checks the adapter type before
     * casting and filling it.
     */
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val cellActivityDetailsTopBinding = CellActivityDetailsTopBinding.inflate(LayoutInflater.from(context), parent, false)

        cellActivityDetailsTopBinding.typeList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ActivityDetailsBrandTypeAdapter()
            // Transparent dividers only add spacing: 2dp between type icons, and 5dp between tags
            // below.
            val divider = VerticalDividerItemDecoration.Builder(context).size(DimenUtils.dp(2)).colorResId(android.R.color.transparent).build()
            addItemDecoration(divider)
        }

        cellActivityDetailsTopBinding.tagList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = CommonServiceTagAdapter()
            val vertical = VerticalDividerItemDecoration.Builder(context).size(DimenUtils.dp(5)).colorResId(android.R.color.transparent).build()
            addItemDecoration(vertical)
        }

        return cellActivityDetailsTopBinding.root
    }

    override fun onDisappear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        // Only a complete disappearance notifies the listener; other scopes are ignored.
        if (scope == ExposeScope.COMPLETE) {
            listener.onDisappear()
        }
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        view?.let { v ->
            val cellActivityDetailsTopBinding = CellActivityDetailsTopBinding.bind(v)
            val actTop = listener.activityDetailResponse

            // backgroundImage takes precedence over firstItemImage; if both are empty, no load is
            // made and topBackground is left untouched.
            if (listener.backgroundImage.isNotEmpty()) {
                cellActivityDetailsTopBinding.topBackground.load(listener.backgroundImage, blurRadius = 15, blurSampling = 2, size = 700)
            } else if (listener.firstItemImage.isNotEmpty()) {
                cellActivityDetailsTopBinding.topBackground.load(listener.firstItemImage, blurRadius = 15, blurSampling = 2, size = 700)
            }

            actTop?.let {
                //品牌logo
                cellActivityDetailsTopBinding.brandLogo.load(it.brandLogo, radius = DimenUtils.dp(4F), size = 150)
                //名称
                cellActivityDetailsTopBinding.brandName.text = it.brandName
                //顶部活动标签
                if (cellActivityDetailsTopBinding.typeList.adapter is ActivityDetailsBrandTypeAdapter) {
                    // Icons are added in a fixed order: icon_activity_gj first when
                    // isHaitao.isStateOne() holds, then icon_activity_type_yg when
                    // startTime.isValidTimestamp() holds. If neither holds, the adapter gets an
                    // empty list.
                    val typeResList = mutableListOf<Int>()
                    if (it.isHaitao.isStateOne()) typeResList.add(R.drawable.icon_activity_gj)
                    if (it.startTime.isValidTimestamp()) typeResList.add(R.drawable.icon_activity_type_yg)
                    (cellActivityDetailsTopBinding.typeList.adapter as ActivityDetailsBrandTypeAdapter).setList(typeResList)
                }
                // The button is visible only when isRoleNameB() and showMaterialButton() are both
                // true; it then reads 素材 and calls startActivityMaterial. In every other case it
                // ends up GONE.
                if (listener.isRoleNameB()) {
                    if (listener.showMaterialButton()) {
                        cellActivityDetailsTopBinding.activityMaterialButton.text = "素材"
                        cellActivityDetailsTopBinding.activityMaterialButton.setOnClickListener { listener.startActivityMaterial() }
                        cellActivityDetailsTopBinding.activityMaterialButton.visibility = View.VISIBLE
                    } else {
                        cellActivityDetailsTopBinding.activityMaterialButton.visibility = View.GONE
                    }

                } else {
                    cellActivityDetailsTopBinding.activityMaterialButton.text = "分享"
                    cellActivityDetailsTopBinding.activityMaterialButton.setOnClickListener { listener.startLogin() }
                    cellActivityDetailsTopBinding.activityMaterialButton.visibility = View.GONE
                }

                // A null introduce shows as empty text. The long-press copy hook is set on
                // expandTextView, not on expandableText, and it returns true to consume the event.
                cellActivityDetailsTopBinding.expandableText.text = it.introduce ?: ""
                cellActivityDetailsTopBinding.expandTextView.setOnLongClickListener { listener.onActivityDescLongClickCopy();true }
                if (cellActivityDetailsTopBinding.tagList.adapter is CommonServiceTagAdapter) (cellActivityDetailsTopBinding.tagList.adapter as CommonServiceTagAdapter).setList(listener.activityDetailsTagList)
                // These are captured only when actTop is non-null and are overwritten on every
                // bind, so onAppear uses the views of the most recently bound row.
                countDownDay = cellActivityDetailsTopBinding.countDownDesc
                countDownHour = cellActivityDetailsTopBinding.countDownHour
                countDownMinute = cellActivityDetailsTopBinding.countDownMinutes
                countDownSecond = cellActivityDetailsTopBinding.countDownSecond
            }
        }
    }

    /**
     * Exposure is capped at one count with duration values of 1L. onExposed does nothing, so the
     * cell reacts to exposure only through onAppear and onDisappear.
     */
    override fun exposeDuration(section: Int, row: Int): Long = 1L

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int = 0

    override fun getViewTypeCount(): Int = 1

    override fun maxExposeCount(section: Int, row: Int): Int = 1

    override fun onExposed(section: Int, row: Int, count: Int) {}

    override fun stayDuration(section: Int, row: Int): Long = 1L

    /**
     * Everything the cell shows or triggers comes from this interface, and activityDetailResponse
     * also decides whether the cell has a row at all.
     */
    interface TopCellListener {

        val activityDetailResponse: ActivityDetailRepsonse?
        val activityDetailsTagList: List<String>
        val backgroundImage: String
        val firstItemImage: String

        fun isRoleNameB(): Boolean
        fun onActivityDescLongClickCopy()
        fun onDisappear()
        fun showMaterialButton(): Boolean
        fun startActivityMaterial()
        /**
         * It receives the views captured in updateView, which may be null, and the start and end
         * times already parsed to Long, with 0L for missing or unparsable values.
         */
        fun startCountDown(
            countDownDay: AppCompatTextView?,
            countDownHour: AppCompatTextView?,
            countDownMinute: AppCompatTextView?,
            countDownSecond: AppCompatTextView?,
            startTime: Long,
            endTime: Long
        )

        fun startLogin()
    }
}
