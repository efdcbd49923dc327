/*
 * Shows a single-row form for adding a real-name record and sends the save tap to
 * AddRealNameAgent.addRealName. onViewCreated looks up the form's widgets once and stores them in
 * a ViewHolder as the view's tag. updateView reads that tag back to set up the save button.
 */
package app.realname.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.usercenter.R
import com.pellalix.usercenter.add_realname.agent.AddRealNameAgent

class AddRealNameCell(context: Context, private val agent: AddRealNameAgent) :
    LegacyViewCell(context) {

    override fun getLayoutResId(): Int = R.layout.cell_realname_add_realname

    /**
     * The cell has exactly one section, one row and one view type, and shows no dividers.
     */
    override fun getSectionCount(): Int = 1

    override fun getRowCount(sectionIndex: Int): Int = 1

    override fun getViewTypeCount(): Int = 1

    override fun getViewType(sectionIndex: Int, rowIndex: Int): Int = 0

    override fun dividerShowType(i: Int): DividerInterface.ShowType = DividerInterface.ShowType.NONE

    companion object {

        @JvmStatic
        fun onSaveClick(cell: AddRealNameCell,v: View) {
            cell.agent.addRealName()
        }

    }

    /**
     * 更新视图
     */
    override fun updateView(view: View?, groupIndex: Int, rowIndex: Int, parent: ViewGroup?) {
        // A view without a ViewHolder tag, such as one that did not pass through onViewCreated,
        // gets no save listener.
        if (view == null || view.tag == null || !(view.tag is ViewHolder)) {
            return
        }
        var mHolder: ViewHolder? = null

        mHolder = view.tag as ViewHolder

        mHolder.saveButton?.setOnClickListener{
            onSaveClick(this,it)
        }
    }

    /**
     * 加载视图
     */
    override fun onViewCreated(
        view: View,
        parent: ViewGroup,
        viewType: Int,
    ) {
        val holder = ViewHolder().apply {
            nameInput = view.findViewById(R.id.et_name)
            noInput = view.findViewById(R.id.et_no)
            defaultView = view.findViewById(R.id.tv_default)
            saveButton = view.findViewById(R.id.bt_save)
        }
        // updateView depends on this tag; without it the save button is never given a click
        // listener.
        view.tag = holder
    }

    class ViewHolder {

        var nameInput: AppCompatEditText? = null
        var noInput: AppCompatEditText? = null
        var defaultView: AppCompatTextView? = null
        var saveButton: AppCompatButton? = null
    }
}
