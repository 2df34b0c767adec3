/*
 * Exposes the views of the dialog_comment layout as typed, non-null fields: a title, a
 * description, a text input with its layout, a progress bar, and OK and cancel texts. The
 * constructor only stores what a subclass passes. The static inflate and bind methods all end in
 * inflateInternal or bind with R.layout.dialog_comment, and the shorter ones delegate with a null
 * component. No variables are declared, so the views show only what the layout or caller code puts
 * in them.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class DialogCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCancelTv;

  @NonNull
  public final TextView commentDescriptionTv;

  @NonNull
  public final TextInputEditText commentInputEt;

  @NonNull
  public final TextInputLayout commentInputLayoutTIL;

  @NonNull
  public final TextView commentOkTv;

  @NonNull
  public final ProgressBar commentProgressPb;

  @NonNull
  public final TextView commentTitleTv;

  /**
   * Four of the parameters are TextViews: cancel, description, OK and title. Passing them in
   * another order would compile but would swap which view each field refers to.
   */
  public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCancelTv, TextView commentDescriptionTv, TextInputEditText commentInputEt,
      TextInputLayout commentInputLayoutTIL, TextView commentOkTv, ProgressBar commentProgressPb,
      TextView commentTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCancelTv = commentCancelTv;
    this.commentDescriptionTv = commentDescriptionTv;
    this.commentInputEt = commentInputEt;
    this.commentInputLayoutTIL = commentInputLayoutTIL;
    this.commentOkTv = commentOkTv;
    this.commentProgressPb = commentProgressPb;
    this.commentTitleTv = commentTitleTv;
  }

  /**
   * Delegates with a null component. attachToRoot decides whether the inflated tree is added to
   * root or only takes layout parameters from it.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  /**
   * The view must be the root of a dialog_comment tree, since the delegated call fixes that layout
   * id and casts to this type.
   */
  public static DialogCommentBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentBinding)bind(component, view, R.layout.dialog_comment);
  }
}
