/*
 * Shows a promotion page for one category and type: once the activity exists it fetches the brand
 * activity, sizes and crops a banner to a 375:240 ratio, tints the page with the returned
 * background color and builds one or two list tabs in a ViewPager. The binding is created in
 * onViewCreated and cleared in onDestroyView, so the coroutine's result is applied only while the
 * view is alive. An AppBarLayout offset listener fades the toolbar and shows a floating tab strip
 * as the banner scrolls away, and onDestroyView detaches it.
 */
package com.pellalix.niItem.activity_promotion

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.effect.loadBitmapWithListener
import app.navigation.getStatusBarHeight
import app.api.business.IndexApi
import app.util.colors.DimenUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentActivityPromotionBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.component.PageFragmentAdapter
import com.evdalin.common.view.AppBarLayoutStateChangeListener
import kotlinx.coroutines.launch

@Route(path = "/item/activity/promotion")
class ActivityPromotionFragment : CommonFragment() {

    @Autowired(name = "categoryId")
    @JvmField
    var categoryId: Int = 0

    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    /**
     * Non-null only between onViewCreated and onDestroyView; every use goes through ?. so a
     * response that arrives after the view is gone changes nothing.
     */
    private var binding: FragmentActivityPromotionBinding? = null
    /**
     * Kept so onDestroyView can detach the same instance it added.
     */
    private var offsetListener : AppBarLayoutStateChangeListener? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTransparentTitle(title)
        launch {
            // Page 1 is requested; the same categoryId and type are passed on to each tab fragment
            // below.
            val response = IndexApi.getBrandActivity(categoryId, 1, type = type)
            if (response.isSuccess()) {
                binding?.apply {
                    val result = response.result
                    val bannerUrl = result?.actBanner?.banner ?: ""
                    val defaultColor = result?.actBanner?.background ?: ""
                    val bannerWidth = DimenUtils.getWindowWidth()
                    // For a 1080px-wide window: 1080 * 240 / 375 = 691 with integer division.
                    val bannerHeight = DimenUtils.getWindowWidth() * 240 / 375
                    val imageLp = ivBg.layoutParams
                    imageLp.width = bannerWidth
                    imageLp.height = bannerHeight
                    ivBg.layoutParams = imageLp
                    ivBg.loadBitmapWithListener(
                        bannerUrl,
                        ossWidth = 700,
                        listener = object : RequestListener<Bitmap> {
                            // Returning true tells Glide the failure is handled, so the target is
                            // not told about it.
                            override fun onLoadFailed(e: GlideException?,model: Any?,target: Target<Bitmap>,isFirstResource: Boolean): Boolean {
                                return true
                            }

                            // Returning true keeps Glide from setting the full bitmap on the
                            // target, so only the cropped copy set below is shown.
                            override fun onResourceReady(resource: Bitmap,model: Any,target: Target<Bitmap>?,dataSource: DataSource,isFirstResource: Boolean): Boolean {
                                // For example, a 700x800 bitmap gives 700 * 240 / 375 = 448, so a
                                // 700x448 top strip is kept, while a 700x300 bitmap is kept whole.
                                resource?.apply {
                                    // Keep only the top part of the image in the 375:240 banner ratio,
                                    // or the whole image when it is shorter than that
                                    val bit = Bitmap.createBitmap(
                                        resource, 0, 0,
                                        resource.width,
                                        minOf(resource.height, resource.width * 240 / 375)
                                    )
                                    ivBg.setImageBitmap(bit)
                                }
                                return true
                            }
                        })
                    // A color string that Color.parseColor rejects throws and is swallowed,
                    // leaving both backgrounds as they were.
                    try {
                        val color = Color.parseColor(defaultColor)
                        rootFrame.setBackgroundColor(color)
                        appBarLayout.setBackgroundColor(color)
                    } catch (e: Exception) {
                    }
                    // tabs and fragmentList stay index-aligned, because the adapter pairs title i
                    // with fragment i.
                    val tabs = mutableListOf<String>()
                    val fragmentList = mutableListOf<ActivityPromotionListFragment>()
                    tabs.add("热卖中")
                    // The first tab is always added and passes isPre 2.
                    fragmentList.add(
                        ActivityPromotionListFragment.newInstance(
                            categoryId,
                            type,
                            2
                        )
                    )
                    // A missing or non-numeric flag counts as 0; only the value 1 adds a second
                    // tab with isPre 1.
                    val isHavePreData = result?.isHavePreData?.toIntOrNull() ?: 0
                    var tagHeaderHeight = 0
                    if (1 == isHavePreData) {
                        tabs.add("即将上线")
                        fragmentList.add(ActivityPromotionListFragment.newInstance(categoryId, type, 1))
                        tabLayoutFrame.visibility = View.VISIBLE
                        // Height of the floating tab bar plus the status bar; the offset listener
                        // adds it to the scrolled distance.
                        tagHeaderHeight = DimenUtils.dpToPx(44) + requireContext().getStatusBarHeight()
                    } else {
                        tabLayoutFrame.visibility = View.GONE
                    }
                    // Keeps every page alive at once, which here means one or two.
                    viewPager.offscreenPageLimit = fragmentList.size
                    viewPager.adapter = PageFragmentAdapter(fragmentList,tabs,childFragmentManager)
                    // Both strips follow the same pager, so the floating copy tracks the inline
                    // one.
                    tabLayout.setViewPager(viewPager)
                    floatTabLayout.setViewPager(viewPager)
                    offsetListener = object : AppBarLayoutStateChangeListener() {
                        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                        }

                        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                            super.onOffsetChanged(appBarLayout, verticalOffset)
                            LogUtil.instance.logMessage("verticalOffset = $verticalOffset")
                            // The toolbar becomes opaque after scrolling half the banner height
                            val total = bannerHeight / 2
                            val abs = Math.abs(verticalOffset)
                            // Alpha rises linearly and reaches 120 at half the banner: with
                            // bannerHeight 691, total is 345, and an offset of -172 gives 172 /
                            // 345 * 120 ≈ 59.
                            val alpha = (abs.toFloat() / total) * 120f
                            // At or past the threshold the toolbar turns opaque white with dark
                            // icons, title and status bar; below it, the toolbar stays a
                            // translucent white with white icons and an empty title.
                            if (alpha >= 120f) {
                                setToolbarColorRes(R.color.colorFFFFFF)
                                setBackIconBlack()
                                setTitleBlack(title)
                                applyStatusBarDark()
                            } else {
                                setToolbarColor(Color.argb(alpha.toInt(), 255,255,255))
                                setBackIconWhite()
                                setTitleWhite("")
                                applyStatusBarLight()
                            }
                            if (1 == isHavePreData) {
                                // The floating strip appears once the scrolled distance plus the
                                // bar height covers the banner, e.g. with tagHeaderHeight 200 and
                                // bannerHeight 691 it shows from an offset of -491.
                                if((abs + tagHeaderHeight) >= bannerHeight){
                                    floatTabLayoutFrame.visibility = View.VISIBLE
                                }else{
                                    floatTabLayoutFrame.visibility = View.GONE
                                }

                            }
                        }
                    }
                    // Added only after a successful response, so offsetListener stays null
                    // otherwise.
                    appBarLayout.addOnOffsetChangedListener(offsetListener)

                }
            } else {
                ToastUtil.instance.showMessage(response.msg)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_promotion, container, false)
    }

    override fun onDestroyView() {
        // The adapter and listener are detached while binding is still set, before it is nulled
        // below.
        binding?.apply {
            viewPager.adapter = null
            offsetListener?.apply {
                appBarLayout.removeOnOffsetChangedListener(this)
            }
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView; this runs before onActivityCreated, where
        // the binding is first used.
        binding = FragmentActivityPromotionBinding.bind(requireView())
    }

    /**
     * The page starts with light status bar content over the transparent title, and the offset
     * listener switches it as the page scrolls.
     */
    override fun isStatusBarDark(): Boolean {
        return false
    }
}
