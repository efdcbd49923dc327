/*
 * Bottom dialog that shows the amount to pay and lets the user close it or confirm payment. The
 * caller sets money and payType before onClick binds the views. Closing and paying both dismiss
 * the dialog before calling the PayListener, while the WeChat button only shows a toast.
 */
package com.pellalix.pay

import android.content.Context
import app.effect.setVisible
import app.util.colors.DimenUtils
import com.pellalix.pay.databinding.DialogPaySelecteBinding
import com.pellalix.popup.bottom_sheet.BottomDialog
import com.pellalix.popup.show_message.ToastUtil
import me.gujun.android.span.span

class PaySelectedDialog(context: Context, val listener: PayListener) : BottomDialog(context) {

    /**
     * Amount text without the currency sign; empty hides the amount line, and "12.50" shows as
     * ¥12.50.
     */
    var money: String = ""
    /**
     * Only 0 makes the pay button call onPayConfirmed; any other value just dismisses.
     */
    var payType: Int = 0

    override val layoutId: Int = R.layout.dialog_pay_selecte

    override val dismissOnBackPressed: Boolean = false
    override val dismissOnTouchOutside: Boolean = false

    override fun onClick() {
        val vb = DialogPaySelecteBinding.bind(rootView)

        vb.tvMoney.setVisible(money.isNotEmpty())
        if (money.isNotEmpty()) {
            // Builds two spans with their own colours and sizes, the amount larger and bold.
            vb.tvMoney.text = span {
                span("实付金额：") {
                    textColor = vb.tvMoney.context.resources.getColor(R.color.color999999)
                    textSize = DimenUtils.dp2px(15)
                }
                span("¥$money") {
                    textColor = vb.tvMoney.context.resources.getColor(R.color.colorC82519)
                    textSize = DimenUtils.dp2px(20)
                    textStyle = "bold"
                }
            }
        }

        vb.btnWechat.setOnClickListener{
            ToastUtil.showMessage("目前仅支持微信支付")
        }

        // Closing the dialog tells the caller, who may lead to the order list.
        vb.ivClose.setOnClickListener{
            dismiss()
            listener.closePaySelected()
        }

        vb.btPay.setOnClickListener{
            dismiss()
            if (payType == 0) {
                listener.onPayConfirmed()
            }
        }
    }

    interface PayListener {
        fun closePaySelected()
        fun onPayConfirmed()
    }
}
