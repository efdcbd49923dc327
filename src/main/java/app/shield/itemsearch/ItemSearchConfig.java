/*
 * Registers the item search agent as the only member of the only group, under the key
 * "ItemSearchAgent", and its shouldShow returns true unconditionally.
 */
package app.shield.itemsearch;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.item_search.agent.ItemSearchAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 商品搜索
public final class ItemSearchConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("ItemSearchAgent", ItemSearchAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        // No field or argument is read, so the result never varies between calls.
        return true;
    }
}
