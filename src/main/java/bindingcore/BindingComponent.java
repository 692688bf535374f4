package bindingcore;

/**
 * The data-binding component under the name some of the app's bindings import; the same
 * component as {@link app.databinding.flow.DataBindingComponent}.
 */
public interface BindingComponent extends app.databinding.flow.DataBindingComponent {
}
