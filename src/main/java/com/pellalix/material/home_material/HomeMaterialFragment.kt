package com.pellalix.material.home_material

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.evdalin.common.base.NiFragment
import com.pellalix.material.R
import com.pellalix.material.databinding.FragmentHomeMaterialBinding
import com.pellalix.material.home_material.viewmodel.MaterialTabViewModel
import com.pellalix.viewmodel.business.api.content.model.MaterialTabModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** The 素材 tab (`/material/main`): one page per tab from tabs/v101, chosen by the tab's route. */
class HomeMaterialFragment : NiFragment() {
    private val viewModel by lazy { ViewModelProvider(this).get(MaterialTabViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeMaterialBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentHomeMaterialBinding.bind(view)
        binding.toolbarBinding.ivBack.visibility = View.GONE
        binding.toolbarBinding.tvTitle.text = getString(R.string.material_title)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = binding.magicIndicator.onPageSelected(position)
        })
        viewModel.tabsLiveData.observe(viewLifecycleOwner) { showTabs(binding, it) }
        viewModel.requestData()
    }

    private fun showTabs(binding: FragmentHomeMaterialBinding, tabs: List<MaterialTabModel>) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = when (Uri.parse(tabs[position].route).path) {
                "/content/group-material/index" -> GroupMaterialFragment()
                "/content/video-corner/index" -> VideoMaterialFragment.newInstance()
                "/content/seller/index" -> ShopKeeperMaterialFragment()
                else -> Fragment()
            }
        }
        binding.magicIndicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = tabs.size
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                    ColorTransitionPagerTitleView(context).apply {
                        textSize = 15f
                        setNormalColor(ColorResources.getColor2(R.color.color333333))
                        setSelectedColor(ColorResources.getColor2(R.color.colorC82519))
                        text = tabs[index].tabName
                        setOnClickListener { binding.viewPager.setCurrentItem(index, false) }
                    }

                override fun getIndicator(context: Context?): IPagerIndicator = LinePagerIndicator(context).apply {
                    mode = 2
                    lineWidth = DimenUtils.dp(20f)
                    lineHeight = DimenUtils.dp(3f)
                    setColors(ColorResources.getColor2(R.color.colorC82519))
                }
            }
        }
    }
}
