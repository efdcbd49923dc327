package com.pellalix.material.home_material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.shield.router.Router
import app.util.colors.TextViewUtils
import com.pellalix.material.R
import com.pellalix.material.databinding.FragmentGroupMaterialBinding
import com.pellalix.material.databinding.ItemGroupMaterialBrandBinding
import com.pellalix.material.databinding.ItemGroupMaterialItemBinding
import com.pellalix.material.home_material.adapter.GroupMaterialActivityAdapter
import com.pellalix.material.home_material.adapter.GroupMaterialContentAdapter
import com.pellalix.material.home_material.constant.ActivityType
import com.pellalix.material.home_material.popup.ChannelPopup
import com.pellalix.material.home_material.viewmodel.GroupMaterialViewModel
import com.pellalix.viewmodel.business.api.content.model.BrandInfoEntity
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import com.pellalix.viewmodel.business.api.content.model.GroupMaterialEntity
import com.pellalix.viewmodel.business.api.content.model.GroupMaterialListEntity
import common.content.material.type.ContentTypeResolver
import image.loader.load
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The 群发素材 tab (`/content/group-material/index`): a channel's brands (groupMaterial/v100, the
 * tomorrow row loading tomorrowMaterials/v100) over the chosen brand's materials, which are
 * selected, downloaded in a batch or forwarded.
 */
