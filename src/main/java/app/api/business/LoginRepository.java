package app.api.business;

import com.pellalix.viewmodel.business.model.AgentLoginModel;
import com.pellalix.viewmodel.business.model.HttpResult;
import com.pellalix.viewmodel.business.model.PlatformInfoList;
import com.pellalix.viewmodel.business.repository.http.Http;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method is a suspend call: it returns either the result or a coroutine suspension marker,
 * which is why the return type is Object.
 */
public final class LoginRepository {
    public static final LoginRepository instance = new LoginRepository();

    @Nullable
    public final Object sendVerificationCode(@NotNull String phone, @NotNull Continuation<? super HttpResult<Object>> $completion) {
        HashMap<String, Object> args = MapsKt.hashMapOf(new Pair("phone", phone));
        // The trailing null and mask 8 let Http fill in its default for the fourth parameter; the
        // null passed there is ignored.
        return Http.postWithDefaults(Http.instance, "/v1/agent/app-union/send-verification", args, Object.class, null, $completion, 8, null);
    }

    @Nullable
    public final Object checkVerificationCode(@NotNull String phone, @NotNull String verificationCode, @NotNull Continuation<? super HttpResult<PlatformInfoList>> $completion) {
        HashMap<String, Object> args = MapsKt.hashMapOf(new Pair("phone", phone), new Pair("code", verificationCode));
        return Http.postWithDefaults(Http.instance, "/v1/agent/app-union/check-verification", args, PlatformInfoList.class, null, $completion, 8, null);
    }

    @Nullable
    public final Object switchLogin(@NotNull String phone, @NotNull String platformId, @NotNull Continuation<? super HttpResult<AgentLoginModel>> $completion) {
        // The platform id is sent under the key "code", the same key that checkVerificationCode
        // uses for the verification code, so the server reads it from that field.
        HashMap<String, Object> args = MapsKt.hashMapOf(new Pair("phone", phone), new Pair("code", platformId));
        return Http.postWithDefaults(Http.instance, "/v1/agent/app-union/switch-login", args, AgentLoginModel.class, null, $completion, 8, null);
    }
}
