/*
 * Shows a web link's url as the text of an included title bar and keeps that text current as the
 * url flow changes. setViewModel stores the model, sets dirty bit 4 and requests a rebind.
 * onFieldChange sets bit 1 when the flow registered on field 0 changes. invalidateAll sets bit 8
 * and also invalidates the title binding. executeBindings clears the flags, re-registers the flow
 * and pushes its value to setTitleText when any of those bits is set. It then always runs the
 * title binding's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.web.browser.WebLinkViewModel;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import instagram.video.downloader.story.saver.ig.R;

public final class ItemBindingImpl extends ItemBindingBase {
    /**
     * Describes one include: slot 1 of the bindings array receives the binding of
     * include_common_title, as set up in the static block.
     */
    public static final BindingBase.IncludedLayouts sIncludes = new BindingBase.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TitleBarBaseBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included binding is registered with this one only when the include slot produced
        // one.
        BindingBase titleBinding = this.itemViewModel;
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        String[] layouts = {"include_common_title"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.include_common_title};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.fragmentContainer, 2);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once into a local, so the flow and title in this pass both come from the same model
        // even if setViewModel runs meanwhile.
        WebLinkViewModel viewModel = this.item;
        // 0xd is bits 1, 4 and 8: a change of the url flow (onFieldChange), a new view model from setViewModel,
        // or a full rebind. Bit 2 is outside the mask.
        long changed = dirtyFlags & 0xdL;
        String title = null;
        if (changed != 0L) {
            StateFlow<?> url;
            if (viewModel != null) {
                url = viewModel.getUrl();
            } else {
                url = null;
            }

            // Keeps the listener on local field 0 attached to the current flow; a null flow drops it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, url);

            if (url != null) {
                // A flow holding a url string yields that string as the title. A null model or
                // flow leaves title null, and the null is still passed to setTitleText whenever a
                // masked bit was set.
                title = (String) url.getValue();
            }
        }

        if (changed != 0L) {
            this.itemViewModel.setTitleText(title);
        }

        // Runs on every pass, even with no masked bit set, so work queued in the title binding,
        // such as by invalidateAll, is applied.
        this.itemViewModel.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.itemViewModel.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 4 set earlier are dropped; bit 8 alone still
            // takes the full path in executeBindings. The constructor relies on this to turn its
            // -1 into 8.
            this.mDirtyFlags = 8;
        }

        this.itemViewModel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int unused) {
        StateFlow<?> flow = (StateFlow<?>) value;
        // Only field 0, the url flow, is observed; any other id is reported as not handled and
        // sets no bit.
        if (0 == fieldId) {
            synchronized (this) {
                this.mDirtyFlags = 1 | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.itemViewModel.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(WebLinkViewModel viewModel) {
        this.item = viewModel;
        synchronized (this) {
            this.mDirtyFlags = 4 | this.mDirtyFlags;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
}
