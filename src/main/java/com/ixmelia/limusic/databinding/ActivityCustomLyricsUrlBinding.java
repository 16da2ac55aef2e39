/*
 * Holds typed references to the four views of the custom lyrics URL screen: a save button, a text
 * input and its layout, and a toolbar. inflate builds the layout and passes its root to bind,
 * which looks up each view by id. bind stops at the first missing one with an exception naming it,
 * and only a full set reaches the private constructor.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmelia.limusic.R;

/**
 * The public final fields are all set once in the constructor, and bind makes sure none of them is
 * null.
 */
public final class ActivityCustomLyricsUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etUrl;

  @NonNull
  public final TextInputLayout tilUrl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCustomLyricsUrlBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etUrl,
      @NonNull TextInputLayout tilUrl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etUrl = etUrl;
    this.tilUrl = tilUrl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLyricsUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it without a check.
   * With false, a given parent only supplies layout params.
   */
  @NonNull
  public static ActivityCustomLyricsUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, whatever the caller asked for.
    View root = inflater.inflate(R.layout.activity_custom_lyrics_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLyricsUrlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The four lookups run in the order save, edit text, input layout, toolbar. If both et_url and
    // til_url were missing, the exception would name et_url.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_url;
      TextInputEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      // et_url and til_url are searched separately from rootView, so each must be present in the
      // layout under its own id.
      id = R.id.til_url;
      TextInputLayout tilUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four views are found, so a wrongly typed
      // root surfaces here as a ClassCastException.
      return new ActivityCustomLyricsUrlBinding((LinearLayout) rootView, btnSave, etUrl, tilUrl,
          toolbar);
    }
    // Resolves the id left by the failed lookup into its resource name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
