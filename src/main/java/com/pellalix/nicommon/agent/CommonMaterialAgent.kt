/*
 * Holds a list of material beans and drives a CommonMaterialCell from it, answering the cell's
 * select, click and forward callbacks by item type code. Subclasses fill the list through
 * setMaterialBeanList and implement refreshAllUI. Background work runs in coroutines launched from
 * the agent: video first-frame extraction, robot poster generation, batch download and batch
 * share. Each job is kept in a field so that starting it again cancels the earlier run. Playback
 * on the shared PlayerManager is paused, resumed and released with the agent's lifecycle.
 */
package com.pellalix.nicommon.agent

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.PageDividerThemeParams
import com.pellalix.nicommon.R
import com.pellalix.nicommon.cell.CommonMaterialCell
import com.pellalix.nicommon.cell.CommonMaterialCell.MaterialCellListener
import com.pellalix.viewmodel.business.bean.MaterialBean
import com.pellalix.viewmodel.business.bean.MaterialCountBean
import com.teldavio.nideextension.mojito.showMojito
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.navigation.navigateRoute
import app.effect.PermissionHelper
import app.util.colors.ColorResources
import app.media.player.PlayerManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses must supply refreshAllUI, which onItemSelect calls after each selection tap; the cell
 * reads items back through materialBeanList.
 */
