/*
 * Shows a shop-sharing screen with two tabs, one for a web page link and one for a mini program,
 * each with a swipeable carousel of generated posters. After the enter animation it loads the
 * mini-program and web-page share data in turn, keeps them only when both requests succeed, and
 * only then wires the tab and share buttons. Posters for the visible tab come from parallel
 * requests, are cached per tab in lists that outlive the view, and fill one adapter shared by both
 * tabs. Share handlers read the stored results, or the poster at the carousel's current position,
 * and pass share parameters on.
 */
package com.pellalix.niShare.shareshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.PagerSnapHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.leochuan.ScaleLayoutManager
import com.pellalix.niShare.fragment.adapter.ShareAggregationAdapter
import com.pellalix.nishare.R
import com.pellalix.nishare.databinding.FragmentShareShopBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.api.RobotPosterResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ShareShopH5ResultEntity
import com.pellalix.viewmodel.business.model.ShareShopMiniResultEntity
import com.evdalin.common.base.NiFragment

import app.share.launcher.ShareDispatcher
import app.util.colors.ColorResources
import app.api.business.PosterApi
import app.api.business.ShareApi
import app.seller.module.api.account.AccountHelper
import app.settings.pages.OptionHolder

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@Route(path = "/share/shop")
class ShareShopFragment : NiFragment() {
    companion object

    /**
     * Set only in onViewCreated and cleared in onDestroyView, so every use goes through a
     * null-safe call and does nothing while no view exists.
     */
    private var binding: FragmentShareShopBinding? = null
    /**
     * 0 selects the web-page tab and 1 the mini-program tab; being a field, it survives view
     * recreation and onViewCreated restores the same tab from it.
     */
    private var tabIndex = 0
    /**
     * Assigned together with miniResult and only when both requests succeed, so either both are
     * null or both are set.
     */
    private var h5Result: ShareShopH5ResultEntity? = null
    private var miniResult: ShareShopMiniResultEntity? = null
    /**
     * Lives as long as the fragment, not the view, which is why onDestroyView detaches it from the
     * RecyclerView before dropping the binding.
     */
    private val adapter = ShareAggregationAdapter()

