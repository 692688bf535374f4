package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Maps a category index to its key: the unique id, or the numeric id when the unique id is empty. */
public final class CategoryUniqueIdLookup implements Function1 {
    public final List categories;

    public CategoryUniqueIdLookup(List categories) {
        this.categories = categories;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer within the list's bounds; any other type or an
        // out-of-range index throws.
        int intValue = ((Integer) obj).intValue();
        List list = this.categories;
        String uniqueId = ((AigcCategoryData) list.get(intValue)).getUniqueId();
        // An empty unique id falls back to the numeric id as text, so id 42 gives the key "42".
        if (uniqueId.length() == 0) {
            return String.valueOf(((AigcCategoryData) list.get(intValue)).getId());
        }
        return uniqueId;
    }
}
