/*
 * Binds the item_artist_section_header layout, a RelativeLayout root holding a select-all TextView
 * and a section title TextView. The inflate overloads create the tree and delegate to bind. bind
 * resolves btn_select_all before section_title and stops at the first absent id with a
 * NullPointerException naming it.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemArtistSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final TextView sectionTitle;

  private ItemArtistSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSelectAll, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached by the addView
    // call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_artist_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistSectionHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Cast of the root to RelativeLayout; any other root type throws ClassCastException.
      return new ItemArtistSectionHeaderBinding((RelativeLayout) rootView, btnSelectAll,
          sectionTitle);
    }
    // id is whichever of the two ids was missing first. If both are absent it is btn_select_all,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
