/*
 * Gives typed access to the item_artist layout: a LinearLayout root with a count TextView and a
 * name TextView. Inflation goes through bind, which looks up artist_count, then artist_name, and
 * throws on the first one missing, naming its id.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistCount;

  @NonNull
  public final TextView artistName;

  private ItemArtistBinding(@NonNull LinearLayout rootView, @NonNull TextView artistCount,
      @NonNull TextView artistName) {
    this.rootView = rootView;
    this.artistCount = artistCount;
    this.artistName = artistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the root. addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.artist_count;
      TextView artistCount = ViewBindings.findChildViewById(rootView, id);
      if (artistCount == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // Both children were found, so only the LinearLayout cast can fail at this point.
      return new ItemArtistBinding((LinearLayout) rootView, artistCount, artistName);
    }
    // Example: a layout with artist_count but no artist_name breaks out with id set to
    // R.id.artist_name, which is resolved to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
