/*
 * Inflates the activity_cache_settings layout and binds five required child views, including an
 * EditText and two Buttons, to final fields alongside the LinearLayout root. Both inflate
 * overloads pass the tree to bind. bind checks every id before the private constructor runs, so an
 * instance is either complete or never created.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityCacheSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearCache;

  @NonNull
  public final Button btnSaveCacheSize;

  @NonNull
  public final EditText editCacheSize;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCurrentSize;

  private ActivityCacheSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearCache, @NonNull Button btnSaveCacheSize,
      @NonNull EditText editCacheSize, @NonNull Toolbar toolbar,
      @NonNull TextView txtCurrentSize) {
    this.rootView = rootView;
    this.btnClearCache = btnClearCache;
    this.btnSaveCacheSize = btnSaveCacheSize;
    this.editCacheSize = editCacheSize;
    this.toolbar = toolbar;
    this.txtCurrentSize = txtCurrentSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching,
    // when requested, is a separate step below.
    View root = inflater.inflate(R.layout.activity_cache_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btn_clear_cache;
      Button btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_save_cache_size;
      Button btnSaveCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCacheSize == null) {
        break missingId;
      }

      id = R.id.edit_cache_size;
      // The lookup result is cast to EditText on assignment, so another widget class under
      // edit_cache_size makes binding throw ClassCastException.
      EditText editCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (editCacheSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_current_size;
      TextView txtCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSize == null) {
        break missingId;
      }

      // Only reached with all five views found. The cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityCacheSettingsBinding((LinearLayout) rootView, btnClearCache,
          btnSaveCacheSize, editCacheSize, toolbar, txtCurrentSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so callers never see a null field. The
    // message carries the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
