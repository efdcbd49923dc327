package app.api.business;

import com.pellalix.viewmodel.business.model.HttpResult;
import com.pellalix.viewmodel.business.model.MainMaterialHeadResponse;
import com.pellalix.viewmodel.business.model.MaterialBrandDetailsModel;
import com.pellalix.viewmodel.business.model.MaterialListModel;
import com.pellalix.viewmodel.business.repository.http.Http;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaterialRepository {
    public static final MaterialRepository instance = new MaterialRepository();

    @Nullable
    public final Object getBrandDetail(@NotNull String activityId, @NotNull Continuation<? super HttpResult<MaterialBrandDetailsModel>> $completion) {
        HashMap<String, Object> args = MapsKt.hashMapOf(new Pair("activityId", activityId));
        // GET requests here, unlike the POSTs in the login and pay repositories; the map becomes
        // query parameters.
        return Http.getWithDefaults(Http.instance, "/v1/conference/brand-detail", args, MaterialBrandDetailsModel.class, null, $completion, 8, null);
    }

    /**
     * An empty formCode sends no "date" parameter at all, rather than an empty one, leaving the
     * server to choose the date.
     */
    @Nullable
    public final Object getMergeList(@NotNull String formCode, @NotNull Continuation<? super HttpResult<MainMaterialHeadResponse>> $completion) {
        HashMap<String, Object> args = new HashMap<>();
        if (formCode.length() > 0) {
            args.put("date", formCode);
        }
        return Http.getWithDefaults(Http.instance, "/v1/conference/merge-list", args, MainMaterialHeadResponse.class, null, $completion, 8, null);
    }

    @Nullable
    public final Object getBrandMaterial(@NotNull String activityId, @NotNull String brandID, @NotNull Continuation<? super HttpResult<MaterialListModel>> $completion) {
        // brandID is sent as "merchantId"; the request key differs from the parameter name.
        HashMap<String, Object> args = MapsKt.hashMapOf(new Pair("activityId", activityId), new Pair("merchantId", brandID));
        return Http.getWithDefaults(Http.instance, "/v1/conference/brand-material", args, MaterialListModel.class, null, $completion, 8, null);
    }
}
