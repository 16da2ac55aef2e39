/*
 * Holds typed references to the views of the main screen layout, whose root is a DrawerLayout
 * containing among others a NavigationView, a SwipeRefreshLayout, a RecyclerView, a SeekBar, a
 * ViewStub and an included sub-layout. inflate builds the tree from R.layout.activity_main and
 * forwards the root to bind, or a caller runs bind on a tree it already has. bind resolves each
 * child by id beneath the root, stops at the first that is absent and throws, and otherwise hands
 * all references to the private constructor. The included sub-layout is bound through its own
 * LayoutSyncStatusBarBinding, so its children are checked by that nested bind rather than here.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ixmelia.limusic.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the tree; private, and reached through getRoot or through the
   * public drawerLayout field, which holds the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field is final and set once from bind, so it refers to the view present when bind
   * ran; replacing or reinflating part of the tree does not update it.
   */
  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final FrameLayout albumArtContainer;

  @NonNull
  public final ImageView albumArtPreview;

  @NonNull
  public final TextView bottomHintBar;

  @NonNull
  public final ImageButton btnLocateCurrent;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnRepeatMode;

  @NonNull
  public final Button btnRetryEmpty;

  @NonNull
  public final Button btnRetryError;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking up an id, so no
   * child needs to carry this id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  /**
   * Holds the ViewStub as it was at bind time; a ViewStub removes itself from its parent when
   * inflated, so after that this field refers to a detached stub and the inflated view comes from
   * the stub's inflate return value.
   */
  @NonNull
  public final ViewStub fullPlayerStub;

  @NonNull
  public final FrameLayout miniPlayerInfoContainer;

  @NonNull
  public final LinearLayout miniPlayerInfoCurrent;

  @NonNull
  public final LinearLayout miniPlayerInfoPreview;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout placeholderContainer;

  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout seekBarContainer;

  @NonNull
  public final LinearLayout skeletonContainer;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songArtistPreview;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView songTitlePreview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding rather than a view: the include's own children are reached through this
   * object's fields, and its root through its getRoot.
   */
  @NonNull
  public final LayoutSyncStatusBarBinding syncStatusBarInclude;

  @NonNull
  public final TextView timeDisplay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked each argument; the
   * constructor stores them unchecked.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView albumArt,
      @NonNull FrameLayout albumArtContainer, @NonNull ImageView albumArtPreview,
      @NonNull TextView bottomHintBar, @NonNull ImageButton btnLocateCurrent,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnRepeatMode,
      @NonNull Button btnRetryEmpty, @NonNull Button btnRetryError,
      @NonNull LinearLayout contentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyMessage,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull ViewStub fullPlayerStub, @NonNull FrameLayout miniPlayerInfoContainer,
      @NonNull LinearLayout miniPlayerInfoCurrent, @NonNull LinearLayout miniPlayerInfoPreview,
      @NonNull NavigationView navView, @NonNull FrameLayout placeholderContainer,
      @NonNull LinearLayout playerControls, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar,
      @NonNull FrameLayout seekBarContainer, @NonNull LinearLayout skeletonContainer,
      @NonNull TextView songArtist, @NonNull TextView songArtistPreview,
      @NonNull TextView songTitle, @NonNull TextView songTitlePreview,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutSyncStatusBarBinding syncStatusBarInclude, @NonNull TextView timeDisplay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.albumArtContainer = albumArtContainer;
    this.albumArtPreview = albumArtPreview;
    this.bottomHintBar = bottomHintBar;
    this.btnLocateCurrent = btnLocateCurrent;
    this.btnPlayPause = btnPlayPause;
    this.btnRepeatMode = btnRepeatMode;
    this.btnRetryEmpty = btnRetryEmpty;
    this.btnRetryError = btnRetryError;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.emptyContainer = emptyContainer;
    this.emptyMessage = emptyMessage;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.fullPlayerStub = fullPlayerStub;
    this.miniPlayerInfoContainer = miniPlayerInfoContainer;
    this.miniPlayerInfoCurrent = miniPlayerInfoCurrent;
    this.miniPlayerInfoPreview = miniPlayerInfoPreview;
    this.navView = navView;
    this.placeholderContainer = placeholderContainer;
    this.playerControls = playerControls;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
    this.skeletonContainer = skeletonContainer;
    this.songArtist = songArtist;
    this.songArtistPreview = songArtistPreview;
    this.songTitle = songTitle;
    this.songTitlePreview = songTitlePreview;
    this.swipeRefresh = swipeRefresh;
    this.syncStatusBarInclude = syncStatusBarInclude;
    this.timeDisplay = timeDisplay;
    this.toolbar = toolbar;
  }

  /**
   * Returns the object bind received, typed as DrawerLayout; callers that inflated without
   * attaching must place it themselves, for example with setContentView.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout parameters are not
   * generated for any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; passing parent still lets the root's layout parameters match that parent type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand here; a true attachToParent with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labelled block: each break skips the constructor call and falls to the error path below,
    // so the return inside runs only when every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup so that, when a break happens, it names the lookup
      // that just failed.
      id = R.id.album_art;
      // findChildViewById searches beneath rootView and returns null when nothing matches; a match
      // of the wrong class fails with ClassCastException on this assignment instead of the
      // missing-view message.
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.album_art_container;
      FrameLayout albumArtContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumArtContainer == null) {
        break missingId;
      }

      id = R.id.album_art_preview;
      ImageView albumArtPreview = ViewBindings.findChildViewById(rootView, id);
      if (albumArtPreview == null) {
        break missingId;
      }

      id = R.id.bottom_hint_bar;
      TextView bottomHintBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintBar == null) {
        break missingId;
      }

      id = R.id.btn_locate_current;
      ImageButton btnLocateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateCurrent == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_repeat_mode;
      ImageButton btnRepeatMode = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatMode == null) {
        break missingId;
      }

      id = R.id.btn_retry_empty;
      Button btnRetryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryEmpty == null) {
        break missingId;
      }

      id = R.id.btn_retry_error;
      Button btnRetryError = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryError == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly, so a root that is not a
      // DrawerLayout throws ClassCastException at this point. For example, a FrameLayout root with
      // empty_container also absent gives the cast failure, not a message naming empty_container.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs; once it has been inflated it has left
      // its parent, and this lookup no longer finds the stub itself.
      id = R.id.full_player_stub;
      ViewStub fullPlayerStub = ViewBindings.findChildViewById(rootView, id);
      if (fullPlayerStub == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names, which fixes which id is reported
      // when several are absent: with both mini_player_info_current and nav_view gone, only
      // mini_player_info_current is named.
      id = R.id.mini_player_info_container;
      FrameLayout miniPlayerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerInfoContainer == null) {
        break missingId;
      }

      id = R.id.mini_player_info_current;
      LinearLayout miniPlayerInfoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerInfoCurrent == null) {
        break missingId;
      }

      id = R.id.mini_player_info_preview;
      LinearLayout miniPlayerInfoPreview = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerInfoPreview == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.player_controls;
      LinearLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All lookups go through the whole subtree under rootView, so a child nested inside another
      // container, such as one inside the swipe refresh layout, is still found by its id alone.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_container;
      FrameLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_container;
      LinearLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_artist_preview;
      TextView songArtistPreview = ViewBindings.findChildViewById(rootView, id);
      if (songArtistPreview == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.song_title_preview;
      TextView songTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (songTitlePreview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The include is first fetched as a plain View, since only its presence is checked at this
      // level; its typed children are checked by the nested bind next.
      id = R.id.sync_status_bar_include;
      View syncStatusBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusBarInclude == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception for children of the include; that
      // exception leaves this method directly rather than through the error path below, and its
      // message names the nested child's id.
      LayoutSyncStatusBarBinding binding_syncStatusBarInclude = LayoutSyncStatusBarBinding.bind(syncStatusBarInclude);

      id = R.id.time_display;
      TextView timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so its id is reported only when every other child, the
      // include's children among them, was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the cast to DrawerLayout above has already
      // shown that it succeeds.
      return new ActivityMainBinding((DrawerLayout) rootView, albumArt, albumArtContainer,
          albumArtPreview, bottomHintBar, btnLocateCurrent, btnPlayPause, btnRepeatMode,
          btnRetryEmpty, btnRetryError, contentContainer, drawerLayout, emptyContainer, emptyMessage,
          errorContainer, errorMessage, fullPlayerStub, miniPlayerInfoContainer,
          miniPlayerInfoCurrent, miniPlayerInfoPreview, navView, placeholderContainer,
          playerControls, progressBar, recyclerView, seekBar, seekBarContainer, skeletonContainer,
          songArtist, songArtistPreview, songTitle, songTitlePreview, swipeRefresh,
          binding_syncStatusBarInclude, timeDisplay, toolbar);
    }
    // id still holds the lookup that failed, so the message names it. For example, an absent
    // toolbar gives "Missing required view with ID: com.ixmelia.limusic:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with a gap, so a returned instance never has a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
