/*
 * Gives typed access to the options_container LinearLayout inside the ScrollView root of
 * dialog_options. inflate builds the view tree and then calls bind, which looks up the container
 * and throws if it is absent.
 */
package hu.braderio.digicsekk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.braderio.digicsekk.R;

public final class DialogOptionsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionsContainer;

  private DialogOptionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates the view unattached and adds it to parent afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the lookup one exit to the error path, while a successful lookup
    // returns from inside the block.
    missingId: {
      id = R.id.options_container;
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // rootView is cast to ScrollView, so bind expects the layout's root itself, not a child of
      // it.
      return new DialogOptionsBinding((ScrollView) rootView, optionsContainer);
    }
    // id still holds the resource that could not be found, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
