/*
 * Hands a view's window insets to InsetsApplier.applyInsets and returns that result as the insets
 * to pass on. Its list validator accepts lists with at least one element.
 */
package app.hashing;

import android.view.View;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

import view.insets.InsetsCompat;
import view.insets.InsetsListener;
import yads.InsetsApplier;

public final class WindowInsetsListener implements ListValidator, InsetsListener {
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        return InsetsApplier.applyInsets(view, insets);
    }
}
