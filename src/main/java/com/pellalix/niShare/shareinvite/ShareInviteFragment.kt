/*
 * Shows a poster in a horizontal paged carousel and lets the user share that poster, an invite
 * link or an invite QR code. Clicks ask ShareInviteViewModel for data, and the results come back
 * through three LiveData streams observed in onActivityCreated. Each stream has a handler that
 * builds ShareParams and passes them to ShareDialog, ShareDispatcher or ShareInviteCodeDialog. The
 * poster is requested once in onLazyInitView, and the poster share button reads that same LiveData
 * value later. The binding is set in onViewCreated and cleared in onDestroy, so all view access
 * goes through safe calls.
 */
package com.pellalix.niShare.shareinvite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.leochuan.ScaleLayoutManager
import com.pellalix.niShare.fragment.adapter.ShareAggregationAdapter
import com.pellalix.niShare.shareinvite.viewmodel.ShareInviteLinkModel
import com.pellalix.niShare.shareinvite.viewmodel.ShareInviteViewModel
import com.pellalix.nishare.databinding.FragmentShareInviteBinding
import com.pellalix.share.ShareDialog
import com.pellalix.share.ShareInviteCodeDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedResponse
import com.evdalin.common.base.NiFragment
import app.seller.module.api.account.AccountHelper
import app.share.launcher.ShareDispatcher

@Route(path = "/share/invite")
class ShareInviteFragment : NiFragment() {
    //fragment 视图
    var binding: FragmentShareInviteBinding? = null

    //列表适配器
    private val shareAdapter: ShareAggregationAdapter = ShareAggregationAdapter()

    //页面的viewModel
    private val viewModel: ShareInviteViewModel by lazy {
        // Built on first use and scoped to this fragment through ViewModelProvider(this), so all
        // three observers and the click handlers share one instance.
        ViewModelProvider(this).get(ShareInviteViewModel::class.java)
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    //点击获取邀请码
    private fun onInviteLinkClick(view: View) {
        viewModel.getInviteCode(requireContext())
    }

    //点击分享邀请链接
    private fun onInviteCodeClick(view: View) {
        viewModel.getShareLink(requireContext())
    }

    //点击分享海报
    private fun onShareImageClick(view: View) {
        // Takes the last poster URL the LiveData delivered. If no poster has arrived yet, the
        // empty fallback turns the click into a no-op.
        val imageUrl: String = viewModel.getPublicPosterLiveData().value ?: ""
        if (imageUrl.isNotEmpty()) {
            val shareParams = ShareParams().apply {
                sharePattern = 1
                shareType = 1
                shareImageUrl = imageUrl
            }
            ShareDialog.sharePoster(requireContext(), shareParams)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //更新海报列表
        viewModel.getPublicPosterLiveData().observe(viewLifecycleOwner) {
            showImageList(it)
        }
        //分享邀请链接
        viewModel.getPublicLinkLiveData().observe(viewLifecycleOwner) {
            shareInviteLink(it)
        }
        //显示邀请二维码
        viewModel.getPublicInviteCodeLiveData().observe(viewLifecycleOwner) {
            showInviteCodeDialog(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding inflated here is not kept. onViewCreated binds a fresh binding object to the
        // returned root view.
        return FragmentShareInviteBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentShareInviteBinding.bind(view)
        binding?.apply {
            llToolbar.tvTitle.text = "店主分享"
            llToolbar.ivBack.setOnClickListener(::onBackClick)
            // A horizontal layout manager combined with the PagerSnapHelper below makes each swipe
            // settle on a single item.
            recyclerView.layoutManager =
                ScaleLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
            recyclerView.adapter = shareAdapter
            //不缓存屏幕外的视图
            recyclerView.setItemViewCacheSize(0)
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            //点击获取邀请码
            tvDownloadInviteCode.setOnClickListener(::onInviteLinkClick)
            //点击分享邀请链接
            btnShareLink.setOnClickListener(::onInviteCodeClick)
            //点击分享海报
            btnSharePoster.setOnClickListener(::onShareImageClick)
        }
    }

    override fun getImmersionTargetView(): View? {
        return binding?.llToolbar?.statusBar?.root
    }

    private fun showImageList(imageUrl: String) {
        // Replaces the whole list with one entry, so the carousel only ever shows the latest
        // poster.
        shareAdapter.setList(listOf(imageUrl))
    }

    override fun onLazyInitView(bundle: Bundle?) {
        super.onLazyInitView(bundle)
        // The result of this request reaches showImageList through the poster observer registered
        // in onActivityCreated.
        viewModel.getShareInvitePoster()
    }


    /**
     * 分享 WX 小程序链接
     */
    private fun shareInviteLink(shareInviteLinkModel: ShareInviteLinkModel) {
        // Missing fields fall back to empty strings. Only the image URL decides whether sharing
        // happens, so an empty title or path still gets shared.
        val word = shareInviteLinkModel.shareShopModel?.material?.word ?: ""
        // 对应的拉起的微信小程序路径
        val urlPath: String = shareInviteLinkModel.shareLinkModel?.urlPath ?: ""
        val imageUrl: String = shareInviteLinkModel.shareShopModel?.inviteAgentLinkImage ?: ""
        if (imageUrl.isNotEmpty()) {
            val shareParams = ShareParams().apply {
                sharePattern = 3
                shareType = 1
                shareWithShareTicket = true
                // 对应的拉起的微信小程序路径
                shareWebPageUrl = urlPath
                shareHdImageData = imageUrl
                shareUserName = AccountHelper.instance.userName
                sharePath = urlPath
                shareTitle = word
            }
            ShareDispatcher().share(requireContext(), shareParams)
        }
    }

    /**
     * 显示二维码
     */
    private fun showInviteCodeDialog(response: CommonGetUnlimitedResponse?) {
        // A null response or an empty url shows no dialog at all.
        val url: String = response?.url ?: ""
        if (url.isNotEmpty()) {
            // The lambda given to the dialog shares the same QR code url as an image through
            // ShareDispatcher.
            ShareInviteCodeDialog(requireContext(), url) {
                val shareParams = ShareParams().apply {
                    sharePattern = 1
                    shareType = 4
                    shareImageUrl = url
                }
                ShareDispatcher().share(requireContext(), shareParams)

            }.show2()
        }
    }

}
