/*
 * Shows a privacy settings screen with one row per permission and a tappable link to the privacy
 * policy. onViewCreated stores the binding and sets up the toolbar, the list adapter and the link
 * text. onSupportVisible rebuilds all rows each time the screen becomes visible, so each row shows
 * the permission state at that moment. Tapping a switch row flips a flag kept in CacheStore
 * through the companion functions, then rebuilds the list. Tapping any other row opens the
 * permission settings.
 */
package com.pellalix.usercenter.setting

import android.Manifest
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.seller.module.api.account.AccountHelper
import app.platform.cache.CacheStore
import app.shield.router.Router
import app.util.colors.AppInfo
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.PermissionUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.FragmentPrivacyBinding
import com.pellalix.usercenter.setting.adapter.PrivacyItemAdapter
import com.pellalix.usercenter.setting.adapter.PrivacyPermissionEntity
import com.evdalin.common.base.NiFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import me.gujun.android.span.span

/**
 * 隐私设置
 */
@Route(path = "/setting/privacy")
class PrivacyFragment : NiFragment() {
    /**
     * Set in onViewCreated and cleared in onDestroy; callers null-check it so nothing touches
     * views before they exist or after they are gone.
     */
    private var binding: FragmentPrivacyBinding? = null

    override fun onDestroy() {
        // Detaches the adapter before the binding is dropped, so the RecyclerView stops holding
        // it.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroy()
    }

    /**
     * Returns the status bar view inside the toolbar as the immersion target, or null while there
     * is no binding.
     */
    override fun getImmersionTargetView(): View? {
        return binding?.llToolbar?.statusBar?.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates here; the binding is obtained again with bind() in onViewCreated and
        // stored there.
        val binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPrivacyBinding.bind(view)
        this.binding = binding

        binding.llToolbar.apply {
            tvTitle.text = "隐私设置"
            ivBack.setOnClickListener(this@PrivacyFragment::onBackClicked)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(ColorResources.getColor2(R.color.colorF5F5F5))
                    .size(DimenUtils.dp(4))
                    .build()
            )
            // The adapter is created once and starts empty; onSupportVisible finds it by a cast
            // and fills it.
            adapter = PrivacyItemAdapter().apply {
                setOnItemClickListener(this@PrivacyFragment::onItemClicked)
            }
        }

        binding.tvPrivacy.apply {
            text = span {
                span("具体请查阅") {
                    textColor = ColorResources.getColor2(R.color.color333333)
                }
                span("《${AppInfo.appName()}隐私政策》") {
                    textColor = ColorResources.getColor2(R.color.colorFF7239)
                    // Opens the privacy policy URL from AccountHelper through Router; a null or
                    // empty URL makes the tap do nothing.
                    onClick = {
                        AccountHelper.instance.getPrivacyUrl().takeIf { !it.isNullOrEmpty() }
                            ?.also {
                                Router.openInFragment(
                                    this@PrivacyFragment,
                                    it
                                )
                            }
                    }
                }
            }.apply { build() }
            // LinkMovementMethod lets the clickable span receive taps, and a highlight color of 0
            // removes the tinted background on press.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
        }
    }

    /**
     * Rows are always added in the same order: camera, album storage, phone, notifications,
     * personalized recommendations. Each row reads "已开启" when its check passes and "去设置"
     * otherwise.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val binding = this.binding ?: return
        val items = mutableListOf<PrivacyPermissionEntity>()
        //相机
        val cameraPermission = "允许${AppInfo.appName()}访问相机"
        val cameraPermissionDescription = "实现售后、客服照片拍摄"
        val cameraPermissionStatus = if (PermissionUtil.hasPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
        ) {
            "已开启"
        } else {
            "去设置"
        }
        items.add(PrivacyPermissionEntity(cameraPermission, cameraPermissionDescription, cameraPermissionStatus))

        //存储
        val storePermission = "允许${AppInfo.appName()}访问相册"
        val storePermissionDescription = "实现图片或者视频的取用上传，用于客服售后沟通"
        val storePermissionStatus = if (PermissionUtil.hasPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            "已开启"
        } else {
            "去设置"
        }
        items.add(PrivacyPermissionEntity(storePermission, storePermissionDescription, storePermissionStatus))


        //电话
        val phonePermission = "允许${AppInfo.appName()}访问电话"
        val phonePermissionDescription = "用于设备设置标识统计"
        val phonePermissionStatus = if (PermissionUtil.hasPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            "已开启"
        } else {
            "去设置"
        }
        items.add(PrivacyPermissionEntity(phonePermission, phonePermissionDescription, phonePermissionStatus))

        //消息推送
        val pushPermission = "允许${AppInfo.appName()}接收通知"
        val pushPermissionDescription = "应用内消息通知"
        val pushPermissionStatus =
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                "已开启"
            } else {
                "去设置"
            }
        items.add(PrivacyPermissionEntity(pushPermission, pushPermissionDescription, pushPermissionStatus))

        //个性化内容推荐
        val abPermission = "个性化内容推荐"
        val abPermissionDescription = "开启后将展示个性化推荐内容, 提升您浏览和购物体验"
        val abPermissionStatus = if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            "已开启"
        } else {
            "去设置"
        }
        // Only this row passes switch style true, with its switch state taken from
        // isPushEnabled(); the other rows use the constructor's defaults for those parameters.
        items.add(PrivacyPermissionEntity(abPermission, abPermissionDescription, abPermissionStatus, true, isPushEnabled()))

        // If the adapter is not a PrivacyItemAdapter, the safe cast yields null and the rows are
        // not shown.
        val adapter = binding.recyclerView.adapter as? PrivacyItemAdapter
        adapter?.setList(items)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes the adapter's data, which is the list built in onSupportVisible.
        val adapter = (adapter as? PrivacyItemAdapter) ?: return
        val item = adapter.data[position]
        // A switch row stores the inverse of its current state, then calls onSupportVisible so the
        // row is rebuilt from the stored value. For example, a switch showing true stores false
        // and then redraws as off. Other rows are not refreshed here, only on the next
        // onSupportVisible.
        if (item.isSwitchStyle) {
            //触发开关
            setPushEnabled(item.switchStatus.not())
            onSupportVisible()
        } else {
            PermissionUtil.openPermissionSettings(this)
        }
    }

    /**
     * Kept in the companion so the flag can be read and written without a fragment instance; both
     * functions use the same CacheStore key.
     */
    companion object {
        fun setPushEnabled(on: Boolean) {
            CacheStore.instance.put("Review_PUSH_STATUS_xxxxxxxxxxxxxxxxxxxx_1", on)
        }

        fun isPushEnabled(): Boolean {
            // Defaults to true, so the switch shows on until the user has turned it off once.
            return CacheStore.instance.getOrDefault("Review_PUSH_STATUS_xxxxxxxxxxxxxxxxxxxx_1", true)
        }
    }
}
