/*
 * Function0 that returns s6_2.d() for variant 0. Otherwise it builds a ServiceRegistry from two
 * source factories, MediaDataSourceFactory first and DefaultSourceFactory second.
 */
package app.callbacks2;

import app.image.ServiceRegistry;
import app.image.SourceServiceTarget;

import sources.DefaultSourceFactory;

import media.MediaDataSourceFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import sequences.SequenceCollectors;
import sequences.Sequences;

import kotlin.jvm.functions.Function0;

public final class ServiceLoaderSupplier implements Function0 {
    public final int variant;

    public ServiceLoaderSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.inmobi.media.s6_2.d();
            default:
                // Fixed list of service implementations instead of a ServiceLoader lookup
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new SourceServiceTarget[]{new MediaDataSourceFactory(), new DefaultSourceFactory()}).iterator();
                } catch (Throwable th) {
                    // A construction failure surfaces as ServiceConfigurationError, which carries
                    // the original message and cause.
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator is collected into a list in the same order before
                // ServiceRegistry.fromList receives it.
                return ServiceRegistry.fromList(SequenceCollectors.toList(Sequences.asSequence(iterator)));
        }
    }
}
