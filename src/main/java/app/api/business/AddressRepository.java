package app.api.business;

import com.pellalix.viewmodel.business.model.HttpResult;
import com.pellalix.viewmodel.business.repository.http.Http;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressRepository {
    public static final AddressRepository instance = new AddressRepository();

    /**
     * All eight fields are always sent, even when empty. Parameter names differ from request keys:
     * contactWay becomes "phone", detail becomes "address", id becomes "addressId".
     */
    @Nullable
    public final Object editAddress(@NotNull String orderGroupNo, @NotNull String name, @NotNull String contactWay,
                                    @NotNull String province, @NotNull String cityName, @NotNull String districtName,
                                    @NotNull String detail, @NotNull String id,
                                    @NotNull Continuation<? super HttpResult<Object>> $completion) {
        HashMap<String, Object> args = MapsKt.hashMapOf(
                TuplesKt.to("orderGroupNo", orderGroupNo),
                TuplesKt.to("name", name),
                TuplesKt.to("phone", contactWay),
                TuplesKt.to("province", province),
                TuplesKt.to("city", cityName),
                TuplesKt.to("district", districtName),
                TuplesKt.to("address", detail),
                TuplesKt.to("addressId", id)
        );
        // Response body is deserialized as plain Object, so callers only learn whether the call
        // succeeded, not any typed data.
        return Http.postWithDefaults(Http.instance, "/v100/order/edit-address", args, Object.class, null, $completion, 8, null);
    }
}
