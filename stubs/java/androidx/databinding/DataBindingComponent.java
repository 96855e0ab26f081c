// Stand-in for Android data binding (androidx.databinding runtime), whose served versions do not fit this build
// (see BUILD.md): the component interface (generated per app in a real build; empty here).
package androidx.databinding;

public interface DataBindingComponent {
}
