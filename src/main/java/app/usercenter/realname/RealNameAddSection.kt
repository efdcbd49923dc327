/*
 * A form cell for entering a name and an ID number, with a toggle that marks the entry as the
 * default. The toggle state is kept in the checked field. Each updateView call redraws the check
 * icon from that field and reattaches both click handlers. Saving checks both fields before it
 * hands the values to the listener.
 */
package app.usercenter.realname

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.cell.LegacyViewCell
import app.util.colors.TextViewUtils

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellRealnameAddRealnameBinding

class RealNameAddSection(context: Context, private val listener: RealNameAddListener) : LegacyViewCell(context) {

    /**
     * Kept on the cell rather than on the view, so a view that is bound again shows the same
     * choice.
     */
    private var checked = false

    interface RealNameAddListener {
        fun addRealName(name: String, number: String, isDefault: Int)
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellRealnameAddRealnameBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun getLayoutResId() = R.layout.cell_realname_add_realname

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view != null) {
            val binding = CellRealnameAddRealnameBinding.bind(view)

            if (checked) {
                TextViewUtils.setDrawable(binding.tvDefault, R.drawable.icon_check)
            } else {
                TextViewUtils.setDrawable(binding.tvDefault, R.drawable.icon_kuang)
            }
            binding.tvDefault.setOnClickListener {
                checked = !checked
                // Running updateView again on the same view repaints the icon. It also sets both
                // click listeners again, and each new one replaces the old one.
                updateView(view, sectionPosition, rowPosition, parent)
            }
            binding.btSave.setOnClickListener {
                val name = binding.etName.text.toString()
                val number = binding.etNo.text.toString()
                // The name is checked first, so when both fields are empty only the name prompt
                // appears. Input made only of spaces counts as filled in.
                if (name.isEmpty()) {
                    ToastUtil.instance.showMessage("请输入真实姓名")
                } else if (number.isEmpty()) {
                    ToastUtil.instance.showMessage("请输入身份证号")
                } else {
                    addViews(listOf(binding.etName, binding.etNo))
                    // The default flag is sent as an Int: 1 when checked, 0 otherwise.
                    listener.addRealName(name, number, if (checked) 1 else 0)
                }
            }
        }
    }
}
