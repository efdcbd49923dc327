/*
 * Shows a centered dialog with a shop's avatar, name, description and one contact line, and passes
 * user actions to the caller's callbacks. onShow fills the views from shopBriefEntity and picks
 * copyType: 1 when a WeChat number is present, 2 when only a phone number is present, and 0 when
 * neither is, in which case the contact and copy views are hidden. Tapping the contact or the copy
 * text calls copyDetail with that type. copyDetail fetches details from MarketingApi in a
 * coroutine and passes the matching field to copyCallback. The share button dismisses the dialog
 * before calling shareShopCallback.
 */
package com.pellalix.niItem.home_index.view

import android.content.Context
import android.view.View
import image.loader.niImage
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.DialogShareShopBinding
import com.pellalix.popup.center.CenterDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.ShopBriefEntity
import kotlinx.coroutines.launch

class ShareShopDialog(
    context: Context,
    private val shopBriefEntity: ShopBriefEntity,
    private val copyCallback: (String) -> Unit,
    private val shareShopCallback: () -> Unit,
) : CenterDialog(context) {

    /**
     * Backs isDismissOnTouchOutside, so setDismissOnTouchOutside can change whether a touch
     * outside closes the dialog.
     */
    private var dismissible = true

    override fun isDismissOnTouchOutside(): Boolean = dismissible
    override fun setDismissOnTouchOutside(value: Boolean) {
        dismissible = value
    }

    override fun getImplLayoutId2(): Int {
        return R.layout.dialog_share_shop
    }

    override fun onShow() {
        val binding = DialogShareShopBinding.bind(getContentView())
        niImage {
            target(binding.avatar)
            url(shopBriefEntity.avatar ?: "")
            cacheInMemory(true)
        }
        binding.shopName.text = shopBriefEntity.nickname ?: ""
        binding.shopDesc.text = shopBriefEntity.shopDesc ?: ""
        val wxNo = shopBriefEntity.wxNo ?: ""
        val phone = shopBriefEntity.phone ?: ""
        // Example: an empty wxNo with a phone number present gives copyType 2 and shows the phone
        // number, while having both present gives 1.
        var copyType = 0
        if (wxNo.isEmpty() && phone.isEmpty()) {
            // 如果两种联系方式都为空，就提示“店主未上传联系方式”
            binding.tipMessage.text = "店主未上传联系方式"
            binding.contact.visibility = View.GONE
            binding.copyText.visibility = View.GONE
        } else if (wxNo.isNotEmpty()) {
            // 如果微信号填写了，就优先复制微信号
            binding.tipMessage.text = "添加店主微信"
            binding.contact.text = wxNo
            binding.copyText.text = "复制"
            copyType = 1
        } else if (phone.isNotEmpty()) {
            binding.tipMessage.text = "店主手机号"
            binding.contact.text = phone
            binding.copyText.text = "复制"
            copyType = 2
        }
        binding.contact.setOnClickListener {
            onCopyWechatClick(copyType, it)
        }
        binding.copyText.setOnClickListener {
            onCopyPhoneClick(copyType, it)
        }
        binding.shareButton.setOnClickListener {
            onShareClick(it)
        }
    }

    private fun onCopyWechatClick(copyType: Int, view: View) {
        copyDetail(copyType)
    }

    private fun onCopyPhoneClick(copyType: Int, view: View) {
        copyDetail(copyType)
    }

    private fun onShareClick(view: View) {
        dismiss()
        shareShopCallback()
    }

    /**
     * @param copyType 0=默认/不填，1=微信，2=手机号
     */
    fun copyDetail(copyType: Int) {
        // Type 0 returns before any request is made, so a shop without contact details never
        // reaches MarketingApi.
        if (0 == copyType) return
        launch {
            val httpResultEntity = MarketingApi.getCopyDetail()
            // On failure the API's error message is shown as a toast and copyCallback is not
            // called.
            if (httpResultEntity.isSuccess()) {
                // 根据传入的 copyType 来走不同的分支
                // 0=默认/不填
                if (0 == copyType) {
                    copyCallback("")
                } else if (1 == copyType) {
                    // 1=微信
                    copyCallback(httpResultEntity.result?.wxNo ?: "")
                } else if (2 == copyType) {
                    // 2=手机号
                    copyCallback(httpResultEntity.result?.phone ?: "")
                }
            } else {
                ToastUtil.showMessage(httpResultEntity.errorMsg())
            }
        }
    }

}
