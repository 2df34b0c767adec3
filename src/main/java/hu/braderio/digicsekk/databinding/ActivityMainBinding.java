/*
 * Gives non-null, typed references to the main screen's views: the toolbar and its title, the app
 * bar, the bottom navigation and its container, a QR scan control, a scan title and image, and the
 * navigation host fragment. inflate builds the activity_main tree and hands it to bind. bind looks
 * up each required child by id in a fixed order and throws at the first one that is absent, so any
 * instance it constructs has every field set. The root CoordinatorLayout is exposed both through
 * getRoot_2 and as parentContainer.
 */
package hu.braderio.digicsekk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import hu.braderio.digicsekk.R;

/**
 * The constructor is private, so instances come only from bind or inflate.
 */
public final class ActivityMainBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView homeScanImageBt;

  @NonNull
  public final TextView homeScanTitleTv;

  @NonNull
  public final FrameLayout mainBottomNavigationContainer;

  @NonNull
  public final LinearLayoutCompat mainQrScanBt;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView homeScanImageBt,
      @NonNull TextView homeScanTitleTv, @NonNull FrameLayout mainBottomNavigationContainer,
      @NonNull LinearLayoutCompat mainQrScanBt, @NonNull FragmentContainerView navHostFragment,
      @NonNull CoordinatorLayout parentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.homeScanImageBt = homeScanImageBt;
    this.homeScanTitleTv = homeScanTitleTv;
    this.mainBottomNavigationContainer = mainBottomNavigationContainer;
    this.mainQrScanBt = mainQrScanBt;
    this.navHostFragment = navHostFragment;
    this.parentContainer = parentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public View getRoot() {
    // Returns the same CoordinatorLayout as getRoot_2, widened to View.
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, while a non-null
    // parent still supplies layout params. If attachToParent is true with a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the fresh tree, so a layout lacking any required id fails here rather than
    // later.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: a missing view breaks out to the error path below and skips the constructor
    // call.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches the descendants of rootView. The cast throws ClassCastException
      // if the view found has a different type.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.home_scan_imageBt;
      ImageView homeScanImageBt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeScanImageBt == null) {
        break missingId;
      }

      id = R.id.home_scan_titleTv;
      TextView homeScanTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeScanTitleTv == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigation_container;
      FrameLayout mainBottomNavigationContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.main_qr_scan_Bt;
      LinearLayoutCompat mainQrScanBt = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (mainQrScanBt == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root itself serves as parentContainer, so no lookup happens here. This cast, and the
      // one in the constructor call, fail if the layout root is not a CoordinatorLayout.
      CoordinatorLayout parentContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, appbarLayout, bottomNavigation,
          homeScanImageBt, homeScanTitleTv, mainBottomNavigationContainer, mainQrScanBt,
          navHostFragment, parentContainer, toolbar, toolbarTitle);
    }
    // For example, if toolbar_title is absent, id is R.id.toolbar_title, and getResourceName
    // returns its full package:type/name string, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a broken
    // layout surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
