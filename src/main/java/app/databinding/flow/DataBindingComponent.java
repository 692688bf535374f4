package app.databinding.flow;

/**
 * The component that the app's binding classes take in their constructors: the data-binding
 * component of androidx.databinding under the name this app's bindings import. It adds no
 * binding adapters. Some bindings name it {@link bindingcore.BindingComponent}.
 */
public interface DataBindingComponent extends bindingcore.BindingComponent {
}
