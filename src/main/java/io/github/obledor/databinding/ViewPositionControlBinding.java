/*
 * Holds the three views of the position control layout: a SeekBar and two TextViews, one for
 * played time and one for total time. bind finds seek_bar, tv_has_played_time and tv_total_time in
 * that order, throws a NullPointerException naming the first that is missing, then casts the root
 * to LinearLayout. inflate creates view_position_control and feeds its root to bind. The binding
 * only stores references; it neither reads nor sets the seek position or the time text.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.R;

public final class ViewPositionControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvHasPlayedTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Reached only from bind, after all three lookups returned non-null views.
   */
  private ViewPositionControlBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView tvHasPlayedTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvHasPlayedTime = tvHasPlayedTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPositionControlBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out so the missing view's ID can be reported.
    int id;
    // If only tv_total_time is absent, for example, the first two lookups pass and the exception
    // names tv_total_time.
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_has_played_time;
      TextView tvHasPlayedTime = rootView.findViewById(id);
      if (tvHasPlayedTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ViewPositionControlBinding((LinearLayout) rootView, seekBar, tvHasPlayedTime,
          tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPositionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPositionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, is bound; with attachToParent true a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.view_position_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
