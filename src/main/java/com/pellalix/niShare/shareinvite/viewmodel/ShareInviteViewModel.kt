/*
 * Loads three pieces of share-invite data in coroutines on viewModelScope and posts each to its
 * own MutableLiveData for observers. The link and invite-code loads keep their first successful
 * result in private fields, so later calls repost that value with no request and no loading
 * indicator. The poster is fetched again on every call. Failures show the server message as a
 * toast and post nothing. The link needs two requests in sequence, and a failure in the first one
 * stops before the second is sent.
 */
package com.pellalix.niShare.shareinvite.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.business.CommonApi2
import app.api.business.PosterApi
import app.api.business.ShareApi
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedResponse
import com.evdalin.common.base.BaseViewModel
import kotlinx.coroutines.launch

class ShareInviteViewModel : BaseViewModel() {

    /**
     * Cached combined result of getShareLink; it stays null until both requests succeed and is
     * never reset by this class.
     */
    private var linkModel: ShareInviteLinkModel? = null
    /**
     * Cached result of getInviteCode; it is assigned only when the request succeeds.
     */
    private var inviteCodeResponse: CommonGetUnlimitedResponse? = null
    private val posterLiveData = MutableLiveData<String>()
    fun getPublicPosterLiveData(): MutableLiveData<String> = posterLiveData
    fun getShareInvitePoster() {
        viewModelScope.launch {
            val result = PosterApi.fetchRobotPoster(
                "61",
                "",
                "",
                "image",
                0,
                "",
                true,
                true
            )
            if (result.isSuccess)
                // A successful response with null data posts an empty string instead of null.
                getPublicPosterLiveData().postValue(result.result?.data ?: "")
            else {
                ToastUtil.instance.showMessage(result.msg)
            }
        }
    }


    private val linkLiveData = MutableLiveData<ShareInviteLinkModel>()
    fun getPublicLinkLiveData(): MutableLiveData<ShareInviteLinkModel> = linkLiveData
    fun getShareLink(context: Context) {
        viewModelScope.launch {
            // already loaded once: reuse the cached link
            linkModel?.let {
                getPublicLinkLiveData().postValue(it)
                return@launch
            }
            // The indicator is shown only on the uncached path, and each exit after this point
            // calls dismissLoading.
            showLoading(context)
            val commonGetUnlimitedCarResult = CommonApi2.getUnlimitedParam(
                "",
                "",
                4,
                "",
                ""
            )

            // The second request runs only after the first succeeds, so no partial model is built
            // or cached on failure.
            if (commonGetUnlimitedCarResult.isSuccess.not()) {
                dismissLoading()
                ToastUtil.instance.showMessage(commonGetUnlimitedCarResult.msg)
                return@launch
            }
            val fetchShareShopMiniResult = ShareApi.fetchShareShopMini()
            // Dismissed before the result is checked so the indicator closes on both success and
            // failure.
            dismissLoading()
            if (fetchShareShopMiniResult.isSuccess)
                ShareInviteLinkModel(
                    commonGetUnlimitedCarResult.result,
                    fetchShareShopMiniResult.result
                ).let {
                    // Stored before posting so any later call takes the cached branch above.
                    linkModel = it
                    getPublicLinkLiveData().postValue(it)
                }
            else {
                ToastUtil.instance.showMessage(fetchShareShopMiniResult.msg)
            }

        }
    }


    private val inviteCodeLiveData = MutableLiveData<CommonGetUnlimitedResponse>()
    fun getPublicInviteCodeLiveData(): MutableLiveData<CommonGetUnlimitedResponse> =
        inviteCodeLiveData

    fun getInviteCode(context: Context) {
        viewModelScope.launch {
            // already loaded once: reuse the cached response
            inviteCodeResponse?.let {
                getPublicInviteCodeLiveData().postValue(it)
                return@launch
            }
            showLoading(context)
            val result = CommonApi2.getUnlimited(
                "",
                "incomePackage/pages/invite-shopkeeper/invite-shopkeeper"
            )
            dismissLoading()
            if (result.isSuccess) {
                inviteCodeResponse = result.result
                // If result.result is null, null is posted and the cache stays null, so the next
                // call sends the request again.
                getPublicInviteCodeLiveData().postValue(inviteCodeResponse)
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
        }
    }


}
