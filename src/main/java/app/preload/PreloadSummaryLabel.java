package app.preload;

import com.applovin.impl.sdk.p0_2;

import java.util.List;

public final class PreloadSummaryLabel implements functions.Function0 {

    public final List items;
    public final int successCount;

    public PreloadSummaryLabel(int successCount, List items) {
        this.successCount = successCount;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Size is read when invoke runs, so later changes to items show up in the message.
        int size = items.size();
        return p0_2.b(this.successCount, size, "\ud83d\udce6 Preload completed: ", "/", " successful");
    }
}
