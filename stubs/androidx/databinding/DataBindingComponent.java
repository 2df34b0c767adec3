/*
 * Stand-in for the unserved data binding runtime (androidx.databinding:databinding-runtime), written
 * from its callers: the generated bindings only pass it through, and this app declares no binding
 * adapter instances, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
