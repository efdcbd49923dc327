/*
 * Lets the user pick a delivery region, province first and then city, from area data fetched when
 * the view is set up. The fetched tree is flattened into parallel nested lists indexed by
 * province, city and district position. A ViewPager shows one RecyclerView per level: the province
 * page exists from the start, and the city page is added on the first province tap. Choosing a
 * city stores the address, notifies AddressViewModel and returns to WPHDispatchListFragment.
 */
package com.pellalix.usercenter.wph

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentWphAreaSelectedBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.bean.DispatchAddressBean
import com.pellalix.viewmodel.business.model.AddressMapModel
import com.pellalix.viewmodel.business.viewmodel.AddressViewModel
import com.evdalin.common.base.CommonFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch

@Route(path = "/item/detail/wph_area_select")
class WPHAreaSelectedFragment : CommonFragment() {

    /**
     * Parallel nested lists: provinceNames[p], cityNames[p][c] and districtNames[p][c][d] hold
     * names, and the model lists below share that shape, pairing each name with its key.
     */
    private val provinceNames = mutableListOf<String>()
    private val cityNames = mutableListOf<MutableList<String>>()
    private val districtNames = mutableListOf<MutableList<MutableList<String>>>()
    private val provinceModels = mutableListOf<AddressMapModel>()
    private val cityModels = mutableListOf<MutableList<AddressMapModel>>()
    private val districtModels = mutableListOf<MutableList<MutableList<AddressMapModel>>>()
    /**
     * -1 means nothing is chosen; rows compare their position with these values to pick the
     * highlighted style.
     */
    private var selectedProvinceIndex = -1
    private var selectedCityIndex = -1

    /**
     * Appends one entry per province to all six lists, so they stay aligned by index. Cities of a
     * province and districts of a city are both looked up in the cities map, by province key and
     * by city key, and a missing key gives an empty inner list. On failure the message is toasted
     * and the fragment closes.
     */
    private fun loadAreaData() {
        launch {
            val result = UserCenterApi.instance.getArea()
            if (result.isSuccess) {
                result.result?.item?.run {
                    provinces?.forEach {
                        val provinceCityNames = mutableListOf<String>()
                        val provinceCityDistrictNames = mutableListOf<MutableList<String>>()
                        val provinceCityModels = mutableListOf<AddressMapModel>()
                        val provinceCityDistrictModels = mutableListOf<MutableList<AddressMapModel>>()
                        cities?.get(it.key)?.forEach { city ->
                            provinceCityNames.add(city.value.name ?: "")
                            provinceCityModels.add(
                                AddressMapModel(city.key, city.value.name ?: ""))
                            val cityDistrictNames = mutableListOf<String>()
                            val cityDistrictModels = mutableListOf<AddressMapModel>()
                            // 区县同样从 cities 中按城市编码查找
                            cities?.get(city.key)?.forEach { district ->
                                cityDistrictNames.add(district.value.name ?: "")
                                cityDistrictModels.add(AddressMapModel(district.key, district.value.name ?: ""))
                            }
                            provinceCityDistrictNames.add(cityDistrictNames)
                            provinceCityDistrictModels.add(cityDistrictModels)
                        }
                        provinceNames.add(it.value)
                        provinceModels.add(AddressMapModel(it.key, it.value))
                        cityNames.add(provinceCityNames)
                        cityModels.add(provinceCityModels)
                        districtNames.add(provinceCityDistrictNames)
                        districtModels.add(provinceCityDistrictModels)
                    }
                    updateProvinceList()
                }
            } else {
                ToastUtil.instance.showMessage(result.msg)
                pop()
            }
        }
    }

