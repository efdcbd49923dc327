/*
 * Builds and fills the header cell of a user-center list. onCreateView inflates the layout, sizes
 * the status-bar spacer and wires each order label to a fixed index for the listener. updateView
 * rebinds that same view from the listener's userInfo on every refresh. The listener is the only
 * source of data and the only receiver of clicks, so the cell keeps no state of its own.
 */
package com.pellalix.usercenter.my.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.effect.setVisible
import image.loader.niImage
import app.navigation.getStatusBarHeight
import app.platform.PlatformConfig
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellMyHeadBinding
import com.pellalix.viewmodel.business.model.UserInfoResultModel

/**
 * Everything shown comes from listener, read afresh on each update, so a new header appears only
 * after the host triggers another updateView.
 */
class MyHeadCell(context: Context, val listener: Listener) : LegacyViewCell(context) {

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellMyHeadBinding.inflate(LayoutInflater.from(context), parent, false)

        // Reserve room for the status bar above the header
        val p = binding.statusBar.layoutParams
        p.height = context.getStatusBarHeight()
        // Assigning the params back, rather than only mutating them, makes the view request a new
        // layout with the new height.
        binding.statusBar.layoutParams = p

        binding.containerPlatform.setOnClickListener(::onChoosePlatformClick)
        // The indices are codes for the listener, not positions in the layout: tvJhz sends 6 while
        // tvYfh sends 3, so changing a mapping changes which order list opens.
        binding.tvReviewOrder.setOnClickListener(::onOrderItem0Click)
        binding.tvDfk.setOnClickListener(::onOrderItem1Click)
        binding.tvDfh.setOnClickListener(::onOrderItem2Click)
        binding.tvJhz.setOnClickListener(::onOrderItem6Click)
        binding.tvYfh.setOnClickListener(::onOrderItem3Click)
        binding.tvYwc.setOnClickListener(::onOrderItem4Click)
        binding.tvSh.setOnClickListener(::onOrderItem5Click)
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view != null) {
            // bind reuses the view inflated in onCreateView rather than inflating a new one.
            val binding = CellMyHeadBinding.bind(view)
            val userInfo = listener.userInfo?.item
            // The chooser shows only with loaded user info and more than one platform; for
            // example, availablePlatform 1 hides it.
            setVisible(binding.containerPlatform, userInfo != null && listener.availablePlatform > 1)
            // With no user info only the chooser is hidden, and the other views keep whatever they
            // showed before.
            if (userInfo != null) {
                binding.tvPlatform.text = PlatformConfig.current.name
                niImage {
                    into(binding.ivAvatar)
                    url(userInfo.avatar ?: "")
                    size(200)
                    placeholder(R.drawable.pic_wd_wdltx)
                    error(R.drawable.pic_wd_wdltx)
                }
                binding.tvNickname.text = userInfo.nickname ?: ""

                // A null order_num leaves every badge as it was. Only five badges are set here:
                // tvReviewOrder and tvYwc have none.
                userInfo.order_num?.let {
                    // Each count is parsed leniently: "3" shows 3, while null, "abc" or "0" give 0
                    // and hide the badge with INVISIBLE, which keeps its space in the layout.
                    val numDFK = it.waitPay?.toIntOrNull() ?: 0
                    if (numDFK > 0) {
                        binding.tvDfkCount.text = numDFK.toString()
                        binding.tvDfkCount.visibility = View.VISIBLE
                    } else {
                        binding.tvDfkCount.visibility = View.INVISIBLE
                    }
                    val numDFH = it.waitDeliver?.toIntOrNull() ?: 0
                    if (numDFH > 0) {
                        binding.tvDfhCount.text = numDFH.toString()
                        binding.tvDfhCount.visibility = View.VISIBLE
                    } else {
                        binding.tvDfhCount.visibility = View.INVISIBLE
                    }

                    val numJHZ = it.mark?.toIntOrNull() ?: 0
                    if (numJHZ > 0) {
                        binding.tvJhzCount.text = numJHZ.toString()
                        binding.tvJhzCount.visibility = View.VISIBLE
                    } else {
                        binding.tvJhzCount.visibility = View.INVISIBLE
                    }

                    val numYFH = it.deliver?.toIntOrNull() ?: 0
                    if (numYFH > 0) {
                        binding.tvYfhCount.text = numYFH.toString()
                        binding.tvYfhCount.visibility = View.VISIBLE
                    } else {
                        binding.tvYfhCount.visibility = View.INVISIBLE
                    }

                    val numSH = it.afterSales?.toIntOrNull() ?: 0
                    if (numSH > 0) {
                        binding.tvShCount.text = numSH.toString()
                        binding.tvShCount.visibility = View.VISIBLE
                    } else {
                        binding.tvShCount.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The header is a single section.
     */
    override fun getSectionCount() = 1

    private fun onChoosePlatformClick(v: View) {
        listener.choosePlatform()
    }

    private fun onOrderItem0Click(v: View) {
        listener.onOrderItemClick(0)
    }

    private fun onOrderItem1Click(v: View) {
        listener.onOrderItemClick(1)
    }

    private fun onOrderItem2Click(v: View) {
        listener.onOrderItemClick(2)
    }

    private fun onOrderItem3Click(v: View) {
        listener.onOrderItemClick(3)
    }

    private fun onOrderItem4Click(v: View) {
        listener.onOrderItemClick(4)
    }

    private fun onOrderItem5Click(v: View) {
        listener.onOrderItemClick(5)
    }

    private fun onOrderItem6Click(v: View) {
        listener.onOrderItemClick(6)
    }

    /**
     * Implemented by the host to supply the user data and platform count and to handle the chooser
     * and order clicks.
     */
    interface Listener {
        val userInfo: UserInfoResultModel?
        val availablePlatform: Int
        fun choosePlatform()
        fun onOrderItemClick(position: Int)
    }
}
