/*
 * Supplies a Shield configuration that places four material agents in one group: tab, brand list,
 * brand description and material list, in that order. Only the brand description agent gets
 * arguments. Its entry is built before the list so it can be inserted in third place.
 */
package app.config.material;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.material.main_material.agent.MaterialBrandDescAgent;
import com.pellalix.material.main_material.agent.MaterialBrandListAgent;
import com.pellalix.material.main_material.agent.MaterialListAgent;
import com.pellalix.material.main_material.agent.MaterialTabAgent;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MaterialConfig extends ShieldConfig {
    @Override
    public boolean shouldShow() {
        return true;
    }

    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        ShieldConfigInfo descInfo = new ShieldConfigInfo("MaterialBrandDescAgent", MaterialBrandDescAgent.class);
        // The argument map holds a single entry, Key_From mapped to Value_From_Main_Material, and
        // is assigned to this entry alone; the other three agents get no arguments.
        descInfo.arguments = MapsKt.hashMapOf(TuplesKt.to("Key_From", "Value_From_Main_Material"));
        return CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(
                        new ShieldConfigInfo("MaterialTabAgent", MaterialTabAgent.class),
                        new ShieldConfigInfo("MaterialBrandListAgent", MaterialBrandListAgent.class),
                        descInfo,
                        new ShieldConfigInfo("MaterialListAgent", MaterialListAgent.class)
                )
        );
    }
}
