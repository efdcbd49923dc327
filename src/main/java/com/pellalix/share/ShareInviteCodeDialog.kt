/*
 * Centered dialog that loads imageUrl into the invite-code view. Tapping the root dismisses the
 * dialog.
 */
package com.pellalix.share

import android.content.Context
import com.pellalix.popup.center.CenterDialog
import com.pellalix.share.databinding.DialogShareInviteCodeBinding
import image.loader.niImage

class ShareInviteCodeDialog(
    context: Context,
    private val imageUrl: String,
    private val callback: () -> Unit
) : CenterDialog(context) {

    override fun getImplLayoutId2(): Int {
        return R.layout.dialog_share_invite_code
    }

    override fun onShow() {
        val binding = DialogShareInviteCodeBinding.bind(getContentView())
        binding.root.setOnClickListener {
            dismiss()
        }
        niImage {
            into(binding.ivInviteCode)
            load(imageUrl)
        }
        // The download button only invokes the callback and leaves the dialog open.
        binding.btDownload.setOnClickListener {
            callback.invoke()
        }
    }

}
