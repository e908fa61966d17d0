/*
 * Gives typed access to the views of the dialog_choose_device layout: two buttons, a title and a
 * Wi-Fi name label, a list, an empty-state label, and a loading container with its spinner. bind
 * resolves all eight views by ID in declaration order, throws a NullPointerException naming the
 * first missing one, and only then casts the root to LinearLayout. inflate builds the layout from
 * scratch and passes it to bind. The binding only holds these references and never changes their
 * visibility or content.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import io.github.obledor.R;

public final class DialogChooseDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed as LinearLayout, so the loading_view element in the layout must be one or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Private: instances are built only by bind, after every lookup has succeeded.
   */
  private DialogChooseDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView emptyView, @NonNull LinearLayout loadingView,
      @NonNull RecyclerView recycler, @NonNull SpinKitView spinKit, @NonNull TextView tvTitle,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.spinKit = spinKit;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDeviceBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out so the missing view's ID can be reported.
    int id;
    // Checked in order from btn_cancel to tv_wifi_name; with both recycler and spin_kit missing,
    // for example, the message names only recycler.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new DialogChooseDeviceBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          emptyView, loadingView, recycler, spinKit, tvTitle, tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element's layout attributes have nothing to generate
    // parameters from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the dialog root itself; the manual
    // addView below gives the same attachment while keeping that view for bind. attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
