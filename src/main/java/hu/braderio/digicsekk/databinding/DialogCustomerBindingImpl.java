/*
 * Concrete binding for dialog_customer. mapBindings walks the inflated tree and fills a 26-slot
 * array: slot 0 holds the root CardView and slots 1 to 25 hold the views whose ids are listed in
 * sViewsWithIds. The constructor then passes those slots to the parent in its alphabetical
 * parameter order. No variables are bound, so the dirty flag only tracks the first pending bind.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class DialogCustomerBindingImpl extends DialogCustomerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, every bit set, until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final CardView mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run from 1 because slot 0 is the root; each number here is the array index read
    // in the constructor below.
    sViewsWithIds.put(R.id.customer_title_Tv, 1);
    sViewsWithIds.put(R.id.customer_content_divider, 2);
    sViewsWithIds.put(R.id.customer_description_Tv, 3);
    sViewsWithIds.put(R.id.customer_nameTil, 4);
    sViewsWithIds.put(R.id.customer_name_valueAT, 5);
    sViewsWithIds.put(R.id.customer_name_counter_displayTv, 6);
    sViewsWithIds.put(R.id.customer_name_dropDown, 7);
    sViewsWithIds.put(R.id.customer_address_input_selectorButton, 8);
    sViewsWithIds.put(R.id.customer_previous_addressesScroll, 9);
    sViewsWithIds.put(R.id.customer_previous_addressesContainer, 10);
    sViewsWithIds.put(R.id.customer_new_addressesContainer, 11);
    sViewsWithIds.put(R.id.customer_zipTil, 12);
    sViewsWithIds.put(R.id.customer_zip_valueAT, 13);
    sViewsWithIds.put(R.id.customer_zip_counter_displayTv, 14);
    sViewsWithIds.put(R.id.customer_zip_dropDown, 15);
    sViewsWithIds.put(R.id.customer_cityTil, 16);
    sViewsWithIds.put(R.id.customer_city_valueAT, 17);
    sViewsWithIds.put(R.id.customer_city_counter_displayTv, 18);
    sViewsWithIds.put(R.id.customer_city_dropDown, 19);
    sViewsWithIds.put(R.id.customer_addressTil, 20);
    sViewsWithIds.put(R.id.customer_address_valueAT, 21);
    sViewsWithIds.put(R.id.customer_address_counter_displayTv, 22);
    sViewsWithIds.put(R.id.customer_address_dropDown, 23);
    sViewsWithIds.put(R.id.customer_okTv, 24);
    sViewsWithIds.put(R.id.customer_cancelTv, 25);
  }

  public DialogCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is the array size, the root plus the 25 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private DialogCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match sViewsWithIds. For example, the first argument,
    // customerAddressCounterDisplayTv, comes from slot 22 because
    // R.id.customer_address_counter_displayTv was put at 22. Changing either list means updating
    // the other, or the casts throw ClassCastException or same-typed views get swapped.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.Button) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        , (android.widget.AutoCompleteTextView) bindings[21]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (android.widget.AutoCompleteTextView) bindings[17]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.AutoCompleteTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.Button) bindings[24]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ScrollView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (android.widget.AutoCompleteTextView) bindings[13]
        );
    // Slot 0 is the layout root, which for this dialog is a CardView.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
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
      // Any nonzero value, including the starting -1, counts as pending.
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
    // No observable fields are bound, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate; clearing the flag makes hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
