/*
 * Declares the typed handle for the onboarding layout: a constraint layout parent, a view pager, a
 * continue button and a spring dots indicator, with no data variables. Every inflate and bind
 * overload ends in one of the deprecated ones, which pass the fragment_on_board layout id to
 * ViewDataBinding; the non-deprecated entry points pass a null component. Views are reached
 * through the final fields once the subclass constructor has filled them.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class FragmentOnBoardBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of its bindings array, the layout's root.
   */
  public final ConstraintLayout contentParent;

  public final ViewPager contents;

  public final Button contentsContinueBt;

  public final SpringDotsIndicator contentsDotIndicator;

  public FragmentOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentParent, ViewPager contents, Button contentsContinueBt,
      SpringDotsIndicator contentsDotIndicator) {
    // _localFieldCount is the number of observed slots; the subclass passes 0 because nothing here
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentParent = contentParent;
    this.contents = contents;
    this.contentsContinueBt = contentsContinueBt;
    this.contentsDotIndicator = contentsDotIndicator;
  }

  public static FragmentOnBoardBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Same as inflating with no container and without attaching the root.
    return inflate(inflater, null);
  }

  public static FragmentOnBoardBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // When attachToParent is false, container only supplies layout parameters for the root.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static FragmentOnBoardBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast depends on this layout id producing a FragmentOnBoardBinding subclass; another
    // layout would throw ClassCastException.
    return (FragmentOnBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_board, container, attachToParent, component);
  }

  @Deprecated
  public static FragmentOnBoardBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentOnBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_board, null, false, component);
  }

  public static FragmentOnBoardBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Binds an existing view tree of this layout instead of inflating one.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOnBoardBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding class to build over the given view.
    return (FragmentOnBoardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_on_board);
  }
}