    /**
     * The inflated binding is not kept here; onViewCreated binds the returned root again and
     * stores that binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentShareShopBinding.inflate(inflater, container, false)
        .root

    override fun onDestroyView() {
        // Detaching the fragment-lived adapter keeps it from holding a reference to the destroyed
        // RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentShareShopBinding.bind(view).run {
            binding = this

            llToolbar.tvTitle.text = "分享店铺"
            llToolbar.ivBack.setOnClickListener(::onBackClick)

            // Applies the remembered tab's colours and bottom bar before any data has loaded.
            if (tabIndex == 0) {
                selectFirstTab()
            } else {
                selectSecondTab()
            }

            recyclerView.run {
                val manager = ScaleLayoutManager(requireContext(), 0)
                layoutManager = manager
                adapter = this@ShareShopFragment.adapter
                setItemViewCacheSize(0)
                // Snapping one page per swipe keeps a single poster centred, so the layout
                // manager's currentPosition names the poster the user is looking at.
                PagerSnapHelper().attachToRecyclerView(this)
            }
        }
    }

    /**
     * Returns null once the view is gone.
     */
    override fun getImmersionTargetView(): View? = binding?.llToolbar?.statusBar?.root

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        launch {
            showLoading()

            // The two requests run one after the other, mini first; each returns a wrapper whose
            // isSuccess decides the branch below.
            val mini = ShareApi.instance.fetchShareShopMini()
            val h5 = ShareApi.instance.fetchShareShopH5QrCode()
            if (mini.isSuccess) {
                if (h5.isSuccess) {
                    h5Result = h5.result
                    miniResult = mini.result
                    // Share buttons only become active once both results are loaded
                    bindClickListeners()
                } else {
                    ToastUtil.instance.showMessage(h5.msg)
                }
            } else {
                ToastUtil.instance.showMessage(mini.msg)
            }
            // Runs even when either request failed, so posters still load although the tab and
            // share buttons stay unbound and the user remains on the initial tab.
            autoShare()

            dismissLoading()
        }
    }

    /**
     * Poster cache for tab 0, generated with siteType 1; secondaryPosters is the cache for tab 1,
     * generated with siteType 0.
     */
    private val primaryPosters = mutableListOf<String>()
    private val secondaryPosters = mutableListOf<String>()

    // Shows the cached posters of the current tab, generating them on first use
    private suspend fun autoShare() {
        if (tabIndex == 0) {
            // An empty cache triggers generation; because a failed generation leaves the cache
            // empty, the next visit to this tab tries again.
            if (primaryPosters.isEmpty()) {
                subscribeLoading {
                    val result = generatePoster(1)
                    if (result.isEmpty()) {
                        ToastUtil.instance.showMessage("海报生成失败")
                    } else {
                        primaryPosters.clear()
                        primaryPosters.addAll(result)
                    }
                    // Called on failure too, so the carousel shows an empty list instead of
                    // keeping the other tab's posters.
                    adapter.setList(primaryPosters)
                }
            } else {
                adapter.setList(primaryPosters)
            }
        } else {
            if (secondaryPosters.isEmpty()) {
                subscribeLoading {
                    val result = generatePoster(0)
                    if (result.isEmpty()) {
                        ToastUtil.instance.showMessage("海报生成失败")
                    } else {
                        secondaryPosters.clear()
                        secondaryPosters.addAll(result)
                    }
                    adapter.setList(secondaryPosters)
                }
            } else {
                adapter.setList(secondaryPosters)
            }
        }
    }

    // Requests one poster per configured poster code in parallel and keeps the non-empty image urls
    private suspend fun generatePoster(siteType: Int): List<String> {
        // Deferreds are added in the order of the options, which fixes the order of the returned
        // urls regardless of which request finishes first.
        val jobs = mutableListOf<Deferred<HttpResult<RobotPosterResponse>>>()
        OptionHolder.INSTANCE.options.forEach { posterCode ->
            async(Dispatchers.IO) {
                PosterApi.instance.fetchRobotPoster(
                    posterCode,
                    "",
                    "",
                    "image",
                    siteType,
                    "",
                    true,
                    true
                )
            }.also { jobs.add(it) }
        }
        // Suspends until every request has finished; if any of them threw, awaitAll rethrows that
        // exception and no list is returned.
        jobs.awaitAll()
        val list = mutableListOf<String>()
        // For options [a, b, c] where b's request reports failure, the result is [urlA, urlC].
        for (job in jobs) {
            val wrapper = job.await()
            if (wrapper.isSuccess) {
                val robot = wrapper.result
                // A null result or null data becomes an empty string and is dropped by the check
                // below.
                val posterUrl = robot?.data.orEmpty()
                if (posterUrl.isNotEmpty()) {
                    list.add(posterUrl)
                }
            }
        }
        return list
    }

    private fun selectFirstTab() {
        binding?.run {
            llSelector.run {
                // Highlights the web-page labels and dims the mini-program ones; INVISIBLE keeps
                // the hidden indicator's space so the selector layout does not shift.
                tvShareH5Title.setTextColor(ColorResources.getColor2(R.color.colorC82519))
                tvShareH5Tip.setTextColor(ColorResources.getColor2(R.color.colorC82519))
                tvShareH5Indicator.visibility = View.VISIBLE
                tvShareMiniTitle.setTextColor(ColorResources.getColor2(R.color.color333333))
                tvShareMiniTip.setTextColor(ColorResources.getColor2(R.color.color666666))
                tvShareMiniIndicator.visibility = View.INVISIBLE
            }
            layoutShareH5Bottom.root.visibility = View.VISIBLE
            // GONE removes the other tab's bottom bar from layout, so only the selected tab's
            // share buttons can be tapped.
            layoutShareMiniBottom.root.visibility = View.GONE
        }
    }

    private fun selectSecondTab() {
        binding?.run {
            llSelector.run {
                tvShareMiniTitle.setTextColor(ColorResources.getColor2(R.color.colorC82519))
                tvShareMiniTip.setTextColor(ColorResources.getColor2(R.color.colorC82519))
                tvShareMiniIndicator.visibility = View.VISIBLE
                tvShareH5Title.setTextColor(ColorResources.getColor2(R.color.color333333))
                tvShareH5Tip.setTextColor(ColorResources.getColor2(R.color.color666666))
                tvShareH5Indicator.visibility = View.INVISIBLE
            }
            layoutShareH5Bottom.root.visibility = View.GONE
            layoutShareMiniBottom.root.visibility = View.VISIBLE
        }
    }

    /**
     * Falls back to 0 when the view is gone or the layout manager is not a ScaleLayoutManager.
     */
    private fun findCurrentPosition(): Int {
        return binding?.run {
            val manager = recyclerView.layoutManager as? ScaleLayoutManager
            manager?.currentPosition
        } ?: 0
    }

    /**
     * Only called after both share results are stored, so the handlers below may assume data was
     * loaded, though each still null-checks it.
     */
    private fun bindClickListeners() {
        binding?.run {
            llSelector.llShareMyshopH5.setOnClickListener(::onFirstTabClick)
            llSelector.llShareMiniWx.setOnClickListener(::onSecondTabClick)
            layoutShareH5Bottom.tvCopy.setOnClickListener(::onShareH5LinkClick)
            layoutShareH5Bottom.btnShareLink.setOnClickListener(::onShareCardClick)
            layoutShareH5Bottom.btnShareBill.setOnClickListener(::onShareH5PosterClick)
            layoutShareMiniBottom.btnShareMini.setOnClickListener(::onShareMiniProgramClick)
            layoutShareMiniBottom.btnShareBill.setOnClickListener(::onShareMiniPosterClick)
        }
    }

    private fun onFirstTabClick(view: View) {
        launch {
            // The index is set before autoShare so it picks the cache and siteType of the newly
            // selected tab.
            tabIndex = 0
            selectFirstTab()
            autoShare()
        }
    }

    private fun onSecondTabClick(view: View) {
        launch {
            tabIndex = 1
            selectSecondTab()
            autoShare()
        }
    }

    private fun onShareH5LinkClick(view: View) {
        launch {
            // Does nothing when the data never loaded or the short url is empty.
            h5Result?.let { h5 ->
                val h5url = h5.item?.h5_short_url.orEmpty()
                if (h5url.isNotEmpty()) {
                    val params = ShareParams()
                    params.sharePattern = 2
                    params.shareType = 5
                    params.shareWebPageUrl = h5url
                    ShareDispatcher().share(requireContext(), params)
                }
            }
        }
    }

    private fun onShareCardClick(view: View) {
        launch {
            h5Result?.let { h5 ->
                miniResult?.let { mini ->
                    val h5url = h5.item?.h5_url.orEmpty()
                    if (h5url.isNotEmpty()) {
                        val params = ShareParams()
                        params.sharePattern = 2
                        params.shareType = 1
                        params.shareTitle = mini.shopName.orEmpty()
                        params.shareContent = mini.shareDoc.orEmpty()
                        params.shareLogoUrl = mini.shareImg.orEmpty()
                        params.shareWebPageUrl = h5url
                        ShareDialog.shareH5(requireContext(), params)
                    }
                }
            }
        }
    }

    private fun onShareH5PosterClick(view: View) {
        launch {
            adapter.data.let { list ->
                if (list.isNotEmpty()) {
                    val current = findCurrentPosition()
                    // The position can lie past the end of the list after a tab switch shows a
                    // shorter list; with 2 posters and position 3, getOrNull returns null and the
                    // first poster is used.
                    var posterUrl = list.getOrNull(current)
                    if (posterUrl == null) {
                        posterUrl = list.firstOrNull() ?: ""
                    }
                    // An empty url, possible only when the list holds an empty entry, cancels the
                    // share.
                    if (posterUrl.isNotEmpty()) {
                        val params = ShareParams()
                        params.sharePattern = 1
                        params.shareType = 1
                        params.shareImageUrl = posterUrl
                        ShareDialog.sharePoster(requireContext(), params)
                    }
                }
            }
        }
    }

    private fun onShareMiniProgramClick(view: View) {
        launch {
            miniResult?.let { result ->
                val params = ShareParams()
                params.sharePattern = 3
                params.shareType = 1
                params.shareWithShareTicket = true
                // The same url_path is used as both the web page url and the mini program path; a
                // missing qr code object gives empty strings for both.
                params.shareWebPageUrl = result.minWechatQrcodeUrl?.url_path.orEmpty()
                params.shareHdImageData = result.shareImg.orEmpty()
                // The account's user name is sent with the share.
                params.shareUserName = AccountHelper.instance.userName
                params.sharePath = result.minWechatQrcodeUrl?.url_path.orEmpty()
                params.shareTitle = result.shareDoc.orEmpty()
                ShareDispatcher().share(requireContext(), params)
            }
        }
    }

    private fun onShareMiniPosterClick(view: View) {
        launch {
            // Same selection as the web-page poster button: the poster under the carousel, else
            // the first one, from whichever tab's list the adapter holds.
            adapter.data.let { list ->
                if (list.isNotEmpty()) {
                    val current = findCurrentPosition()
                    var posterUrl = list.getOrNull(current)
                    if (posterUrl == null) {
                        posterUrl = list.firstOrNull() ?: ""
                    }
                    if (posterUrl.isNotEmpty()) {
                        val params = ShareParams()
                        params.sharePattern = 1
                        params.shareType = 1
                        params.shareImageUrl = posterUrl
                        ShareDialog.sharePoster(requireContext(), params)
                    }
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        // Delegates to the activity's back handling, so leaving this screen goes through the same
        // path as the system back button.
        requireActivity().onBackPressed()
    }
}
