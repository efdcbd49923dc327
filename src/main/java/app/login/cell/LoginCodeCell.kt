/*
 * Second step of a phone login: shows where the SMS code was sent, lets the user request it again
 * and submits the typed code. The listener does the actual sending and login. onCreateView wires
 * the buttons once, and each bind triggers a send through the same path as tapping tvGetCode.
 */
package app.login.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import app.effect.maskPhone
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.databinding.CellInputCodeBinding

class LoginCodeCell(context: Context, private val mobile: String, private val listener: LoginCodeListener) : LegacyViewCell(context) {
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellInputCodeBinding.inflate(LayoutInflater.from(context), parent, false)
        // Only the masked form of mobile is displayed. The listener always receives the unmasked
        // value.
        val content = "短信验证码已发送至" + mobile.maskPhone()
        binding.tvSendVerCode.text = content
        binding.tvGetCode.setOnClickListener {
            onGetCodeClicked(binding, it)
        }
        binding.btLogin.setOnClickListener {
            onLoginClicked(binding, it)
        }
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        view?.let {
            val binding = CellInputCodeBinding.bind(it)
            // Because this runs on every bind, a code is requested as soon as the cell is shown
            // and again on any later rebind.
            listener.onSendCode(binding.tvGetCode, mobile)
        }
    }

    private fun onGetCodeClicked(binding: CellInputCodeBinding, view: View) {
        listener.onSendCode(binding.tvGetCode, mobile)
    }

    private fun onLoginClicked(binding: CellInputCodeBinding, view: View) {
        val code: String = binding.etCode.text.toString()
        // Only a completely empty field is rejected with a toast. Text made of spaces passes to
        // onLogin unchanged.
        if (code.isEmpty()) {
            ToastUtil.instance.showMessage("请输入验证码")
        } else {
            addViews(listOf(binding.etCode))
            listener.onLogin(mobile, code)
        }
    }

    interface LoginCodeListener {
        fun onLogin(mobile: String, code: String)
        fun onSendCode(view: AppCompatTextView, mobile: String)
    }
}
