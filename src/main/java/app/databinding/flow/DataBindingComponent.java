package app.databinding.flow;

/**
 * The component that the app's binding classes take in their constructors: the data-binding
 * component of androidx.databinding under the name this app's bindings import. It adds no
 * binding adapters.
 */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
