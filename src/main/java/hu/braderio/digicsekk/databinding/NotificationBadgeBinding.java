/*
 * Binds the notification_badge layout, which is inflated straight into a required parent, and
 * exposes its single TextView. inflate merges the layout into the parent and binds against the
 * parent itself, so getRoot returns that parent rather than a separate inflated view.
 */
package hu.braderio.digicsekk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.braderio.digicsekk.R;

import java.util.Objects;

public final class NotificationBadgeBinding {
  private final View rootView;

  public final TextView badge;

  private NotificationBadgeBinding(View rootView, TextView badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  public View getRoot() {
    return rootView;
  }

  public static NotificationBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why the next line
    // binds on parent.
    inflater.inflate(R.layout.notification_badge, parent);
    return bind(parent);
  }

  public static NotificationBadgeBinding bind(View rootView) {
    // If no view has this id, bind throws with the resource name in the message instead of
    // returning a binding whose field is null.
    TextView badge = (TextView) ViewBindings.findChildViewById(rootView, R.id.badge);
    if (badge == null) {
      String missingId = rootView.getResources().getResourceName(R.id.badge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NotificationBadgeBinding(rootView, badge);
  }
}
