/*
 * Holds typed references to the views of the item_album layout: its CardView root plus the artist,
 * cover, info and name views. Both inflate overloads build the view tree and hand it to bind. bind
 * can also be called directly on a root view that already exists. It looks the four children up by
 * id in a fixed order and throws on the first one not found, so a returned binding has every field
 * set.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemAlbumBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with its concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView albumInfo;

  @NonNull
  public final TextView albumName;

  private ItemAlbumBinding(@NonNull CardView rootView, @NonNull TextView albumArtist,
      @NonNull ImageView albumCover, @NonNull TextView albumInfo, @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumCover = albumCover;
    this.albumInfo = albumInfo;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is false so the
    // result stays the root rather than the parent. Attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.album_artist;
      TextView albumArtist = ViewBindings.findChildViewById(rootView, id);
      if (albumArtist == null) {
        break missingId;
      }

      id = R.id.album_cover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.album_info;
      TextView albumInfo = ViewBindings.findChildViewById(rootView, id);
      if (albumInfo == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type raises
      // ClassCastException here.
      return new ItemAlbumBinding((CardView) rootView, albumArtist, albumCover, albumInfo,
          albumName);
    }
    // Reached only by a break. For example, if artist and cover were found but info was not, id is
    // album_info and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
