/*
 * Function1 with two uses picked by the type code. Code 0 builds a cached drawing for a j4_2 node.
 * It turns the node's shape, or a fallback from l9_2, into an outline path and combines it with
 * operation code 1 with a strip along the bottom edge. The combined path and the node are then
 * handed to cacheScope.b through i4_2. Any other code returns a string key for the
 * AigcModuleRecord at the given list index.
 */
package app.compose;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class DrawOrKeyProvider implements Function1 {
    public final int type;
    public final Object target;

    public DrawOrKeyProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                {
                    j4_2 node = (j4_2) this.target;
                    u1.g_2 cacheScope = (u1.g_2) o;
                    // The thickness is scaled by the scope's density; for example 2 at density 3.0
                    // gives 6.
                    float thickness = node.A.d().b;
                    float thicknessPx = cacheScope.getDensity() * thickness;
                    x1.q_2 outlinePath = x1.t_2.a();
                    androidx.compose.ui.graphics.Shape shape = node.z_3;
                    x1.y0_2 outline = (shape == null ? l9_2.a((j9_2) p2.i_2.a(node, l9_2.a), d1.o_2.d) : shape)
                            .a(cacheScope.b.k(), cacheScope.b.getLayoutDirection(), cacheScope);
                    // Each outline subtype is added to the path by its own helper; a subtype
                    // outside these three throws NoWhenBranchMatchedException.
                    if (outline instanceof x1.y0_2.b_2) {
                        x1.a1_2.p(outlinePath, ((x1.y0_2.b_2) outline).a);
                    } else if (outline instanceof x1.y0_2.c_2) {
                        x1.a1_2.o(outlinePath, ((x1.y0_2.c_2) outline).a);
                    } else {
                        if (!(outline instanceof x1.y0_2.a_2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        x1.a1_2.l(outlinePath, ((x1.y0_2.a_2) outline).a);
                    }
                    // Strip of the given thickness along the bottom edge of the size
                    x1.q_2 stripPath = x1.t_2.a();
                    // The size is a packed long, with the width's float bits in the high 32 bits
                    // and the height's in the low 32; for example, height 100 and thickness 6 give
                    // a rectangle spanning the full width from y 94 to y 100.
                    x1.a1_2.p(stripPath,
                            new w1.e_2(0.0F, Float.intBitsToFloat((int) (cacheScope.b.k() & 0xffffffffL)) - thicknessPx,
                            Float.intBitsToFloat((int) (cacheScope.b.k() >> 32)),
                            Float.intBitsToFloat((int) (cacheScope.b.k() & 0xffffffffL))));
                    x1.q_2 resultPath = x1.t_2.a();
                    resultPath.t(stripPath, outlinePath, 1);
                    return cacheScope.b(new i4_2(resultPath, node));
                }
            default:
                {
                    List records = (List) this.target;
                    int index = (Integer) o;
                    String uniqueId = ((AigcModuleRecord) records.get(index)).getUniqueId();
                    // An empty uniqueId falls back to the numeric id as text, so the key is never
                    // the empty string.
                    return uniqueId.length() == 0 ? String.valueOf(((AigcModuleRecord) records.get(index)).getId())
                            : uniqueId;
                }
        }
    }
}
