/*
 * Binds a category to a selection callback. When invoked with no arguments, it reads the
 * category's unique id, passes that string to the callback and returns Unit.
 */
package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectAction implements Function0 {
    public final Function1 onSelect;
    public final AigcCategoryData category;

    public CategorySelectAction(Function1 onSelect, AigcCategoryData category) {
        this.onSelect = onSelect;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // The id is read at click time, not at construction, and an empty id is passed through as
        // it is.
        String uniqueId = this.category.getUniqueId();
        this.onSelect.invoke(uniqueId);
        return Unit.INSTANCE;
    }
}
