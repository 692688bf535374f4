// Stand-in for the interface that the data-binding compiler generates into each app (no registry serves
// it, and this build has no Android Gradle plugin to generate it). ViewDataBinding and DataBindingUtil of
// databinding-runtime name it in their signatures. The app declares no instance binding adapters, so it
// has no members, as the compiler would generate it.
package androidx.databinding;

public interface DataBindingComponent {
}
