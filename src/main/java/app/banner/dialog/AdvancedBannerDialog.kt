/*
 * Shows a centered dialog holding one banner image. Tapping the close button or the image
 * dismisses the dialog and then tells an optional listener which one was tapped; an image tap also
 * passes the banner config. The isShown flag lives in the companion object, so every instance
 * shares it: show2 sets it after the base show, and dismiss clears it after the base dismiss.
 */
package app.banner.dialog

import android.content.Context
import android.view.View
import app.effect.ImageLoader
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.DialogAdvancedBannerBinding
import com.pellalix.popup.center.CenterDialog
import com.pellalix.viewmodel.business.model.BannerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class AdvancedBannerDialog(context: Context, val data: BannerConfig) : CenterDialog(context),
    CoroutineScope by MainScope() {

    companion object {
        // True while a dialog of this type is on screen
        var isShown = false
            private set
    }

    var listener: DialogListener? = null

    override fun getImplLayoutId2() = R.layout.dialog_advanced_banner

    override fun onShow() {
        val binding = DialogAdvancedBannerBinding.bind(getContentView())
        binding.run {
            ivClose.setOnClickListener { onCloseClick(it) }
            // A null image URL is passed on as an empty string.
            ImageLoader.load(ivCover, data.imageUrl ?: "")
            ivCover.setOnClickListener { onDetailClick(it) }
        }
    }

    override fun show2() {
        super.show2()
        isShown = true
    }

    override fun dismiss() {
        super.dismiss()
        isShown = false
    }

    private fun onCloseClick(view: View) {
        // Dismissing first means isShown is already false when the listener runs.
        dismiss()
        listener?.onClose()
    }

    private fun onDetailClick(view: View) {
        dismiss()
        listener?.onDetail(data)
    }

    interface DialogListener {

        fun onClose()

        fun onDetail(config: BannerConfig)
    }
}
