/*
 * Creates a new AppContext on every get call from the value stored in the context source, cast to
 * Context.
 */
package app.factory;

import android.content.Context;

public final class ContextFactory implements tt.b_2 {
    public final tt.c_2 contextSource;

    public ContextFactory(tt.c_2 contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextSource.a;
        return new AppContext(context);
    }
}
