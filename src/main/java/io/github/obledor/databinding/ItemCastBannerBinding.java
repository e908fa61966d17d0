/*
 * Wraps the banner item layout, a LinearLayout holding one RoundedImageView. bind confirms that
 * iv_cover exists and throws a NullPointerException with its resource name if not, and the inflate
 * overloads create the layout and then call bind.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.github.obledor.R;

public final class ItemCastBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every instance, since the private constructor is reached only after the lookup
   * succeeds.
   */
  @NonNull
  public final RoundedImageView ivCover;

  private ItemCastBannerBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastBannerBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind must receive the item's top-level view, not a
      // parent that merely contains it.
      return new ItemCastBannerBinding((LinearLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCastBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the item root for bind.
    View root = inflater.inflate(R.layout.item_cast_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
