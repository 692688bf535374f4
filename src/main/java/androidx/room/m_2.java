package androidx.room;

import app.download2.BrowserAction;

import app.floating.model.ItemType;

import floating.wrapper.FloatingWrapper;

import floating.wrapper.HistoryWrapper;

import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns a captured object and a kind code into a no-argument action. Depending on the kind it
 * checks the object against null, runs another function, tracks a history click and updates an
 * item's status, sends a Back browser action, or builds a log string.
 */
public final class m_2 implements Function0 {
    public final int b;
    public final Object c;

    public m_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                ((o_2) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 2:
                FloatingWrapper wrapper = (HistoryWrapper) obj;
                // Records the click with source "sub_page" before setting the multi-SKU item's
                // status to false.
                HistoryWrapper.trackHistoryClick("sub_page");
                wrapper.updateItemViewStatus(ItemType.TYPE_MULTI_SKU, false);
                return Unit.INSTANCE;
            case 3:
                ((Function1) obj).invoke(BrowserAction.Back.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 4 and up return a message built from the control view's toString.
            default:
                return "registerPlayerControlView: controlView: " + ((PlayerControlView) obj);
        }
    }
}
