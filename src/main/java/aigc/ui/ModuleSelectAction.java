/*
 * Binds a module record to a selection callback. On invoke, it reads the module's unique id, hands
 * that string to the callback and returns Unit.
 */
package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModuleSelectAction implements Function0 {
    public final Function1 onSelect;
    public final AigcModuleRecord module;

    public ModuleSelectAction(Function1 onSelect, AigcModuleRecord module) {
        this.onSelect = onSelect;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        // Read on each invoke, so the callback gets whatever getUniqueId returns at that moment.
        String uniqueId = this.module.getUniqueId();
        this.onSelect.invoke(uniqueId);
        return Unit.INSTANCE;
    }
}
