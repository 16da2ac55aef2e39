/*
 * Wraps the lyrics page layout so callers get typed references to its visualizer, lyrics list and
 * placeholder text without repeated view lookups. Callers either inflate the layout through one of
 * the two inflate overloads or hand an existing view to bind, and both routes end in bind. Bind
 * resolves each required child by id and passes them to the private constructor. The root view is
 * a SwipeBackFrameLayout and is exposed twice, through getRoot and the lyricsRoot field. If any
 * required child is absent, bind throws a NullPointerException that names that child's resource.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;
import com.ixmelia.limusic.view.AudioBarsVisualizerView;
import com.ixmelia.limusic.view.SwipeBackFrameLayout;

public final class LayoutLyricsPageBinding implements ViewBinding {
  @NonNull
  private final SwipeBackFrameLayout rootView;

  @NonNull
  public final AudioBarsVisualizerView audioBarsVisualizer;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final TextView lyricsPlaceholder;

  /**
   * Same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final SwipeBackFrameLayout lyricsRoot;

  private LayoutLyricsPageBinding(@NonNull SwipeBackFrameLayout rootView,
      @NonNull AudioBarsVisualizerView audioBarsVisualizer, @NonNull RecyclerView lyricsList,
      @NonNull TextView lyricsPlaceholder, @NonNull SwipeBackFrameLayout lyricsRoot) {
    this.rootView = rootView;
    this.audioBarsVisualizer = audioBarsVisualizer;
    this.lyricsList = lyricsList;
    this.lyricsPlaceholder = lyricsPlaceholder;
    this.lyricsRoot = lyricsRoot;
  }

  @Override
  @NonNull
  public SwipeBackFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLyricsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the binding's root comes back detached and the inflater has no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLyricsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, whereas
    // attaching during inflate would return the parent instead; adding it afterwards lets bind
    // still cast that root.
    View root = inflater.inflate(R.layout.layout_lyrics_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLyricsPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_bars_visualizer;
      AudioBarsVisualizerView audioBarsVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (audioBarsVisualizer == null) {
        break missingId;
      }

      id = R.id.lyrics_list;
      RecyclerView lyricsList = ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.lyrics_placeholder;
      TextView lyricsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lyricsPlaceholder == null) {
        break missingId;
      }

      // The root has no id lookup because it is the root itself; a root of any other type throws
      // ClassCastException here, after all three child lookups have succeeded.
      SwipeBackFrameLayout lyricsRoot = (SwipeBackFrameLayout) rootView;

      return new LayoutLyricsPageBinding((SwipeBackFrameLayout) rootView, audioBarsVisualizer,
          lyricsList, lyricsPlaceholder, lyricsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
