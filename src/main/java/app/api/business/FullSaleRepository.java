package app.api.business;

import app.cart.api.CartUrls;

import com.pellalix.viewmodel.business.model.FullSaleListResponse;
import com.pellalix.viewmodel.business.model.HttpResult;
import com.pellalix.viewmodel.business.repository.http.Http;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FullSaleRepository {
    public static final FullSaleRepository instance = new FullSaleRepository();

    /**
     * POSTs an empty body; the campaign list takes no filters from the client.
     */
    @Nullable
    public final Object getFullSaleList(@NotNull Continuation<? super HttpResult<FullSaleListResponse>> $completion) {
        HashMap<String, Object> args = new HashMap<>();
        return Http.postWithDefaults(Http.instance, CartUrls.instance.getCampaignListUrl(), args, FullSaleListResponse.class, null, $completion, 8, null);
    }
}
