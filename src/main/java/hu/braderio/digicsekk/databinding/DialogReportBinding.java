/*
 * Wraps the six views of R.layout.dialog_report in final typed fields: two Buttons, a comment
 * TextInputEditText, a logo ImageView, and title and description TextViews. Instances come only
 * from the static factories. inflate delegates to ViewDataBinding.inflateInternal with that layout
 * id, and bind delegates to ViewDataBinding.bind. Both return a concrete subclass that passed the
 * views through the constructor. A null component is used wherever the caller gives none.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import hu.braderio.digicsekk.R;

public abstract class DialogReportBinding extends ViewDataBinding {
  @NonNull
  public final Button reportCancelBt;

  @NonNull
  public final TextInputEditText reportCommentBoxEt;

  @NonNull
  public final TextView reportDialogDescription;

  @NonNull
  public final ImageView reportDialogLogo;

  @NonNull
  public final TextView reportDialogTitle;

  @NonNull
  public final Button reportSubmitReportBt;

  /**
   * Parameter order is binding: subclasses cast their mapped slots and pass them in exactly this
   * sequence.
   */
  public DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button reportCancelBt, TextInputEditText reportCommentBoxEt, TextView reportDialogDescription,
      ImageView reportDialogLogo, TextView reportDialogTitle, Button reportSubmitReportBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportCancelBt = reportCancelBt;
    this.reportCommentBoxEt = reportCommentBoxEt;
    this.reportDialogDescription = reportDialogDescription;
    this.reportDialogLogo = reportDialogLogo;
    this.reportDialogTitle = reportDialogTitle;
    this.reportSubmitReportBt = reportSubmitReportBt;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument Object overload, so the view is inflated without a parent,
    // detached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component. When attachToRoot is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, always with R.layout.dialog_report.
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, because root is null and attachToRoot is false.
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, null, false, component);
  }

  public static DialogReportBinding bind(@NonNull View view) {
    // Requires a view from dialog_report and passes null as the component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the base bind produced a binding for this layout.
    return (DialogReportBinding) bind(component, view, R.layout.dialog_report);
  }
}
