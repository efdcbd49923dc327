/*
 * Renders a phone-binding form cell that checks its input before handing it to the listener. The
 * send-code button needs a non-empty mobile number exactly 11 characters long, for example
 * "1380000000" (10 characters) is refused. The bind button only checks that both fields are
 * non-empty and hides the keyboard before calling bindPhone. updateView does nothing, so the
 * fields keep whatever the user typed.
 */
package app.bindphone.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import app.util.colors.InputUtil
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellBindPhoneBinding

class BindPhoneCell(context: Context, private val listener: BindPhoneListener) :
    LegacyViewCell(context) {

    interface BindPhoneListener {
        fun onSendCode(textView: AppCompatTextView, mobile: String)
        fun bindPhone(mobile: String, code: String)
    }

    override fun getLayoutResId(): Int {
        return R.layout.cell_bind_phone
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellBindPhoneBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.tvGetCode.setOnClickListener {
            val mobile = binding.etMobile.text.toString()
            if (mobile.isEmpty()) {
                ToastUtil.instance.showMessage("请输入手机号")
            } else if (mobile.length != 11) {
                ToastUtil.instance.showMessage("请输入11位手机号")
            } else {
                // The button view is passed along so the listener can change it after sending.
                listener.onSendCode(binding.tvGetCode, mobile)
            }
        }

        binding.btBind.setOnClickListener {
            val mobile = binding.etMobile.text.toString()
            val code = binding.etCode.text.toString()
            if (mobile.isEmpty()) {
                ToastUtil.instance.showMessage("请输入手机号")
            } else if (code.isEmpty()) {
                ToastUtil.instance.showMessage("请输入短信验证码")
            } else {
                // Hides the keyboard for both fields before bindPhone runs.
                InputUtil.hideKeyboard(context, listOf(binding.etMobile, binding.etCode))
                listener.bindPhone(mobile, code)
            }
        }

        return binding.root
    }

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?
    ) {
    }
}