    private fun updateProvinceList() {
        // Assumes onActivityCreated has already set the pager adapter with the province page at
        // index 0.
        FragmentWphAreaSelectedBinding.bind(requireView()).run {
            ((viewPager.adapter as AddressViewPagerAdapter).views[0].adapter as AreaProvicesAdapter).setList(provinceNames)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setNormalTitle("选择配送区域")
        // The pager must have its province page before loadAreaData runs, since the result is
        // written into page 0.
        FragmentWphAreaSelectedBinding.bind(requireView()).run {
            viewPager.adapter = AddressViewPagerAdapter().also {
                it.views.add(createAreaRecyclerView(true))
            }
            layoutTab.setViewPager(viewPager, arrayOf("请选择"))
            loadAreaData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWphAreaSelectedBinding.inflate(inflater, container, false).root
    }

    /**
     * loadAreaData only appends, so the lists are emptied here; otherwise a recreated view would
     * show every province twice.
     */
    override fun onDestroyView() {
        FragmentWphAreaSelectedBinding.bind(requireView()).run {
            // 清除rv的Adapter
            ((viewPager.adapter as? AddressViewPagerAdapter)?.views)?.forEach {
                it.adapter = null
            }
            viewPager.adapter = null
        }
        provinceNames.clear()
        cityNames.clear()
        districtNames.clear()
        provinceModels.clear()
        cityModels.clear()
        districtModels.clear()
        super.onDestroyView()
    }

    /**
     * The province page is seeded with provinceNames, which is still empty on a fresh view until
     * updateProvinceList refreshes it. The city page starts empty and selectProvince fills it.
     */
    private fun createAreaRecyclerView(isProvince: Boolean): RecyclerView {
        val rv = RecyclerView(requireActivity())
        rv.setBackgroundColor(Color.WHITE)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = if (isProvince) AreaProvicesAdapter().apply { setList(provinceNames) } else AreaCityAdapter()
        rv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .margin(DimenUtils.dp(20), 0)
                .size(DimenUtils.dp(1))
                .color(ColorResources.getColor2(R.color.colorE4E4E4)).build()
        )
        return rv
    }

    /**
     * Scoped to the activity, so other fragments of that activity share this instance.
     */
    private val addressViewModel: AddressViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
    }

    /**
     * Clears any earlier city choice and adds the city page only once. notifyDataSetChanged makes
     * the pager see the new page count: the first tap raises it from 1 to 2, and later taps keep 2
     * and only swap the city list.
     */
    private fun selectProvince(provinceIndex: Int) {
        selectedProvinceIndex = provinceIndex
        selectedCityIndex = -1
        FragmentWphAreaSelectedBinding.bind(requireView()).run {
            (viewPager.adapter as AddressViewPagerAdapter).run {
                if (views.size < 2) views.add(createAreaRecyclerView(false))
                (views[1].adapter as AreaCityAdapter).setList(cityNames[provinceIndex])
                notifyDataSetChanged()
            }
            // The tabs become the chosen province's name plus a new 请选择 tab for the city level.
            layoutTab.setViewPager(viewPager, arrayOf(provinceNames[provinceIndex], "请选择"))
            viewPager.setCurrentItem(1, true)
        }
    }

    /**
     * Only reachable from the city page, which exists only after selectProvince, so
     * selectedProvinceIndex is set by then.
     */
    private fun selectCity(cityIndex: Int) {
        selectedCityIndex = cityIndex
        SessionStore.saveDispatchAddress(DispatchAddressBean(
            cityNames[selectedProvinceIndex][selectedCityIndex], provinceNames[selectedProvinceIndex]))
        addressViewModel.doDispatchAddressChange()
        popTo(WPHDispatchListFragment::class.java, true)
    }

    /**
     * A tap selects the province and rebinds every row, so only the new choice keeps the
     * 333333-on-F5F5F5 highlight; the others get 666666 on white.
     */
    inner class AreaProvicesAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dispatch_area) {
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as TextView).run {
                // Captured at bind time; the click handler uses this value.
                val index = holder.adapterPosition
                setOnClickListener {
                    selectProvince(index)
                    notifyDataSetChanged()
                }
                text = item
                if (index == selectedProvinceIndex) {
                    setTextColor(ColorResources.getColor2(R.color.color333333))
                    setBackgroundColor(ColorResources.getColor2(R.color.colorF5F5F5))
                } else {
                    setTextColor(ColorResources.getColor2(R.color.color666666))
                    setBackgroundColor(ColorResources.getColor2(R.color.white))
                }
            }

        }

    }

    /**
     * Uses the same highlight rule as the province rows, against selectedCityIndex; a tap commits
     * the choice through selectCity.
     */
    inner class AreaCityAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dispatch_area) {
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as TextView).run {
                val index = holder.adapterPosition
                setOnClickListener {
                    selectCity(index)
                    notifyDataSetChanged()
                }
                text = item
                if (index == selectedCityIndex) {
                    setTextColor(ColorResources.getColor2(R.color.color333333))
                    setBackgroundColor(ColorResources.getColor2(R.color.colorF5F5F5))
                } else {
                    setTextColor(ColorResources.getColor2(R.color.color666666))
                    setBackgroundColor(ColorResources.getColor2(R.color.white))
                }
            }

        }
    }

    /**
     * Pages are the RecyclerViews in views; instantiateItem returns the view itself as the page
     * key, so isViewFromObject compares the view with that key.
     */
    inner class AddressViewPagerAdapter : PagerAdapter() {
        val views = arrayListOf<RecyclerView>()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }

        override fun getCount() = views.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }
}
