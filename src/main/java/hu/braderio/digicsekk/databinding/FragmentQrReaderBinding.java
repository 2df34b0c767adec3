/*
 * Declares the binding for the QR reader layout: references to the scanner view and its loading
 * overlay, and the QrReaderViewModel variable. inflate and bind resolve
 * R.layout.fragment_qr_reader through ViewDataBinding into the concrete subclass, after which
 * setVm supplies the model whose process LiveData the overlay follows.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.qr.QrReaderViewModel;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class FragmentQrReaderBinding extends ViewDataBinding {
  /**
   * Overlay whose visibility the concrete binding derives from the view model's process LiveData.
   */
  public final FrameLayout qrScannerLoadingContainer;

  /**
   * Reference for driving the camera scanner from code; no layout expression touches it.
   */
  public final ZXingScannerView qrScannerView;

  /**
   * Assign through setVm so the change is flagged; getVm returns it.
   */
  public QrReaderViewModel mVm;

  /**
   * _localFieldCount is 1 here: a single observed LiveData.
   */
  public FragmentQrReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout qrScannerLoadingContainer, ZXingScannerView qrScannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrScannerLoadingContainer = qrScannerLoadingContainer;
    this.qrScannerView = qrScannerView;
  }

  public abstract void setVm(QrReaderViewModel vm);

  public QrReaderViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  public static FragmentQrReaderBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * root supplies layout params; with attachToRoot true the view is also added to it.
   */
  public static FragmentQrReaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentQrReaderBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToRoot, Object component) {
    // component may carry binding adapters; null uses the default.
    return (FragmentQrReaderBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_qr_reader, viewGroup, attachToRoot, component);
  }

  @Deprecated
  public static FragmentQrReaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentQrReaderBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_qr_reader, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_qr_reader instead of inflating a new one.
   */
  public static FragmentQrReaderBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentQrReaderBinding bind(View view, Object component) {
    return (FragmentQrReaderBinding)bind(component, view, R.layout.fragment_qr_reader);
  }
}
