/*
 * Binds the song-row layout, a LinearLayout root holding fifteen required children: album art,
 * title, artist, number and duration text, a local-music badge, a playing icon, a checkbox image,
 * a drag handle, and a download group made of a button, container, progress bar, percent text and
 * complete and failed icons. inflate() builds item_song and passes the root to bind(). bind()
 * finds each child in turn and gives them to the constructor, so a row holder can switch any of
 * them without searching again. If a child is missing, bind() throws and names the first absent
 * child.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView downloadComplete;

  @NonNull
  public final FrameLayout downloadContainer;

  @NonNull
  public final ImageView downloadFailed;

  @NonNull
  public final TextView downloadPercent;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView localMusicBadge;

  @NonNull
  public final ImageView playingIcon;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songNumber;

  @NonNull
  public final TextView songTitle;

  /**
   * The parameters follow the same order as the lookups in bind(). Adding or removing a view means
   * changing the field, this signature, the lookup chain and the call in bind() together.
   */
  private ItemSongBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView albumArt, @NonNull final ImageButton btnDownload,
      @NonNull final ImageView checkbox, @NonNull final ImageView downloadComplete,
      @NonNull final FrameLayout downloadContainer, @NonNull final ImageView downloadFailed,
      @NonNull final TextView downloadPercent, @NonNull final ProgressBar downloadProgress,
      @NonNull final ImageView dragHandle, @NonNull final TextView localMusicBadge,
      @NonNull final ImageView playingIcon, @NonNull final TextView songArtist,
      @NonNull final TextView songDuration, @NonNull final TextView songNumber,
      @NonNull final TextView songTitle) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.btnDownload = btnDownload;
    this.checkbox = checkbox;
    this.downloadComplete = downloadComplete;
    this.downloadContainer = downloadContainer;
    this.downloadFailed = downloadFailed;
    this.downloadPercent = downloadPercent;
    this.downloadProgress = downloadProgress;
    this.dragHandle = dragHandle;
    this.localMusicBadge = localMusicBadge;
    this.playingIcon = playingIcon;
    this.songArtist = songArtist;
    this.songDuration = songDuration;
    this.songNumber = songNumber;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is the LinearLayout root, so callers need no cast to use it as a view group.
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; holders that need sized
    // rows use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView below when
    // requested, and passing attachToParent true with a null parent throws there.
    final View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The fifteen lookups run in a fixed order from album_art to song_title. Each nested level
    // runs only after the previous view was found, so the first null leaves its id in id and skips
    // all later lookups.
    id = R.id.album_art;
    final ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
    if (albumArt != null) {
      id = R.id.btn_download;
      final ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload != null) {
        id = R.id.checkbox;
        final ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox != null) {
          id = R.id.download_complete;
          final ImageView downloadComplete = ViewBindings.findChildViewById(rootView, id);
          if (downloadComplete != null) {
            id = R.id.download_container;
            // The container is looked up directly under the root like the other download views, so
            // it must exist even if a row never shows a download.
            final FrameLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
            if (downloadContainer != null) {
              id = R.id.download_failed;
              final ImageView downloadFailed = ViewBindings.findChildViewById(rootView, id);
              if (downloadFailed != null) {
                id = R.id.download_percent;
                final TextView downloadPercent = ViewBindings.findChildViewById(rootView, id);
                if (downloadPercent != null) {
                  id = R.id.download_progress;
                  final ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
                  if (downloadProgress != null) {
                    id = R.id.drag_handle;
                    final ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
                    if (dragHandle != null) {
                      id = R.id.local_music_badge;
                      final TextView localMusicBadge = ViewBindings.findChildViewById(rootView, id);
                      if (localMusicBadge != null) {
                        id = R.id.playing_icon;
                        final ImageView playingIcon = ViewBindings.findChildViewById(rootView, id);
                        if (playingIcon != null) {
                          id = R.id.song_artist;
                          final TextView songArtist = ViewBindings.findChildViewById(rootView, id);
                          if (songArtist != null) {
                            id = R.id.song_duration;
                            final TextView songDuration = ViewBindings.findChildViewById(rootView, id);
                            if (songDuration != null) {
                              id = R.id.song_number;
                              final TextView songNumber = ViewBindings.findChildViewById(rootView, id);
                              if (songNumber != null) {
                                id = R.id.song_title;
                                final TextView songTitle = ViewBindings.findChildViewById(rootView, id);
                                if (songTitle != null) {
                                  // The root must be a LinearLayout; any other root type throws
                                  // ClassCastException after all fifteen children were found.
                                  return new ItemSongBinding((LinearLayout) rootView, albumArt,
                                      btnDownload, checkbox, downloadComplete, downloadContainer,
                                      downloadFailed, downloadPercent, downloadProgress, dragHandle,
                                      localMusicBadge, playingIcon, songArtist, songDuration,
                                      songNumber, songTitle);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message names only the first gap. For example, if both drag_handle and song_title are
    // missing, the search stops at drag_handle, so only drag_handle appears, and song_title shows
    // up only after that view is restored.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
