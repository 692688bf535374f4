package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.databinding.flow.e_2;
import app.databinding.flow.i_2;

/**
 * Exposes only the fragment container. FragmentContainerBindingImpl adds the dirty-flag handling.
 */
public abstract class FragmentContainerBinding extends i_2 {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(e_2 bindingComponent, View root,
                                    FragmentContainerView fragmentContainer) {
        super(root, 0, bindingComponent);
        this.fragmentContainer = fragmentContainer;
    }

}