abstract class CommonMaterialAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<CommonMaterialCell>(fragment, bridge, pageContainer),
    MaterialCellListener {

    /**
     * The list is cleared and refilled in place and never reassigned, so the object exposed by
     * materialBeanList stays the same one for the agent's lifetime.
     */
    val mMaterialBeanList: MutableList<MaterialBean> = mutableListOf()
    var getFirstFrameJob: Job? = null
    /**
     * Created on first use in getMediaMetadataRetriever and reused after that, so every caller
     * shares one retriever.
     */
    var mCoverMedia: MediaMetadataRetriever? = null
    var mBatchDownloadJob: Job? = null
    var mBatchSharedJob: Job? = null
    var mRobotPosterTask: Job? = null

    /**
     * Every call points the shared retriever at urlData with empty headers, so only the latest
     * source is active; any exception from setDataSource is not caught here and reaches the
     * caller.
     */
    fun getMediaMetadataRetriever(urlData: String): MediaMetadataRetriever? {
        if (mCoverMedia == null) {
            mCoverMedia = MediaMetadataRetriever()
        }
        // mCoverMedia is a mutable property, so it cannot be smart-cast after the null check; the
        // safe call inside apply covers that.
        return mCoverMedia.apply {
            this?.setDataSource(urlData, HashMap<String, String>())
        }
    }

    /**
     * The agent passes itself as the cell's listener, so cell taps arrive at onItemSelect,
     * onItemCenterContentClick and onItemForward.
     */
    override fun initCellInterface() = CommonMaterialCell(context, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置分割线底色
        val drawable = GradientDrawable()
        drawable.cornerRadius = 0F
        drawable.setColor(ColorResources.getColor2(R.color.colorF5F5F5))
        // A zero-radius drawable filled with the F5F5F5 colour becomes the spacing drawn between
        // sections.
        feature.setPageDividerTheme(PageDividerThemeParams.spaceDrawable(drawable))
    }

    override fun onPause() {
        super.onPause()
        // PlayerManager is shared, so playback follows the host page: paused here, resumed in
        // onResume and released in onDestroy.
        PlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        PlayerManager.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.release()
    }

    /**
     * The work is handed to PermissionHelper.runWithPermission; inside it any earlier download job
     * is cancelled before a new BatchDownloadTask starts, so repeated taps restart the download
     * instead of stacking runs.
     */
    fun batchDownload() {
        PermissionHelper.runWithPermission(fragment) {
            mBatchDownloadJob?.cancel()
            mBatchDownloadJob = launch {
                BatchDownloadTask(this@CommonMaterialAgent).run()
            }
        }

    }

    /**
     * Works like batchDownload, but the coroutine runs batchShareAction and is tracked in
     * mBatchSharedJob.
     */
    fun batchShare() {
        PermissionHelper.runWithPermission(fragment) {
            mBatchSharedJob?.cancel()
            mBatchSharedJob = launch {
                batchShareAction()
            }
        }
    }

    /**
     * Walks the list once. allCount and selectCount include only items that isTextOrBurstType
     * rejects, while the per-type counts include every item. Types 4 and 5 add to brandCount and 6
     * and 7 to itemCount; other codes add to no per-type count. Example: if isTextOrBurstType is
     * true only for type 1, then types [1, 2, 3 selected] give allCount 2, selectCount 1,
     * textCount 1, imageCount 1, videoCount 1.
     */
    fun calculationMaterialCount(): MaterialCountBean {
        var selectMaterialCount = 0
        var materialCount = 0
        var copyWordsCount = 0
        var storyImageCount = 0
        var storyCount = 0
        var detonateActivityCount = 0
        var detonateGoodsCount = 0
        mMaterialBeanList.forEach {
            if (!CommonMaterialCell.isTextOrBurstType(it.type)) {
                materialCount++
                if (it.isSelect) selectMaterialCount++
            }
            when (it.type) {
                1 -> copyWordsCount++
                2 -> storyImageCount++
                3 -> storyCount++
                4, 5 -> detonateActivityCount++
                6, 7 -> detonateGoodsCount++
            }
        }
        return MaterialCountBean(
            allCount = materialCount,
            selectCount = selectMaterialCount,
            textCount = copyWordsCount,
            imageCount = storyImageCount,
            videoCount = storyCount,
            brandCount = detonateActivityCount,
            itemCount = detonateGoodsCount
        )
    }

    /**
     * Acts as a toggle. When isSelectAll() is true every bean is cleared; otherwise every bean is
     * selected, including text items left out of the count. This method triggers no refresh.
     */
    fun selectAll() {
        val selectAll = calculationMaterialCount().isSelectAll()
        mMaterialBeanList.forEachIndexed { index, materialBean ->
            materialBean.isSelect = !selectAll
            mMaterialBeanList[index] = materialBean
        }
    }

    /**
     * Frame and poster jobs work on snapshots of the old beans, so they are cancelled when
     * non-empty data is replaced; the download and share jobs are left running.
     */
    fun setMaterialBeanList(list: List<MaterialBean>) {
        if (mMaterialBeanList.isNotEmpty()) {
            mMaterialBeanList.clear()
            getFirstFrameJob?.cancel()
            getFirstFrameJob = null
            mRobotPosterTask?.cancel()
            mRobotPosterTask = null
        }
        mMaterialBeanList.addAll(list)
    }

    /**
     * Returns the live list, not a copy, so the cell sees later in-place changes.
     */
    override val materialBeanList: List<MaterialBean> get() = mMaterialBeanList

    /**
     * Empty hook for subclasses to override.
     */
    open fun onSupportVisible() {}

    /**
     * Cancels any earlier extraction, then iterates a snapshot of the list. Adding or removing
     * items during the run cannot break the loop, yet frames are still set on the shared bean
     * objects.
     */
    fun processingVideoFirstFrame() {
        // 先取消旧的任务
        getFirstFrameJob?.cancel()
        getFirstFrameJob = null
        getFirstFrameJob = launch {
            val materialList = mMaterialBeanList.toMutableList()
            for (materialBean in materialList) {
                // Only videos with no cover URL and no frame yet are processed, so a rerun skips
                // items that are already done.
                if (materialBean.type == 3 && materialBean.video.coverUrl.isEmpty() && materialBean.video.firstVideoFrame == null) {
                    try {
                        // Extraction runs on the IO dispatcher. Each frame found triggers its own
                        // notification on Main, so thumbnails appear one by one rather than all at
                        // the end.
                        val bitmap = withContext(Dispatchers.IO) {
                            CommonMaterialAgentProcessingVideoFirstFrameBitmap(this@CommonMaterialAgent, materialBean)()
                        }
                        // 如果提取到帧，立即更新并刷新 UI
                        if (bitmap != null) {
                            materialBean.video.firstVideoFrame = bitmap
                            withContext(Dispatchers.Main) {
                                CommonMaterialAgentProcessingVideoFirstFrameNotify(this@CommonMaterialAgent)()
                            }
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        }
    }

    override fun onItemSelect(
        position: Int, model: MaterialBean
    ) {
        // An out-of-range position leaves the selection alone, but refreshAllUI still runs. In
        // range, model is toggled and stored at that position, replacing the bean that was there.
        if (position in 0..<mMaterialBeanList.size) {
            model.isSelect = !model.isSelect
            mMaterialBeanList[position] = model
        }
        refreshAllUI()
    }

    override fun onItemCenterContentClick(
        position: Int, model: MaterialBean, view: View
    ) {
        when (model.type) {
            // Types 4, 5 and 8 open the activity detail route, each reading activityId from its
            // own sub-object; types 6 and 7 open item detail.
            5 -> {
                // 品牌活动详情
                val bundle = Bundle().apply {
                    putString("activityId", model.brandH5.activityId)
                }
                navigateRoute("/item/activity/detail", bundle)
            }

            4 -> {
                // 品牌活动详情
                val bundle = Bundle().apply {
                    putString("activityId", model.brandMini.activityId)
                }
                navigateRoute("/item/activity/detail", bundle)
            }

            7 -> {
                // 商品详情
                val bundle = Bundle().apply {
                    putString("activityId", model.itemH5.activityId)
                    putString("itemId", model.itemH5.itemId)
                    // isDetonation is set to 2 only for hot items; otherwise the key is absent
                    // from the bundle.
                    if (model.isHot) putInt(
                        "isDetonation",
                        2
                    )
                }
                navigateRoute("/item/detail", bundle)
            }

            6 -> {
                // 商品详情
                val bundle = Bundle().apply {
                    putString("activityId", model.itemMini.activityId)
                    putString("itemId", model.itemMini.itemId)
                    if (model.isHot) putInt(
                        "isDetonation",
                        2
                    )

                }
                navigateRoute("/item/detail", bundle)
            }

            2 -> {
                // The gallery holds every image (type 2) and video (type 3) material in list
                // order, so swiping moves across both kinds.
                val images = mutableListOf<String>()
                mMaterialBeanList.forEach {
                    if (it.type == 2) {
                        images.add(it.image.material)
                    } else if (it.type == 3) {
                        images.add(it.video.material)
                    }
                }
                // indexOf returns the first match and falls back to 0 when nothing matches. For
                // example, with images [a, b, a], tapping the third item opens the preview at 0.
                var showIndex = images.indexOf(model.image.material).takeIf { it >= 0 } ?: 0
                //预览图片
                view.showMojito(
                    position = showIndex,
                    origins = images,
                    targetUrls = images,
                    pageListener = ItemCenterContentClickListener(images)
                )
            }

            3 -> {
                val videos = mutableListOf<String>()
                mMaterialBeanList.forEach {
                    if (it.type == 2) {
                        videos.add(it.image.material)
                    } else if (it.type == 3) {
                        videos.add(it.video.material)
                    }
                }
                // Builds the same mixed image-and-video gallery as type 2, but positions it on the
                // tapped video's material.
                var showIndex = videos.indexOf(model.video.material).takeIf { it >= 0 } ?: 0
                //显示完整视频
                view.showMojito(
                    position = showIndex,
                    origins = videos,
                    targetUrls = videos,
                    pageListener = ItemCenterContentClick4Listener(videos)
                )
            }

            9, 10 -> {
                // A robot item can be previewed only once processingPoster has filled its
                // posterUrl; its gallery also includes image and video materials.
                if (model.robot.posterUrl.isNotEmpty()) {
                    val robotPosters = mutableListOf<String>()
                    mMaterialBeanList.forEach {
                        if (it.type == 2) {
                            robotPosters.add(it.image.material)
                        } else if (it.type == 3) {
                            robotPosters.add(it.video.material)
                        } else if (it.type == 9 || it.type == 10) {
                            robotPosters.add(it.robot.posterUrl)
                        }
                    }
                    var showIndex = robotPosters.indexOf(model.robot.posterUrl).takeIf { it >= 0 } ?: 0
                    //显示海报预览
                    view.showMojito(
                        position = showIndex,
                        origins = robotPosters,
                        targetUrls = robotPosters,
                        pageListener = ItemCenterContentClick6Listener(robotPosters)
                    )
                }
            }

            8 -> {
                // 品牌活动详情
                val bundle = Bundle().apply {
                    putString("activityId", model.brandRecommend.activityId)
                }
                navigateRoute("/item/activity/detail", bundle)
            }

            else -> {}
        }
    }

    override fun onItemForward(position: Int, model: MaterialBean, bitmap: Bitmap?) {
        // Type 1 copies text at once, and every other handled type launches a coroutine. Types 5,
        // 7, 9, 10 and 2 run inside subscribeLoading, while 4, 6 and 3 do not. Types 4 and 6 use
        // the bitmap passed from the cell, which may be null.
        when (model.type) {
            1 -> {
                copyText(context, model)
            }

            4 -> {
                launch {
                    ItemForwardShareBrandMini(bitmap, this@CommonMaterialAgent, model).share()
                }
            }

            5 -> {
                launch {
                    subscribeLoading {
                        ItemForwardShareBrandH5(this@CommonMaterialAgent, model).share()
                    }
                }
            }

            6 -> {
                launch {
                    CommonMaterialAgentOnItemForward6(bitmap, this@CommonMaterialAgent, model)()
                }
            }

            7 -> {
                launch {
                    subscribeLoading {
                        ItemForwardShareItemH5(this@CommonMaterialAgent, model).share()
                    }
                }
            }

            9 -> {
                // Types 9 and 10 forward nothing until a poster URL exists.
                if (model.robot.posterUrl.isNotEmpty()) {
                    launch {
                        subscribeLoading {
                            CommonMaterialAgentOnItemForward7Lambda1(this@CommonMaterialAgent, model)()
                        }
                    }
                }
            }

            10 -> {
                if (model.robot.posterUrl.isNotEmpty()) {
                    launch {
                        subscribeLoading {
                            CommonMaterialAgentOnItemForward8Lambda1(this@CommonMaterialAgent, model)()
                        }
                    }
                }
            }

            2 -> {
                launch {
                    subscribeLoading {
                        ItemForwardShareImage(this@CommonMaterialAgent, model).share()
                    }
                }
            }

            3 -> {
                launch {
                    shareVideo(context, model)
                }
            }

            else -> {}
        }
    }

    /**
     * Cancelling first means a restart throws away unfinished posters from the earlier run.
     */
    fun processingPoster() {
        // 1. 取消旧任务
        mRobotPosterTask?.cancel()
        mRobotPosterTask = null

        // 2. 启动海报生成任务
        mRobotPosterTask = launch {
            // 拷贝一份列表
            val materialList = mMaterialBeanList.toMutableList()

            // 3. 定义一个 Map 存储正在运行的任务
            // Key: 列表索引 (Int), Value: 异步任务 (Deferred<String>)
            val posterJobs = mutableMapOf<Int, Deferred<String>>()
            // 遍历列表，为每一个需要生成海报的 Item 启动协程
            materialList.forEachIndexed { index, materialBean ->
                if (materialBean.type == 9 && materialBean.robot.posterUrl.isEmpty()) {
                    // Each missing poster gets its own async task on IO, keyed by its index in the
                    // snapshot. Type 9 uses CommonMaterialAgentProcessingPosterItem and type 10
                    // uses CommonMaterialAgentProcessingPosterBrand.
                    posterJobs[index] = async(Dispatchers.IO) {
                        CommonMaterialAgentProcessingPosterItem(index, materialBean)()
                    }
                } else if (materialBean.type == 10 && materialBean.robot.posterUrl.isEmpty()) {
                    posterJobs[index] = async(Dispatchers.IO) {
                        CommonMaterialAgentProcessingPosterBrand(index, materialBean)()
                    }
                }
            }
            // 4. 【核心】等待所有的任务都完成
            // 这行代码会在此处挂起，直到所有生成任务都结束
            posterJobs.values.awaitAll()

            // 5. 【核心】根据 Key (index) 将结果写回实体类
            posterJobs.forEach { (index, deferred) ->
                // 这里的 deferred.await() 因为上面 awaitAll() 已经执行过，
                // 所以不会有任何等待阻塞，可以直接获取结果
                val imagePath = deferred.await()

                //根据 index 找回当时那个对象
                val targetBean = materialList.getOrNull(index)

                // 【写入】因为 targetBean 是 List 里的引用，
                // 修改它的属性，就是在修改列表里的对应元素
                targetBean?.robot?.posterUrl = imagePath
            }
            // 6. 【重要】刷新 UI
            hostCellManager?.notifyCellChanged()
        }
    }

    /**
     * onItemSelect calls this after every selection tap; subclasses decide what to redraw.
     */
    abstract fun refreshAllUI()
}
