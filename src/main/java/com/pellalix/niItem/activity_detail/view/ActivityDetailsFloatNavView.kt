/*
 * Floating navigation bar with home and cart buttons plus a cart count badge. The click handlers
 * only route when the hosting context is a CommonActivity; in any other context a tap does
 * nothing. The cart button checks login state when it is tapped, sending logged-in users to the
 * cart list and everyone else to the login route.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.effect.ViewUtils
import app.session.store.SessionStore
import app.shield.router.Router
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewActivityDetailsFloatBinding
import com.evdalin.common.base.CommonActivity

class ActivityDetailsFloatNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_activity_details_float, this, true)
        val binding = ViewActivityDetailsFloatBinding.bind(this)

        binding.btnHome.setOnClickListener {
            // The context is checked on each click, since Router.openInActivity is called with a
            // CommonActivity.
            if (context is CommonActivity) {
                Router.openInActivity(context, "/item/homepage")
            }
        }

        binding.btnCart.setOnClickListener {
            if (context is CommonActivity) {
                // Login state is read at tap time, not when the view is built.
                if (SessionStore.isLoggedIn()) {
                    Router.openInActivity(context, "/shopping_cart/list")
                } else {
                    Router.openInActivity(context, "/login/login")
                }
            }
        }

    }

    fun setCartCount(count: Int) {
        val binding = ViewActivityDetailsFloatBinding.bind(this)
        // The badge shows only when logged in and count > 0; for example, 150 shows "99+", 5 shows
        // "5", and 0 hides the badge and leaves its text unchanged.
        ViewUtils.setVisible(binding.tvCartCount, SessionStore.isLoggedIn() && count > 0)
        if (count > 0) {
            binding.tvCartCount.text = if (count > 99) {
                "99+"
            } else {
                count.toString()
            }
        }
    }
}
