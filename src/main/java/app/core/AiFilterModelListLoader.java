package app.core;

import java.util.List;

import app.instance.InstanceProvider;

public final class AiFilterModelListLoader implements w40.a_2 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            String configOrDefault = InstanceProvider.getInstance2().getString("ai_filter_model_type_list");
            result = (List) com.blankj.utilcode.util.h_2.b(configOrDefault, new AppConfig.StringListTokenB().getType());
        } catch (Throwable th) {
            result = h40.p_2.a(th);
        }
        // A read or parse failure, or a null parse result, falls back to i40.y_2.b instead of
        // null.
        List list = (List) (result instanceof h40.o_2.a_2 ? null : result);
        return list == null ? i40.y_2.b : list;
    }
}
