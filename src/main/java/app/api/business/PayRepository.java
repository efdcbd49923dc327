package app.api.business;

import com.pellalix.viewmodel.business.model.HttpResult;
import com.pellalix.viewmodel.business.model.PayOrderGroupResponse;
import com.pellalix.viewmodel.business.model.PayOrderResponse;
import com.pellalix.viewmodel.business.repository.http.Http;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayRepository {
    public static final PayRepository instance = new PayRepository();

    /**
     * payType is fixed to "app" for both calls; only the order key and endpoint differ between
     * single-order and order-group payment.
     */
    @Nullable
    public final Object payOrder(@NotNull String orderId, @NotNull String payChannel, @NotNull Continuation<? super HttpResult<PayOrderResponse>> $completion) {
        HashMap<String, Object> args = MapsKt.hashMapOf(TuplesKt.to("orderId", orderId), TuplesKt.to("payChannel", payChannel), TuplesKt.to("payType", "app"));
        return Http.postWithDefaults(Http.instance, "/v100/pay/payOrder", args, PayOrderResponse.class, null, $completion, 8, null);
    }

    @Nullable
    public final Object payOrderGroup(@NotNull String orderId, @NotNull String payChannel, @NotNull Continuation<? super HttpResult<PayOrderGroupResponse>> $completion) {
        // The parameter is named orderId, but it is sent as "orderGroupId" and must hold an
        // order-group id.
        HashMap<String, Object> args = MapsKt.hashMapOf(TuplesKt.to("orderGroupId", orderId), TuplesKt.to("payChannel", payChannel), TuplesKt.to("payType", "app"));
        return Http.postWithDefaults(Http.instance, "/v100/pay/payOrderGroup", args, PayOrderGroupResponse.class, null, $completion, 8, null);
    }
}
