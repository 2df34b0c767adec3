/*
 * Holds typed references to the root ConstraintLayout, an ImageView and a TextView of the
 * fragment_second_ob layout, so callers can skip repeated view lookups. Both inflate overloads end
 * in bind, which looks up each required child by resource id and throws if one is absent. getRoot
 * returns the layout root, for example to serve as the fragment's view.
 */
package hu.braderio.digicsekk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import hu.braderio.digicsekk.R;

public final class FragmentSecondObBinding {
  private final ConstraintLayout rootView;

  public final ImageView contentImageIv;

  public final TextView contentTextTv;

  private FragmentSecondObBinding(ConstraintLayout rootView,
      ImageView contentImageIv, TextView contentTextTv) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.contentTextTv = contentTextTv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSecondObBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSecondObBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false and adds the view afterwards, so the value
    // passed to bind is always the inflated layout and never the parent. A non-null parent is
    // required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_second_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSecondObBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the id that was not
    // found, so one throw site can name whichever view is missing.
    missingId: {
      id = R.id.content_imageIv;
      ImageView contentImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.content_textTv;
      TextView contentTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSecondObBinding((ConstraintLayout) rootView, contentImageIv,
          contentTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
