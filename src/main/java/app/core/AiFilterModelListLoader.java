package app.core;

import java.util.List;

import app.instance.InstanceProvider;
import com.blankj.utilcode.util.GsonUtils;

public final class AiFilterModelListLoader implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            String configOrDefault = InstanceProvider.getInstance2().getString("ai_filter_model_type_list");
            result = (List) GsonUtils.fromJson(configOrDefault, new AppConfig.StringListTokenB().getType());
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // A read or parse failure, or a null parse result, falls back to kotlin.collections.CollectionsKt.emptyList() instead of
        // null.
        List list = (List) (result instanceof kotlin.Result.Failure ? null : result);
        return list == null ? kotlin.collections.CollectionsKt.emptyList() : list;
    }
}
