/*
 * Lists two values naming toolbar parent layouts: LinearLayoutV and FrameLayout.
 */
package com.evdalin.common.shield.page_container

enum class ToolbarParentLayoutType {
    LinearLayoutV,
    FrameLayout,
}
