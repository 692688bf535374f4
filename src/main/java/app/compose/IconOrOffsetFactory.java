/*
 * Stateless Function1 with two uses chosen by the type code. Code 0 writes two values into an
 * n2.k1_2 scope through o0. Any other code builds an image from R.drawable.ic_head_default via
 * mc.d_2.a and rb.m_2.b, using the argument's a_5 field.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconOrOffsetFactory implements Function1 {
    public final int type;

    public IconOrOffsetFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                {
                    n2.k1_2 scope = (n2.k1_2) o;
                    // Upper 32 bits of the packed size hold the width
                    scope.o0(n_2.c, (int) (scope.p0().a() >> 32));
                    scope.o0(n_2.b, 0.0F);
                    return Unit.INSTANCE;
                }
            default:
                return rb.m_2.b(mc.d_2.a(((hc.f_2) o).a_5,
                        instagram.video.downloader.story.saver.ig.R.drawable.ic_head_default));
        }
    }
}
