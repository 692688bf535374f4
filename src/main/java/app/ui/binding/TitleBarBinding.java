/*
 * Binds a title bar whose only variable is titleText. setTitleText stores the string, sets dirty
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the
 * bits under the lock; if either bit is set, it copies titleText into the title TextView only when
 * it differs from the text already shown. The back icon, divider and title view go to
 * TitleBarBaseBinding, and ivOptions is mapped but not kept.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class TitleBarBinding extends TitleBarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the title view, has no id entry here; it is passed up, and its tag is cleared in
        // the constructor.
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivOptions, 3);
        sViewsWithIds.put(R.id.titleDivider, 4);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the back icon (slot 2), the divider (slot 4) and the title view (slot 1).
        super(bindingComponent, root, (AppCompatImageView) bindings[2],
                (View) bindings[4],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        str = this.titleText;
        // Mask 3 covers both bits, 1 from setTitleText and 2 from invalidateAll; for example,
        // flags of 2 after the constructor give 2 & 3 = 2, so the title is applied.
        if ((j & 3) != 0) {
            TextView textView = this.titleView;
            CharSequence oldText = textView.getText();
            // Only set the text when it differs from the text already shown
            if (str != oldText && (str != null || oldText.length() != 0)) {
                if ((Object) str instanceof Spanned) {
                    if (str.equals(oldText)) {
                        return;
                    }
                } else {
                    int i = 0;
                    // The values count as equal only when both are non-null with the same length
                    // and characters; a null title over non-empty text fails this test and reaches
                    // setText(null).
                    if ((str == null) == (oldText == null)) {
                        if (str == null) {
                            return;
                        }
                        // For example, "Home" over a shown "Home" loops i from 0 to 3 without a
                        // mismatch and returns, while "Home" over "Help" breaks at i = 1 and
                        // reaches setText.
                        int length = str.length();
                        if (length == oldText.length()) {
                            while (true) {
                                if (i >= length) {
                                    return;
                                }
                                if (str.charAt(i) != oldText.charAt(i)) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
                textView.setText(str);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone; the mask 3 in executeBindings catches it as well as bit 1 from
            // setTitleText.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setTitleText(String str) {
        // The title is stored before the flag is set, so a pass that sees bit 1 reads the new
        // title.
        this.titleText = str;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Reports property id 2 to observers before the rebind is requested.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
