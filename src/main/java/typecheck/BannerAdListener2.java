/*
 * Holds a helper that turns an argument index into a not-null violation message and always throws
 * it, plus a banner callback, onBannerAutoRefreshFail, whose body is empty, so auto-refresh
 * failures are ignored.
 */
package typecheck;

import com.brilano.sdk.banner.api.ATBannerListener;
import com.brilano.sdk.core.api.AdError;

public class BannerAdListener2 implements ATBannerListener{
    /**
     * The index chooses the parameter name and, separately, the method name. Example: 5 gives
     * 'subtype' with assertSubtype, and 4 gives 'b' with assertEqualTypeConstructors. 3 gives 'a'
     * with assertEqualTypeConstructors, while 0 and any unlisted index give 'a' with
     * assertEqualTypes.
     */
    public static void reportNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        // The middle placeholder is fixed, so every message names the same class path.
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(format);
    }
    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }
}
