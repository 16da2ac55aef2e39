/*
 * Wraps the pin-artist popup layout, whose root is itself a single TextView that serves as the pin
 * button. The inflate overloads inflate the layout and pass its root to bind. Bind performs no
 * child lookups and only checks the root and casts it.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixmelia.limusic.R;

public final class PopupPinArtistBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnPin;

  /**
   * rootView and btnPin receive the same TextView instance.
   */
  private PopupPinArtistBinding(@NonNull TextView rootView, @NonNull TextView btnPin) {
    this.rootView = rootView;
    this.btnPin = btnPin;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPinArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPinArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_pin_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPinArtistBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView btnPin = (TextView) rootView;

    return new PopupPinArtistBinding((TextView) rootView, btnPin);
  }
}
