/*
 * Returns a different value for each stored kind: a boxed float from a sc.b_2's value, the result
 * of l1_2.d, Unit after finishing a preview activity, or a v9.d_2 built around a floating window
 * service.
 */
package app.download.ui;

import floating.wrapper.ActionProvider;

import app.zenroto.ui.PreviewLayoutController;

import com.inmobi.media.l1_2;

import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService;

public final /* synthetic */ class FloatingWindowAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int kind;

    public /* synthetic */ FloatingWindowAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // getValue must yield a Number. Its float value is boxed, so callers receive a
                // Float.
                return Float.valueOf(((Number) ((sc.b_2) this.target).getValue()).floatValue());
            }
            case 1: {
                return l1_2.d((l1_2) this.target);
            }
            case 2: {
                ((PreviewLayoutController) this.target).activity.finish();
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so the target must then be a
            // FloatingWindowService.
            default: {
                FloatingWindowService floatingWindowService = (FloatingWindowService) this.target;
                x9.b_2 delegate = new x9.b_2(floatingWindowService, new ActionProvider(floatingWindowService, 7));
                return new v9.d_2(delegate);
            }
        }
    }
}