class GroupMaterialFragment : BaseMaterialFragment() {
    var binding: FragmentGroupMaterialBinding? = null
    val adapter = GroupMaterialContentAdapter(this)
    private val activityAdapter = GroupMaterialActivityAdapter()
    private val viewModel by lazy { ViewModelProvider(this).get(GroupMaterialViewModel::class.java) }
    private val channelPopup by lazy { ChannelPopup(requireContext(), ChannelPopupListener(this)) }
    var scrollDistance = 0
    private var channelCode = ""
    private var channel: GroupMaterialListEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGroupMaterialBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentGroupMaterialBinding.bind(view)
        this.binding = binding
        GroupMaterialActivityAdapter.applyHorizontalLayout(binding.activityRecycler)
        binding.activityRecycler.adapter = activityAdapter
        activityAdapter.setOnItemClickListener { _, _, position -> selectBrand(position) }
        GroupMaterialContentAdapter.setupRecyclerView(binding.materialRecycler)
        binding.materialRecycler.adapter = adapter
        binding.materialRecycler.addOnScrollListener(GroupMaterialScrollListener(this))
        adapter.addChildClickViewIds(R.id.iv_select)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data[position].selectStatus = !adapter.data[position].selectStatus
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            updateSelectAllText(binding.selectAllText)
        }
        binding.topImage.setOnClickListener {
            binding.materialRecycler.scrollToPosition(0)
            scrollDistance = 0
            it.visibility = View.GONE
        }
        binding.changeButton.setOnClickListener {
            val channels = viewModel.materialLiveData.value?.groupMaterialList ?: return@setOnClickListener
            TextViewUtils.setRightDrawable(binding.changeButton, R.drawable.icon_gray_arrow_up)
            channelPopup.show(it, channelCode, channels)
        }
        binding.selectAllText.setOnClickListener { launch { toggleSelectAll() } }
        binding.batchDownloadButton.setOnClickListener { launch { SelectedMaterialSubmitter(this@GroupMaterialFragment, binding)() } }
        binding.batchShareButton.setOnClickListener { launch { SelectedMaterialsCollector(this@GroupMaterialFragment, binding).collect() } }
        binding.smartRefresh.setOnRefreshListener { viewModel.fetchGroupMaterial() }
        viewModel.getRefreshStatus().observe(viewLifecycleOwner) { binding.smartRefresh.finishRefresh() }
        viewModel.materialLiveData.observe(viewLifecycleOwner) { onMaterialLoaded(it) }
        viewModel.fetchGroupMaterial()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onMaterialLoaded(entity: GroupMaterialEntity?) {
        val groups = entity?.groupMaterialList ?: return
        // dataType 1: tomorrow's materials were added to the shown channel's brands.
        if (entity.dataType == 1) {
            activityAdapter.setList(channel?.brandInfoList)
            return
        }
        val group = groups.firstOrNull { it.materialChannelCode == channelCode } ?: groups.firstOrNull() ?: return
        setChannelCode(group.materialChannelCode ?: "")
        loadMaterials(0, group)
    }

    fun setChannelCode(code: String) {
        channelCode = code
    }

    /** Shows a channel's brands and the materials of the brand at [index]. */
    fun loadMaterials(index: Int, model: GroupMaterialListEntity) {
        channel = model
        binding?.changeButton?.text = model.materialChannelName ?: ""
        activityAdapter.setList(model.brandInfoList)
        selectBrand(index)
    }

    private fun selectBrand(position: Int) {
        val brand = activityAdapter.data.getOrNull(position)
        if (brand?.itemViewType == ActivityType.TOMORROW.ordinal) {
            viewModel.fetchTomorrowMaterials(requireContext(), channelCode)
            return
        }
        activityAdapter.setSelectedPosition(position)
        adapter.removeAllHeaderView()
        brand?.let { adapter.addHeaderView(headerOf(it)) }
        adapter.setList(brand?.contentList)
        binding?.let { updateSelectAllText(it.selectAllText) }
        launch { asyncLoadRobotPoster(brand) }
    }

    /** The brand (associat 1) or product (associat 2) the materials belong to; a tap opens it. */
    private fun headerOf(brand: BrandInfoEntity): View {
        val product = brand.productInfo
        if (brand.associat == "2" && product != null) {
            val header = ItemGroupMaterialItemBinding.inflate(layoutInflater, null, false)
            load(ProductImageConfigurator(header, product))
            header.tvName.text = product.productName
            header.tvPrice.text = "¥${product.price ?: ""}"
            header.tvCommission.text = "赚¥${product.profit ?: ""}"
            header.root.setOnClickListener { onPairCleared(product.activityId ?: "", product.productId ?: "") }
            return header.root
        }
        val header = ItemGroupMaterialBrandBinding.inflate(layoutInflater, null, false)
        load(BrandImageConfigurator(header, brand.activityInfo))
        header.tvName.text = brand.activityInfo?.activityName ?: brand.brandName
        header.tvCount.text = "${brand.activityInfo?.productNum ?: 0}款"
        header.root.setOnClickListener { onTextAction(brand.activityInfo?.activityId ?: "", "") }
        return header.root
    }

    private suspend fun toggleSelectAll() {
        val contents = ContentTypeResolver.contentsOf(adapter.data)
        if (contents.all { it.selectStatus }) {
            SelectedFilterFlow(contents.asFlow()).collect(SelectStatusToggler())
        } else {
            contents.asFlow().filter { !it.selectStatus }.collect(SelectStatusToggler())
        }
        adapter.notifyDataSetChanged()
        binding?.let { updateSelectAllText(it.selectAllText) }
    }

    /** The select-all control shows whether every image, video and poster is selected. */
    fun updateSelectAllText(view: TextView) {
        val contents = ContentTypeResolver.contentsOf(adapter.data)
        val all = contents.isNotEmpty() && contents.all { it.selectStatus }
        TextViewUtils.setLeftDrawable(view, if (all) R.drawable.icon_select_sel else R.drawable.icon_select_nor)
    }

    /** Saves the chosen media to the album. */
    fun submitSelected(contentValues: List<String>) = onListSelected(contentValues)

    /** Forwards the chosen images and posters. */
    fun selectImageData(images: List<ContentEntity>) = onListCleared(ContentTypeResolver.resolve(images))

    /** Forwards the chosen video. */
    fun selectVideoData(type: com.pellalix.material.home_material.constant.MaterialContentType, url: String) = onTypeCleared(type, url)
}
