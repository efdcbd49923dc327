/*
 * Adapts the generic vararg processor entry point to divider work: only a call with exactly one
 * ShieldDisplayNode reaches handleDividerInfo, and any other argument shape returns false.
 */
package com.dianping.shield.node.processor.impl.divider

import com.dianping.shield.node.cellnode.ShieldDisplayNode
import com.dianping.shield.node.processor.Processor

abstract class DividerInfoProcessor : Processor() {
    override fun handleData(vararg obj: Any): Boolean {
        return if (obj.size == 1 && obj[0] is ShieldDisplayNode) {
            handleDividerInfo(obj[0] as ShieldDisplayNode)
        } else {
            false
        }
    }

    abstract fun handleDividerInfo(dNode: ShieldDisplayNode): Boolean
}
