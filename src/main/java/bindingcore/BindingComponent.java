package bindingcore;

/**
 * The data-binding component of androidx.databinding under the name some of the app's bindings
 * import; {@link app.databinding.flow.DataBindingComponent} is the same component.
 */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
