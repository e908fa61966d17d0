/*
 * Binds the device list item, a CardView with a connection label and a device name label. bind
 * looks up tv_connected and then tv_device_name, reports the first absent ID through a
 * NullPointerException, and casts the root to CardView. The inflate overloads inflate item_device
 * and hand its root to bind.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Only bind calls this, so both labels are known to exist.
   */
  private ItemDeviceBinding(@NonNull CardView rootView, @NonNull TextView tvConnected,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.tvConnected = tvConnected;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_connected;
      TextView tvConnected = rootView.findViewById(id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after both labels were
      // found.
      return new ItemDeviceBinding((CardView) rootView, tvConnected, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
