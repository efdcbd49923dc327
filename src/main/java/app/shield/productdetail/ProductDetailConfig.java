/*
 * Lays out the product detail page as eighteen agents spread over sixteen groups. The first group
 * combines the head, title and coupon agents. Every later group wraps exactly one agent, running
 * from marketing tags and activity through delivery, specifications, brand, content,
 * recommendations and hot items, down to the bottom bar and status. The outer list's order is the
 * only sequence this config defines, and each key string equals its agent's simple class name.
 */
package app.shield.productdetail;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.product_detail.agent.ProductDetailActivityAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailBottomAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailBrandAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailContentAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailCouponAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailDeliveryAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailDispatchAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailEnsureAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailFittingReportAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailHeadAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailMarketingTagAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailParamsAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailStatusAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailTipAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailTitleAgent;
import com.pellalix.niItem.product_detail.agent.ProductHotAgent;
import com.pellalix.niItem.product_detail.agent.ProductRecommendAgent;
import com.pellalix.niItem.product_detail.agent.ProductSpecificationsAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 商品详情
public final class ProductDetailConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // Only the first inner list holds more than one agent, so head, title and coupon form one
        // group while each of the remaining fifteen agents gets a group of its own. Moving an
        // agent between groups means moving its ShieldConfigInfo into or out of an arrayListOf
        // call, not just reordering lines. For example, putting the marketing tag agent into the
        // first group would leave fifteen groups instead of sixteen. Head and title appear in the
        // same order as in HeadTitleBurstConfig.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("ProductDetailHeadAgent", ProductDetailHeadAgent.class),  // 商品详情头部Agent
                new ShieldConfigInfo("ProductDetailTitleAgent", ProductDetailTitleAgent.class),    //商品详情标题Agent
                new ShieldConfigInfo("ProductDetailCouponAgent", ProductDetailCouponAgent.class)        // 优惠券
        ), CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailMarketingTagAgent", ProductDetailMarketingTagAgent.class)        // 营销标签
        ), CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailActivityAgent", ProductDetailActivityAgent.class)        // 单品活动
        ), CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailTipAgent", ProductDetailTipAgent.class)),           // 商品详情提示Agent
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailDeliveryAgent", ProductDetailDeliveryAgent.class)), //配送信息
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailDispatchAgent", ProductDetailDispatchAgent.class)), //派单信息
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductSpecificationsAgent", ProductSpecificationsAgent.class)),  // 商品规格
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailParamsAgent", ProductDetailParamsAgent.class)),        // 商品参数信息
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailFittingReportAgent", ProductDetailFittingReportAgent.class)),  // 体型契合度报告
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailBrandAgent", ProductDetailBrandAgent.class)),   // 品牌详情
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailContentAgent", ProductDetailContentAgent.class)),       // 商品详情内容
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailEnsureAgent", ProductDetailEnsureAgent.class)), //商品保证
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductRecommendAgent", ProductRecommendAgent.class)),     //商品推荐
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductHotAgent", ProductHotAgent.class)),     // 热销
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailBottomAgent", ProductDetailBottomAgent.class)),    // 底部栏
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailStatusAgent", ProductDetailStatusAgent.class)) //状态
        );
    }

    /**
     * Returns true without reading any field or argument, so every instance gives the same answer.
     */
    @Override
    public boolean shouldShow() {
        return true;
    }
}
