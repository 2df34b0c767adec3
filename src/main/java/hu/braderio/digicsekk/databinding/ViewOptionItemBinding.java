/*
 * Wraps the option-row layout and hands callers its icon, name and value views as fields, so they
 * need no repeated lookups. inflate builds the view tree from R.layout.view_option_item and passes
 * the root to bind. bind resolves the three children by ID and is the only place that calls the
 * private constructor. getRoot and getConstraintRoot return the same root object.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import hu.braderio.digicsekk.R;

public final class ViewOptionItemBinding
{

  private final ConstraintLayout rootView;

  public final ImageView optionIconIv;

  public final TextView optionNameTv;

  public final TextView optionValueTv;

  private ViewOptionItemBinding(ConstraintLayout rootView, ImageView optionIconIv,
      TextView optionNameTv, TextView optionValueTv)
  {
    this.rootView = rootView;
    this.optionIconIv = optionIconIv;
    this.optionNameTv = optionNameTv;
    this.optionValueTv = optionValueTv;
  }

  public View getRoot()
  {
    return rootView;
  }

  public ConstraintLayout getConstraintRoot()
  {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order, and id always holds the last ID tried. When a lookup
   * returns null, the break leaves the labelled block with id naming the missing view, which the
   * exception message then reports. rootView must be a ConstraintLayout, or the cast below throws
   * ClassCastException.
   */
  public static ViewOptionItemBinding bind(View rootView)
  {
    int id;
    missingId: {
      id = R.id.option_iconIv;
      ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIconIv == null) {
        break missingId;
      }

      id = R.id.option_nameTv;
      TextView optionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTv == null) {
        break missingId;
      }

      id = R.id.option_valueTv;
      TextView optionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (optionValueTv == null) {
        break missingId;
      }

      return new ViewOptionItemBinding((ConstraintLayout) rootView, optionIconIv, optionNameTv,
          optionValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewOptionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent must be non-null
    // whenever attachToParent is true. The root is bound either way.
    View root = inflater.inflate(R.layout.view_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
