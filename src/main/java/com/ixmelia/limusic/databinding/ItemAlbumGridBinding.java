/*
 * Binds the item_album_grid layout to typed fields for its CardView root and its artist, cover and
 * name views. The inflate overloads create the tree and pass it to bind. bind finds the three
 * children by id in order and throws, naming the first absent one, so no binding is built with a
 * missing view.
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

public final class ItemAlbumGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView albumName;

  private ItemAlbumGridBinding(@NonNull CardView rootView, @NonNull TextView albumArtist,
      @NonNull ImageView albumCover, @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumCover = albumCover;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the root, not the parent. The parent still
    // supplies layout params, and the optional addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_album_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumGridBinding bind(@NonNull View rootView) {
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

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      // Unlike ItemAlbumBinding there is no album_info lookup; the root must be a CardView or the
      // cast fails.
      return new ItemAlbumGridBinding((CardView) rootView, albumArtist, albumCover, albumName);
    }
    // If album_cover is the first id absent, id still equals R.id.album_cover here and its
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
