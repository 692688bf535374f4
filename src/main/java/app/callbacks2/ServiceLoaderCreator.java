/*
 * Function0 that returns s6_2.f() for variant 0. Variant 1 builds a ServiceRegistry of two
 * frame-extractor factories, and any other value returns RandomUtils.create(4).
 */
package app.callbacks2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import util.RandomUtils;

import app.image.ExtractorServiceTarget;
import app.image.ServiceRegistry;

import extractors.DefaultExtractorFactory;

import media.FrameExtractorFactory;

import sequences.SequenceCollectors;
import sequences.Sequences;

import kotlin.jvm.functions.Function0;

public final class ServiceLoaderCreator implements Function0 {
    public final int variant;

    public ServiceLoaderCreator(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.inmobi.media.s6_2.f();
            case 1:
                // Fixed list of service implementations instead of a ServiceLoader lookup
                Iterator iterator;
                try {
                    // The registry receives the factories in this order, DefaultExtractorFactory
                    // before FrameExtractorFactory.
                    iterator = Arrays.asList(new ExtractorServiceTarget[]{new DefaultExtractorFactory(), new FrameExtractorFactory()}).iterator();
                } catch (Throwable th) {
                    // Any failure while building the factories is rethrown as
                    // ServiceConfigurationError, which keeps the original message and cause.
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator is drained through a sequence into a list before the registry is
                // made, so fromList gets a complete, ordered list.
                return ServiceRegistry.fromList(SequenceCollectors.toList(Sequences.asSequence(iterator)));
            default:
                return RandomUtils.create(4);
        }
    }
}
