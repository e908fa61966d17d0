/*
 * Exposes the twelve ImageViews of the remote control layout: a base image; icons for backward 15,
 * forward 15, next and previous, each with a separate disable variant; and loading, paused and
 * playing icons. bind requires all twelve, looks them up in declaration order, and throws a
 * NullPointerException naming the first missing ID. It then casts the root to ConstraintLayout.
 * The inflate overloads create view_remote_control and pass its root to bind. The class holds
 * references only.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.R;

public final class ViewRemoteControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The base image is looked up first, so a layout missing it reports base even if other icons are
   * also absent.
   */
  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView icBackward15;

  @NonNull
  public final ImageView icBackward15Disable;

  @NonNull
  public final ImageView icForward15;

  @NonNull
  public final ImageView icForward15Disable;

  @NonNull
  public final ImageView icLoading;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icNextDisable;

  @NonNull
  public final ImageView icPaused;

  @NonNull
  public final ImageView icPlaying;

  @NonNull
  public final ImageView icPre;

  @NonNull
  public final ImageView icPreDisable;

  /**
   * Private and called only from bind, which has already checked that every argument is non-null.
   */
  private ViewRemoteControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView icBackward15, @NonNull ImageView icBackward15Disable,
      @NonNull ImageView icForward15, @NonNull ImageView icForward15Disable,
      @NonNull ImageView icLoading, @NonNull ImageView icNext, @NonNull ImageView icNextDisable,
      @NonNull ImageView icPaused, @NonNull ImageView icPlaying, @NonNull ImageView icPre,
      @NonNull ImageView icPreDisable) {
    this.rootView = rootView;
    this.base = base;
    this.icBackward15 = icBackward15;
    this.icBackward15Disable = icBackward15Disable;
    this.icForward15 = icForward15;
    this.icForward15Disable = icForward15Disable;
    this.icLoading = icLoading;
    this.icNext = icNext;
    this.icNextDisable = icNextDisable;
    this.icPaused = icPaused;
    this.icPlaying = icPlaying;
    this.icPre = icPre;
    this.icPreDisable = icPreDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteControlBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out so the missing view's ID can be reported.
    int id;
    // Twelve sequential lookups; a layout lacking both ic_next_disable and ic_paused, for example,
    // fails at the eighth and reports ic_next_disable.
    missingId: {
      id = R.id.base;
      ImageView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ic_backward_15;
      ImageView icBackward15 = rootView.findViewById(id);
      if (icBackward15 == null) {
        break missingId;
      }

      id = R.id.ic_backward_15_disable;
      ImageView icBackward15Disable = rootView.findViewById(id);
      if (icBackward15Disable == null) {
        break missingId;
      }

      id = R.id.ic_forward_15;
      ImageView icForward15 = rootView.findViewById(id);
      if (icForward15 == null) {
        break missingId;
      }

      id = R.id.ic_forward_15_disable;
      ImageView icForward15Disable = rootView.findViewById(id);
      if (icForward15Disable == null) {
        break missingId;
      }

      id = R.id.ic_loading;
      ImageView icLoading = rootView.findViewById(id);
      if (icLoading == null) {
        break missingId;
      }

      id = R.id.ic_next;
      ImageView icNext = rootView.findViewById(id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.ic_next_disable;
      ImageView icNextDisable = rootView.findViewById(id);
      if (icNextDisable == null) {
        break missingId;
      }

      id = R.id.ic_paused;
      ImageView icPaused = rootView.findViewById(id);
      if (icPaused == null) {
        break missingId;
      }

      id = R.id.ic_playing;
      ImageView icPlaying = rootView.findViewById(id);
      if (icPlaying == null) {
        break missingId;
      }

      id = R.id.ic_pre;
      ImageView icPre = rootView.findViewById(id);
      if (icPre == null) {
        break missingId;
      }

      id = R.id.ic_pre_disable;
      ImageView icPreDisable = rootView.findViewById(id);
      if (icPreDisable == null) {
        break missingId;
      }

      // Every view was found, but a root that is not a ConstraintLayout still throws
      // ClassCastException here.
      return new ViewRemoteControlBinding((ConstraintLayout) rootView, base, icBackward15,
          icBackward15Disable, icForward15, icForward15Disable, icLoading, icNext, icNextDisable,
          icPaused, icPlaying, icPre, icPreDisable);
    }
    // id still holds the ID of the lookup that failed, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; passing the parent still
    // lets it generate layout parameters. The root is added to the parent only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
