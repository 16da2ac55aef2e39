/*
 * Inflates the activity_cache_manage layout and binds five required child views, together with its
 * LinearLayout root, into final fields. The inflate overloads pass the new tree to bind. bind
 * finds each view by id and builds the instance only after all five are present, and otherwise
 * throws NullPointerException naming the first id it could not find.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityCacheManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCacheSettings;

  @NonNull
  public final LinearLayout itemClearAllCache;

  @NonNull
  public final LinearLayout itemClearLyricsCache;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCacheSize;

  private ActivityCacheManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCacheSettings, @NonNull LinearLayout itemClearAllCache,
      @NonNull LinearLayout itemClearLyricsCache, @NonNull Toolbar toolbar,
      @NonNull TextView txtCacheSize) {
    this.rootView = rootView;
    this.itemCacheSettings = itemCacheSettings;
    this.itemClearAllCache = itemClearAllCache;
    this.itemClearLyricsCache = itemClearLyricsCache;
    this.toolbar = toolbar;
    this.txtCacheSize = txtCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false, while parent, if non-null,
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_cache_manage, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the view is attached before bind runs, so it stays attached even
      // if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Breaking out of this block is the only way to reach the error path, because the block's last
    // statement returns.
    missingId: {
      // Order is alphabetical by id name. If item_clear_all_cache and txt_cache_size are both
      // missing, only item_clear_all_cache is reported.
      id = R.id.item_cache_settings;
      LinearLayout itemCacheSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemCacheSettings == null) {
        break missingId;
      }

      id = R.id.item_clear_all_cache;
      LinearLayout itemClearAllCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearAllCache == null) {
        break missingId;
      }

      id = R.id.item_clear_lyrics_cache;
      LinearLayout itemClearLyricsCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearLyricsCache == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_cache_size;
      TextView txtCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      return new ActivityCacheManageBinding((LinearLayout) rootView, itemCacheSettings,
          itemClearAllCache, itemClearLyricsCache, toolbar, txtCacheSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
