/*
 * Binds a preview layout that holds a substitute view and a ViewStub whose content is inflated
 * later. The constructor wraps the stub in a ViewStubProxy, passes both to SubstituteBinding,
 * links the proxy back to this binding and marks the binding dirty. executeBindings clears the
 * flags and then forwards pending bindings to the stub's own binding when there is one, so an
 * inflated child is refreshed together with its parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.SubstituteView;

public final class PreviewBinding2 extends SubstituteBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vsPreview, 1);
        sViewsWithIds.put(R.id.subView, 2);
    }

    public PreviewBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, vsPreview in slot 1 and subView in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SubstituteView) bindings[2],
                createStubHolder((ViewStub) bindings[1]));
        ((RelativeLayout) bindings[0]).setTag(null);
        // itemHolder is the proxy passed up just above; linking it here makes this binding the
        // child's containing binding.
        this.itemHolder.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    private static ViewStubProxy createStubHolder(ViewStub stub) {
        // Wraps the raw ViewStub so that the superclass holds a proxy rather than the stub itself.
        ViewStubProxy viewStubProxy = new ViewStubProxy(stub);
        return viewStubProxy;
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The stub's binding only exists once the stub has been inflated
        ViewDataBinding binding = this.itemHolder.getBinding();
        if (binding != null) {
            // A non-null child binding runs its pending bindings within this same pass.
            binding.executePendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
