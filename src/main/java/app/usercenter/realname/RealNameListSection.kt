/*
 * Lists saved real-name records, one section per record. The list is read from the listener on
 * every call instead of being cached. Section count, loading status, footer placement and row
 * binding all read getRealNameList, so the list must not change between those calls. An empty list
 * shows an empty view with an add button. Otherwise the last section gets a footer button that
 * also calls addRealName. Tapping a row's default marker sends that record's id to the listener.
 */
package app.usercenter.realname

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.cell.LegacyViewCell
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils

import com.dianping.agentsdk.framework.CellStatus.LoadingStatus
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellBottomButtonBinding
import com.pellalix.usercenter.databinding.CellRealnameListBinding
import com.pellalix.usercenter.databinding.CellRealnameNoDataBinding
import com.pellalix.viewmodel.business.model.RealNameModel

class RealNameListSection(context: Context, private val listener: RealNameListListener) : LegacyViewCell(context) {

    interface RealNameListListener {
        fun getRealNameList(): List<RealNameModel>
        fun firstLoad(): Boolean
        fun addRealName()
        fun setDefaultUserInfo(userInfoId: String)
    }

    override fun getLayoutResId() = R.layout.cell_realname_list

    override fun getSectionCount(): Int {
        return listener.getRealNameList().size
    }

    override fun emptyView(): View {
        val view = inflateView(R.layout.cell_realname_no_data)
        val binding = CellRealnameNoDataBinding.bind(view);
        binding.btAddRealname.setOnClickListener { listener.addRealName() }
        return view
    }

    /**
     * While firstLoad returns true, the cell reports DONE even with no records, so the empty view
     * can only appear after that. After that, an empty list gives EMPTY and a non-empty list gives
     * DONE.
     */
    override fun loadingStatus(): LoadingStatus {
        return if(listener.firstLoad()) LoadingStatus.DONE else {
            if(listener.getRealNameList().isNotEmpty()) LoadingStatus.DONE else LoadingStatus.EMPTY
        }
    }

    /**
     * Only the last section gets the footer. With three records, section 2 matches. With an empty
     * list the target is -1, so no section matches.
     */
    override fun hasFooterForSection(sectionPostion: Int): Boolean {
        return sectionPostion == listener.getRealNameList().size - 1
    }

    override fun onCreateFooterView(parent: ViewGroup?, footerViewType: Int): View {
        return inflateView(R.layout.cell_bottom_button, parent).apply {
            val binding = CellBottomButtonBinding.bind(this)
            // The explicit params make the footer full width and leave a 78dp margin above the
            // button.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = DimenUtils.dpToPx(78)
            }
            binding.btBottom.text = "添加实名认证"
            binding.btBottom.setOnClickListener { listener.addRealName() }
        }
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellRealnameListBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view != null) {
            val binding = CellRealnameListBinding.bind(view)
            binding.apply {
                // sectionPosition indexes the listener's list directly, so it must stay below the
                // size that getSectionCount returned.
                val model = listener.getRealNameList()[sectionPosition]
                tvName.text = "姓名：${model.realname}"
                tvNo.text = "身份证：${model.userIdNo}"
                // A value of 1 marks the default record, the same value RealNameAddSection sends
                // when its toggle is checked.
                if (1 == model.isDefault) {
                    TextViewUtils.setDrawable(tvDefault, R.drawable.icon_moren)
                } else {
                    TextViewUtils.setDrawable(tvDefault, R.drawable.icon_mr)
                }
                // Only the id is sent. The marker changes only once the listener's list changes
                // and the row is bound again.
                tvDefault.setOnClickListener { listener.setDefaultUserInfo(model.userInfoId) }
            }
        }
    }

    /**
     * No divider is drawn under the footer button.
     */
    override fun hasBottomDividerForFooter(sectionPosition: Int): Boolean {
        return false
    }

}
