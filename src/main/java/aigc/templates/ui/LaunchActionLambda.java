package aigc.templates.ui;

import h40.d0_2;

import n0.b_2;

import r70.g0_2;

import w40.l_2;

/**
 * Turns a tab position into a launched ScrollToTabLambda on the held scope.
 */
public final class LaunchActionLambda implements l_2 {
    public final g0_2 scope;
    public final b_2 state;

    public LaunchActionLambda(g0_2 scope, b_2 state) {
        this.scope = scope;
        this.state = state;
    }

    /**
     * The position must be a non-null Integer. Null throws NullPointerException on unboxing, and
     * any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object positionArg) {
        int pos = (Integer) positionArg;
        AllTemplateScreenKt.ScrollToTabLambda block = new AllTemplateScreenKt.ScrollToTabLambda(this.state, pos, null);
        // Launches the block on the scope with the default context and start mode.
        r70.h_2.c(this.scope, null, null, block, 3);
        return d0_2.a;
    }
}
