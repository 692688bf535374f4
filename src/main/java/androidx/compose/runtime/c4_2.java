package androidx.compose.runtime;

public final class c4_2 {

    public static final MutableState a(flows.Flow source, Object initial, coroutines.CoroutineContext context,
                               Composer $composer, int changed, int defaults) {
        // Bit 2 of defaults marks the context as omitted, so it falls back to the empty coroutine
        // context.
        if ((defaults & 2) != 0) {
            context = coroutines.EmptyCoroutineContext.INSTANCE;
        }
        // The non-short-circuit | makes both L calls run even when the first already reports a
        // change.
        boolean invalid = $composer.L(context) | $composer.L(source);
        Object producer = $composer.I();
        Object empty = Composer.Companion.getEmpty();
        if (invalid || producer == empty) {
            producer = new h4_2(context, source, null);
            $composer.D(producer);
        }
        functions.Function2 block = (functions.Function2) producer;
        Object state = $composer.I();
        if (state == empty) {
            // The initial value only seeds the state on the first call, and later calls keep the
            // remembered state.
            state = g(initial);
            $composer.D(state);
        }
        MutableState ms = (MutableState) state;
        boolean blockChanged = $composer.L(block);
        Object effect = $composer.I();
        if (blockChanged || effect == empty) {
            effect = new f4_2(block, ms, null);
            $composer.D(effect);
        }
        v0_2.f(source, context, (functions.Function2) effect, $composer);
        return ms;
    }

    public static final MutableState b(flows.StateFlow source, Composer $composer, int changed) {
        // Repacks the caller's flags so that bits 1-3 stay and bits 4-6 move to 7-9. For example,
        // 0x12 becomes 0x02 | 0x80 = 0x82. Defaults of 0 keep the empty context passed here.
        return a(source, source.getValue(), coroutines.EmptyCoroutineContext.INSTANCE, $composer,
                changed & 0xe | changed << 3 & 0x380, 0);
    }

    public static MutableState g(Object value) {
        return new ParcelableSnapshotMutableState(value, r4_2.a);
    }

    public static final <T> MutableState<T> f(T value, b4_2<T> policy) {
        return new ParcelableSnapshotMutableState<>(value, policy);
    }

    public static final MutableState h(Composer $composer, Object initial, functions.Function2 block) {
        Object state = $composer.I();
        if (state == Composer.Companion.getEmpty()) {
            state = g(initial);
            $composer.D(state);
        }
        MutableState ms = (MutableState) state;
        lang.Unit unit = lang.Unit.INSTANCE;
        boolean invalid = $composer.L(block);
        Object next = $composer.I();
        if (invalid || next == Composer.Companion.getEmpty()) {
            next = new e4_2(block, ms, null);
            $composer.D(next);
        }
        v0_2.d($composer, unit, (functions.Function2) next);
        return ms;
    }

    /**
     * Unlike g, this writes the given value into the remembered state on every call.
     */
    public static final MutableState i(Object value, Composer $composer) {
        Object state = $composer.I();
        if (state == Composer.Companion.getEmpty()) {
            state = g(value);
            $composer.D(state);
        }
        MutableState ms = (MutableState) state;
        ms.setValue(value);
        return ms;
    }

    public static final flows.ProductConfig2 j(functions.Function0 block) {
        k4_2 supplier = new k4_2(block, null);
        return new flows.ProductConfig2(supplier);
    }

    public static final vectors.MutableVector<p0_2> c() {
        locals.Pool<vectors.MutableVector<p0_2>> pool = d4_2.b;
        vectors.MutableVector mv = pool.acquire();
        // When the pool yields nothing, a new empty vector is created, handed to release, and
        // returned.
        if (mv == null) {
            mv = new vectors.MutableVector<>(new p0_2[0], 0);
            pool.release(mv);
        }
        return mv;
    }

    public static final n0_2 d(b4_2 policy, functions.Function0 initializer) {
        locals.Pool<locals.PoolItem> pool = d4_2.a;
        return new n0_2<>(policy, initializer);
    }

    public static final n0_2 e(functions.Function0 initializer) {
        locals.Pool<locals.PoolItem> pool = d4_2.a;
        return new n0_2<>(null, initializer);
    }
}
