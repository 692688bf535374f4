package aigc.ui;

public final class ComposeScreens {
    /**
     * The loading item composable is built once and shared through this field.
     */
    public static final l1.f_2 itemComposable = new l1.f_2(-942938827, new ItemContentLambda(), false);
}
