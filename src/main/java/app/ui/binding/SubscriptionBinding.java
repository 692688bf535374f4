/*
 * Holds the two text views of the subscription screen, found by id at construction. There are no
 * variables, so there are never pending bindings. The static inflate returns a detached root,
 * which the activity must set as its content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.activity_subscription: the title and the cancel-subscription text.
 */
public class SubscriptionBinding extends BindingBase {
    public final TextView tvTitle;
    public final TextView tvCancelSubscription;

    /**
     * A field whose id the layout lacks stays null, since the fields are final and are looked up
     * only here.
     */
    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvCancelSubscription = root.findViewById(R.id.tvCancelSubscription);
        setRootTag(root);
    }

    /** The layout has no variables or expressions, so there is never anything to bind. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Passes no parent, so layout params from a container are not applied during inflation.
     */
    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_subscription, null, false, DataBindingUtil.getDefaultComponent());
    }
}
