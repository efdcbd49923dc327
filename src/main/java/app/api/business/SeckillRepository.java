package app.api.business;

import com.pellalix.viewmodel.business.model.HttpResult;
import com.pellalix.viewmodel.business.repository.http.Http;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeckillRepository {
    public static final SeckillRepository instance = new SeckillRepository();

    @Nullable
    public final Object takeSeckillMessage(@NotNull String activeId, @NotNull String productId, @NotNull String sendTime,
                                           @NotNull String productName, @NotNull String secKillId,
                                           @NotNull String url, @NotNull Continuation<? super HttpResult<Object>> $completion) {
        HashMap<String, Object> args = MapsKt.hashMapOf(
                new Pair("activityId", activeId),
                new Pair("productId", productId),
                new Pair("sendTime", sendTime),
                new Pair("productName", productName),
                new Pair("secKillId", secKillId),
                new Pair("url", url)
        );
        // Uses Http.request directly instead of postWithDefaults, so the HTTP method and defaults
        // come from request itself. activeId is sent as "activityId".
        return Http.instance.request("/v1/seckill/take-msg", args, Object.class, $completion);
    }
}
