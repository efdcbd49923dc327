/*
 * Builds the settings screen: a list of rows and a logout button. initData fills the list, and
 * onItemClick acts on the type of the row that was tapped. Rows either open a settings route or an
 * agreement URL, or start an upgrade check. The binding is set in onViewCreated and cleared in
 * onDestroy, and initData only builds the list while that binding is set. Logout asks for
 * confirmation first, then clears the session, resets the platform config and reopens the homepage
 * with a forced refresh.
 */
package com.pellalix.usercenter.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.effect.postEvent
import app.shield.router.Router
import app.util.colors.AppInfo
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.seller.module.api.account.AccountHelper
import app.session.store.SessionStore
import app.platform.PlatformConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.FragmentSettingBinding
import com.pellalix.usercenter.login.agent.LoginAgent
import com.pellalix.usercenter.setting.adapter.SettingItemAdapter
import com.pellalix.viewmodel.business.bean.CommItemType
import com.pellalix.viewmodel.business.bean.CommonItemBean
import com.tencent.bugly.beta.Beta
import com.evdalin.common.base.NiFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch

/**
 * 设置页面
 */
@Route(path = "/setting/home")
class SettingFragment : NiFragment() {

    /**
     * Created once for each fragment instance, so it can outlive the view; onDestroy detaches it
     * from the RecyclerView.
     */
    private val itemAdapter = SettingItemAdapter()

    /**
     * Null until onViewCreated and again after onDestroy, so every access uses a safe call.
     */
    private var binding: FragmentSettingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding made here is thrown away; onViewCreated binds the returned root again with
        // bind(view).
        return FragmentSettingBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        // Detaches the adapter before the binding is dropped, so the RecyclerView no longer refers
        // to the fragment-held adapter.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSettingBinding.bind(view)
        binding?.apply {
            llToolbar.apply {
                tvTitle.text = "设置"
                ivBack.setOnClickListener {
                    onBackClick(it)
                }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = itemAdapter
                // Draws a DDDDDD line between rows, with insets from DividerSpacingProvider.
                val divider =
                    HorizontalDividerItemDecoration.Builder(requireContext()).apply {
                        colorResId(R.color.colorDDDDDD)
                        marginProvider(DividerSpacingProvider())
                    }
                addItemDecoration(divider.build())
            }
            // Only the position is used; onItemClick looks up the row in the adapter data.
            itemAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            btLogout.text = "退出登录"
            btLogout.setOnClickListener {
                onLogoutClick(it)
            }
        }
    }

    /**
     * The status bar view inside the toolbar is the immersion target; this is null whenever the
     * binding is not set.
     */
    override fun getImmersionTargetView(): View? = binding?.llToolbar?.statusBar?.root

    /**
     * Every divider gets a 10dp right inset and no left inset, whatever its position.
     */
    internal class DividerSpacingProvider : HorizontalDividerItemDecoration.MarginProvider {
        override fun dividerRightMargin(position: Int, parent: RecyclerView?): Int {
            return DimenUtils.dpToPx(10)
        }

        override fun dividerLeftMargin(position: Int, parent: RecyclerView?): Int {
            return 0
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Acts on the row's type, not its position, because the cancellation row is only present
        // when logged in and the positions shift.
        val data = itemAdapter.data[position]
        when (data.type) {
            CommItemType.ACCOUNT_CANCELLATION -> {
                //点击注销账号
                Router.openInFragment(this, "/setting/account_cancellation")
            }
            CommItemType.PRIVACY -> {
                //隐私设置
                Router.openInFragment(this, "/setting/privacy")
            }
            CommItemType.USER_URL -> {
                //服务协议URL
                val userUrl =
                    AccountHelper.instance.getUserAgreementUrl()
                // An empty URL from AccountHelper means the tap does nothing.
                if (userUrl.isNotEmpty()) {
                    Router.openInFragment(this, userUrl)
                }
            }
            CommItemType.PRIVACY_URL -> {
                //隐私协议URL
                val privacyUrl =
                    AccountHelper.instance.getPrivacyUrl()
                if (privacyUrl.isNotEmpty()) {
                    Router.openInFragment(this, privacyUrl)
                }
            }
            CommItemType.Version -> {
                // Only the version row starts Bugly's upgrade check, with the two flags as passed
                // here.
                Beta.checkUpgrade(true, false)
            }
            else -> {

            }
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        binding?.apply {
            // Both colours are resolved once and shared by every row: 333333 for the title and
            // 999999 for the secondary colour.
            val color333333 = ColorResources.getColor2(R.color.color333333)
            val color999999 = ColorResources.getColor2(R.color.color999999)

            // Row order is privacy settings, account cancellation, service agreement, privacy
            // policy, version. Logged out this gives 4 rows; logged in it gives 5.
            val itemList: MutableList<CommonItemBean> = ArrayList()
            itemList.add(
                CommonItemBean(
                    0,
                    "隐私设置",
                    color333333,
                    "",
                    0,
                    color999999,
                    true,
                    CommItemType.PRIVACY
                )
            )
            // The login state is read only when initData runs, so the cancellation row does not
            // change later in the same list.
            if (SessionStore.isLoggedIn()) {
                //已登录
                itemList.add(
                    CommonItemBean(
                        0,
                        "账户注销",
                        color333333,
                        "",
                        0,
                        color999999,
                        true,
                        CommItemType.ACCOUNT_CANCELLATION
                    )
                )
            }
            itemList.add(
                CommonItemBean(
                    0,
                    "服务协议",
                    color333333,
                    "",
                    0,
                    color999999,
                    true,
                    CommItemType.USER_URL
                )
            )
            itemList.add(
                CommonItemBean(
                    0,
                    "隐私政策",
                    color333333,
                    "",
                    0,
                    color999999,
                    true,
                    CommItemType.PRIVACY_URL
                )
            )
            // Passes the version name where the other rows pass an empty string, and false where
            // they pass true.
            itemList.add(
                CommonItemBean(
                    0,
                    "版本号",
                    color333333,
                    AppInfo.getVersionName(),
                    0,
                    color999999,
                    false,
                    CommItemType.Version
                )
            )
            itemAdapter.setList(itemList)
            // The logout button is shown once the list is set, whether or not the user is logged
            // in.
            btLogout.visibility = View.VISIBLE
        }
    }


    private fun onBackClick(view: View) {
        // Hands the back tap to the activity's own back handling.
        requireActivity().onBackPressed()
    }

    private fun onLogoutClick(view: View) {
        NormalDialog(requireContext()).apply {
            setContent("是否确定退出账号?")
            // Touching outside does not close the dialog; only its own buttons do.
            setDismissOnTouchOutside(false)
            setConfirmListener {
                // Runs in the fragment's coroutine scope. Login data is cleared before the status
                // event is posted, so listeners see the logged-out state. The config is then
                // reset, and the homepage opens with an empty map and HOME_FORCE_REFRESH set to
                // true.
                this@SettingFragment.launch {
                    SessionStore.clearLoginData()
                    postEvent("EVENT_LOGIN_STATUS_CHANGE")
                    PlatformConfig.instance.resetToDefault()
                    Router.openInFragment(
                        this@SettingFragment,
                        "/item/homepage",
                        HashMap(),
                        Bundle().apply {
                            putBoolean("HOME_FORCE_REFRESH", true)
                        })
                }
            }
        }.show()
    }

}
