/*
 * Sets the page toolbar's look from how far the agent container's RecyclerView has scrolled.
 * onCreate registers one scroll listener. On each scroll event, the listener measures how far the
 * first item has moved up under the status bar and toolbar. While that item is only partly
 * scrolled, the toolbar gets a translucent white background with a white icon and title. Once it
 * passes that point or leaves the screen, the toolbar gets solid white with a black icon and dark
 * title. The listener acts only when the layout manager is a LinearLayoutManager.
 */
package com.pellalix.niItem.brand_detail.agent

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.base.ui.navigation.getStatusBarHeight
import common.base.ui.navigation.getToolbarHeight
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.shield.agent.CommonLightAgent

/**
 * 根据列表滚动位置切换导航栏背景色、返回图标和标题颜色
 */
class BDToolbarAgent: CommonLightAgent {

    constructor(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : super(fragment, bridge, pageContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is added only if the container view exists when onCreate runs; otherwise
        // the toolbar never reacts to scrolling.
        getCommonPageContainer()?.agentContainerView?.also { agentContainerView ->
            agentContainerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    agentContainerView.layoutManager?.also {
                        (it as? LinearLayoutManager)?.apply {
                            // Only position 0 is faded; any other first visible position means the
                            // header is gone, so the else branch applies the solid style.
                            val currentPosition = findFirstVisibleItemPosition()
                            if (currentPosition == 0) {

                                val itemView = findViewByPosition(currentPosition)
                                // If position 0 has no laid-out view, the callback returns and the
                                // previous toolbar state stays.
                                val itemHeight = itemView?.height ?: return
                                // The item's top becomes negative as it scrolls up, so negating it
                                // gives the pixels scrolled.
                                val scrollY = -itemView.top

                                LogUtil.instance.logMessage("Result = itemHeight = $itemHeight")
                                LogUtil.instance.logMessage("Result = scrollY = $scrollY")
                                // The fade ends when the header's visible part shrinks to the
                                // status bar plus toolbar height.
                                val maxScrollY = itemHeight - getStatusBarHeight() - getToolbarHeight()
                                // Alpha grows linearly up to 120. For example, itemHeight 600 and
                                // bars totalling 200 give maxScrollY 400, so scrollY 100 gives
                                // alpha 30.
                                val alpha = (scrollY.toFloat() / maxScrollY.toFloat()) * 120f
                                if (alpha >= 120) {
                                    getCommonPageContainer()?.also {
                                        it.setToolbarBackgroundRes(R.color.colorFFFFFF)
                                        it?.also {
                                            it.setBackIconBlack()
                                            it?.setTitleColor(R.color.color333333)
                                        }
                                    }
                                }else {
                                    getCommonPageContainer()?.also {
                                        // Color.argb takes alpha from 0 to 255, so this branch
                                        // never goes beyond partial opacity.
                                        it.setToolbarBackgroundColor(Color.argb(alpha.toInt(),255,255,255))
                                        it?.also {
                                            it.setBackIconWhite()
                                            it?.setTitleColor(R.color.colorFFFFFF)
                                        }
                                    }
                                }

                            }else {
                                // This is the same solid style as the alpha >= 120 branch, and it
                                // is reapplied on every scroll while the header is off screen.
                                getCommonPageContainer()?.also {
                                    it.setToolbarBackgroundRes(R.color.colorFFFFFF)
                                    it?.also {
                                        it.setBackIconBlack()
                                        it?.setTitleColor(R.color.color333333)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

}
