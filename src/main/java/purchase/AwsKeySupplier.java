/*
 * Supplier whose kind picks the result. Kind 0 returns the key from the AwsKeyProviderHolder's
 * provider, read again on each call, and any other kind returns a new AdLayerLoadListener.
 */
package purchase;

import app.ads2.AdLayerLoadListener;
import app.aigc.cache.AwsKeyProviderHolder;

import kotlin.jvm.functions.Function0;

public final class AwsKeySupplier implements Function0 {
    public final int kind;

    public AwsKeySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AwsKeyProviderHolder.getAwsKeyProvider().getAwsKey();
            default:
                return new AdLayerLoadListener();
        }
    }
}
