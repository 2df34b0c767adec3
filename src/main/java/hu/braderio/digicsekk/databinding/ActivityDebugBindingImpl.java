/*
 * Concrete binding for activity_debug that collects the root ConstraintLayout and four child views
 * by id and hands the children to the abstract parent. The layout declares no variables or
 * observable fields. The dirty flag therefore only records that a first bind is pending, and
 * executeBindings just clears it.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class ActivityDebugBindingImpl extends ActivityDebugBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, every bit set, until the constructor's invalidateAll narrows it to the single
   * bit 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the child
    // slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.debug_fragment_container, 4);
  }

  public ActivityDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size, the root plus the four mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's own tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock on this, so hasPendingBindings reads a consistent value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the starting -1, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate; resetting the flag makes hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
