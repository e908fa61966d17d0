/*
 * Holds typed references to the views of the cast screen layout so callers avoid repeated lookups.
 * Instances come only from bind, either on an existing view tree or through inflate, which builds
 * the layout first. bind looks up each required view by ID in a fixed order and throws a
 * NullPointerException naming the first ID not found, so every public field of a returned binding
 * is non-null. getRoot returns the layout's top-level ConstraintLayout.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.R;
import io.github.obledor.view.PositionControlView;
import io.github.obledor.view.VolumeControlView;

public final class ActivityCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final PositionControlView positionControlView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTransportState;

  @NonNull
  public final VolumeControlView volumeControlView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already found every
   * view.
   */
  private ActivityCastBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout footer,
      @NonNull LinearLayout header, @NonNull ImageView icBack,
      @NonNull PositionControlView positionControlView, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFileName, @NonNull TextView tvTransportState,
      @NonNull VolumeControlView volumeControlView) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.icBack = icBack;
    this.positionControlView = positionControlView;
    this.tvDeviceName = tvDeviceName;
    this.tvFileName = tvFileName;
    this.tvTransportState = tvTransportState;
    this.volumeControlView = volumeControlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a ConstraintLayout; the cast happens only after all eight lookups
   * succeed, so a wrong root type surfaces as a ClassCastException rather than the missing-ID
   * error.
   */
  @NonNull
  public static ActivityCastBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out so the missing view's ID can be reported.
    int id;
    // Lookups run footer first and volume_control_view last; if several views are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.position_control_view;
      PositionControlView positionControlView = rootView.findViewById(id);
      if (positionControlView == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_transport_state;
      TextView tvTransportState = rootView.findViewById(id);
      if (tvTransportState == null) {
        break missingId;
      }

      id = R.id.volume_control_view;
      VolumeControlView volumeControlView = rootView.findViewById(id);
      if (volumeControlView == null) {
        break missingId;
      }

      return new ActivityCastBinding((ConstraintLayout) rootView, footer, header, icBack,
          positionControlView, tvDeviceName, tvFileName, tvTransportState, volumeControlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's XML layout parameters from, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root rather than the parent;
    // attaching afterwards keeps that view for bind while the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_cast, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
