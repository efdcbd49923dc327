/*
 * Declares a one-agent layout holding only the product detail control agent, kept apart from the
 * full layout in ProductDetailConfig.
 */
package app.shield.productdetail;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.product_detail.agent.ProductDetailControlAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Its single group holds ProductDetailControlAgent, a class that none of ProductDetailConfig's
 * sixteen groups includes, and its shouldShow returns true.
 */
public final class ProductDetailControlConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("ProductDetailControlAgent", ProductDetailControlAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
