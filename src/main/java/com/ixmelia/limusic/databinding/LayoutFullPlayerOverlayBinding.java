/*
 * Gives typed, non-null access to the views of the full player overlay layout, each resolved once
 * when the binding is built. Callers either use an inflate method, which inflates the layout and
 * passes the new root to bind, or call bind directly on a view that is already inflated. Only bind
 * runs the lookups and calls the private constructor, so every instance has all of its view fields
 * filled. The root must be a FrameLayout, and that same object is exposed through both getRoot and
 * the fullPlayerOverlay field. If an expected child ID is absent, bind stops at the first missing
 * one and throws a NullPointerException naming that resource.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;
import com.ixmelia.limusic.view.SeamlessMarqueeTextView;
import com.ixmelia.limusic.view.StickyPageIndicatorView;

public final class LayoutFullPlayerOverlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot. bind casts the view it
   * receives to FrameLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below matches one ID that bind requires, except fullPlayerOverlay, which is
   * the root itself; a layout lacking any of these IDs cannot be bound at all.
   */
  @NonNull
  public final ImageView bgAlbumBlur;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ImageButton btnAddToPlaylistFull;

  @NonNull
  public final TextView btnCollapseLeft;

  @NonNull
  public final ImageButton btnGainBack;

  @NonNull
  public final Button btnGainClearTrack;

  @NonNull
  public final Button btnGainReset;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnNextFull;

  @NonNull
  public final ImageButton btnPlayModeFull;

  @NonNull
  public final ImageButton btnPlayPauseFull;

  @NonNull
  public final ImageButton btnPrevFull;

  @NonNull
  public final TextView btnReturnPlayer;

  @NonNull
  public final ImageButton btnSleepBack;

  @NonNull
  public final ImageButton btnVolumeClose;

  @NonNull
  public final ImageButton btnVolumeMinus;

  @NonNull
  public final ImageButton btnVolumePlus;

  @NonNull
  public final ImageButton btnVolumeToggle;

  @NonNull
  public final LinearLayout centerControls;

  @NonNull
  public final TextView fullAudioBadge;

  @NonNull
  public final LinearLayout fullInfoContainer;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final FrameLayout fullPlayerOverlay;

  @NonNull
  public final ProgressBar fullProgress;

  @NonNull
  public final FrameLayout fullSeekContainer;

  @NonNull
  public final SeekBar fullSeekbar;

  @NonNull
  public final TextView fullSongArtist;

  @NonNull
  public final SeamlessMarqueeTextView fullSongTitle;

  @NonNull
  public final CheckBox gainApplyCurrent;

  @NonNull
  public final LinearLayout gainCard;

  @NonNull
  public final FrameLayout gainDetailOverlay;

  @NonNull
  public final TextView gainHint;

  @NonNull
  public final SeekBar gainSeek;

  @NonNull
  public final TextView gainTitle;

  @NonNull
  public final TextView gainValue;

  /**
   * Holds the ViewStub as it was found at bind time. Once the stub is inflated, the framework
   * swaps it out of the hierarchy, so this reference no longer points at an attached view; the
   * inflated content has to be reached through the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub lyricsStub;

  @NonNull
  public final TextView menuGainStatus;

  @NonNull
  public final LinearLayout menuItemGain;

  @NonNull
  public final LinearLayout menuItemSleep;

  @NonNull
  public final TextView menuSleepStatus;

  @NonNull
  public final LinearLayout moreMenuContainer;

  @NonNull
  public final FrameLayout moreMenuOverlay;

  @NonNull
  public final StickyPageIndicatorView pageIndicator;

  @NonNull
  public final CheckBox sleepAfterCurrent;

  @NonNull
  public final LinearLayout sleepCard;

  @NonNull
  public final FrameLayout sleepDetailOverlay;

  @NonNull
  public final SeekBar sleepSeek;

  @NonNull
  public final TextView sleepTitle;

  @NonNull
  public final TextView sleepValue;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FrameLayout volumeOverlay;

  @NonNull
  public final SeekBar volumeSeek;

  private LayoutFullPlayerOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgAlbumBlur, @NonNull LinearLayout bottomRow,
      @NonNull ImageButton btnAddToPlaylistFull, @NonNull TextView btnCollapseLeft,
      @NonNull ImageButton btnGainBack, @NonNull Button btnGainClearTrack,
      @NonNull Button btnGainReset, @NonNull ImageButton btnMore, @NonNull ImageButton btnNextFull,
      @NonNull ImageButton btnPlayModeFull, @NonNull ImageButton btnPlayPauseFull,
      @NonNull ImageButton btnPrevFull, @NonNull TextView btnReturnPlayer,
      @NonNull ImageButton btnSleepBack, @NonNull ImageButton btnVolumeClose,
      @NonNull ImageButton btnVolumeMinus, @NonNull ImageButton btnVolumePlus,
      @NonNull ImageButton btnVolumeToggle, @NonNull LinearLayout centerControls,
      @NonNull TextView fullAudioBadge, @NonNull LinearLayout fullInfoContainer,
      @NonNull FrameLayout fullPlayerOverlay, @NonNull ProgressBar fullProgress,
      @NonNull FrameLayout fullSeekContainer, @NonNull SeekBar fullSeekbar,
      @NonNull TextView fullSongArtist, @NonNull SeamlessMarqueeTextView fullSongTitle,
      @NonNull CheckBox gainApplyCurrent, @NonNull LinearLayout gainCard,
      @NonNull FrameLayout gainDetailOverlay, @NonNull TextView gainHint,
      @NonNull SeekBar gainSeek, @NonNull TextView gainTitle, @NonNull TextView gainValue,
      @NonNull ViewStub lyricsStub, @NonNull TextView menuGainStatus,
      @NonNull LinearLayout menuItemGain, @NonNull LinearLayout menuItemSleep,
      @NonNull TextView menuSleepStatus, @NonNull LinearLayout moreMenuContainer,
      @NonNull FrameLayout moreMenuOverlay, @NonNull StickyPageIndicatorView pageIndicator,
      @NonNull CheckBox sleepAfterCurrent, @NonNull LinearLayout sleepCard,
      @NonNull FrameLayout sleepDetailOverlay, @NonNull SeekBar sleepSeek,
      @NonNull TextView sleepTitle, @NonNull TextView sleepValue, @NonNull LinearLayout topBar,
      @NonNull FrameLayout volumeOverlay, @NonNull SeekBar volumeSeek) {
    this.rootView = rootView;
    this.bgAlbumBlur = bgAlbumBlur;
    this.bottomRow = bottomRow;
    this.btnAddToPlaylistFull = btnAddToPlaylistFull;
    this.btnCollapseLeft = btnCollapseLeft;
    this.btnGainBack = btnGainBack;
    this.btnGainClearTrack = btnGainClearTrack;
    this.btnGainReset = btnGainReset;
    this.btnMore = btnMore;
    this.btnNextFull = btnNextFull;
    this.btnPlayModeFull = btnPlayModeFull;
    this.btnPlayPauseFull = btnPlayPauseFull;
    this.btnPrevFull = btnPrevFull;
    this.btnReturnPlayer = btnReturnPlayer;
    this.btnSleepBack = btnSleepBack;
    this.btnVolumeClose = btnVolumeClose;
    this.btnVolumeMinus = btnVolumeMinus;
    this.btnVolumePlus = btnVolumePlus;
    this.btnVolumeToggle = btnVolumeToggle;
    this.centerControls = centerControls;
    this.fullAudioBadge = fullAudioBadge;
    this.fullInfoContainer = fullInfoContainer;
    this.fullPlayerOverlay = fullPlayerOverlay;
    this.fullProgress = fullProgress;
    this.fullSeekContainer = fullSeekContainer;
    this.fullSeekbar = fullSeekbar;
    this.fullSongArtist = fullSongArtist;
    this.fullSongTitle = fullSongTitle;
    this.gainApplyCurrent = gainApplyCurrent;
    this.gainCard = gainCard;
    this.gainDetailOverlay = gainDetailOverlay;
    this.gainHint = gainHint;
    this.gainSeek = gainSeek;
    this.gainTitle = gainTitle;
    this.gainValue = gainValue;
    this.lyricsStub = lyricsStub;
    this.menuGainStatus = menuGainStatus;
    this.menuItemGain = menuItemGain;
    this.menuItemSleep = menuItemSleep;
    this.menuSleepStatus = menuSleepStatus;
    this.moreMenuContainer = moreMenuContainer;
    this.moreMenuOverlay = moreMenuOverlay;
    this.pageIndicator = pageIndicator;
    this.sleepAfterCurrent = sleepAfterCurrent;
    this.sleepCard = sleepCard;
    this.sleepDetailOverlay = sleepDetailOverlay;
    this.sleepSeek = sleepSeek;
    this.sleepTitle = sleepTitle;
    this.sleepValue = sleepValue;
    this.topBar = topBar;
    this.volumeOverlay = volumeOverlay;
    this.volumeSeek = volumeSeek;
  }

  /**
   * Returns the root typed as FrameLayout, so callers can add it to a parent or set it as content
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build layout
   * params from; use the three-argument form when the parent is known.
   */
  @NonNull
  public static LayoutFullPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for the root from that parent, yet still return the overlay root itself. With attachToRoot
    // true, inflate would return the parent instead, and bind needs the overlay root.
    View root = inflater.inflate(R.layout.layout_full_player_overlay, parent, false);
    // Attaching here, after inflation, has the same end result as attachToRoot true while still
    // handing bind the overlay root; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView by its ID, in field order, and builds the binding
   * only when all of them are found. It works on any view whose tree matches this layout, not only
   * one just inflated by this class. Lookups go through ViewBindings.findChildViewById, which
   * searches below rootView rather than matching rootView itself.
   */
  @NonNull
  public static LayoutFullPlayerOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in `id` for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still holds the resource that was
      // not found. For example, if btn_more is absent, the first seven checks pass, id becomes
      // R.id.btn_more, and the error names btn_more; views after it are never looked up.
      id = R.id.bg_album_blur;
      ImageView bgAlbumBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgAlbumBlur == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.btn_add_to_playlist_full;
      ImageButton btnAddToPlaylistFull = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylistFull == null) {
        break missingId;
      }

      id = R.id.btn_collapse_left;
      TextView btnCollapseLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseLeft == null) {
        break missingId;
      }

      id = R.id.btn_gain_back;
      ImageButton btnGainBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGainBack == null) {
        break missingId;
      }

      id = R.id.btn_gain_clear_track;
      Button btnGainClearTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnGainClearTrack == null) {
        break missingId;
      }

      id = R.id.btn_gain_reset;
      Button btnGainReset = ViewBindings.findChildViewById(rootView, id);
      if (btnGainReset == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_next_full;
      ImageButton btnNextFull = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFull == null) {
        break missingId;
      }

      id = R.id.btn_play_mode_full;
      ImageButton btnPlayModeFull = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayModeFull == null) {
        break missingId;
      }

      id = R.id.btn_play_pause_full;
      ImageButton btnPlayPauseFull = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseFull == null) {
        break missingId;
      }

      id = R.id.btn_prev_full;
      ImageButton btnPrevFull = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevFull == null) {
        break missingId;
      }

      id = R.id.btn_return_player;
      TextView btnReturnPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnPlayer == null) {
        break missingId;
      }

      id = R.id.btn_sleep_back;
      ImageButton btnSleepBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSleepBack == null) {
        break missingId;
      }

      id = R.id.btn_volume_close;
      ImageButton btnVolumeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeClose == null) {
        break missingId;
      }

      id = R.id.btn_volume_minus;
      ImageButton btnVolumeMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeMinus == null) {
        break missingId;
      }

      id = R.id.btn_volume_plus;
      ImageButton btnVolumePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumePlus == null) {
        break missingId;
      }

      id = R.id.btn_volume_toggle;
      ImageButton btnVolumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeToggle == null) {
        break missingId;
      }

      id = R.id.center_controls;
      LinearLayout centerControls = ViewBindings.findChildViewById(rootView, id);
      if (centerControls == null) {
        break missingId;
      }

      id = R.id.full_audio_badge;
      TextView fullAudioBadge = ViewBindings.findChildViewById(rootView, id);
      if (fullAudioBadge == null) {
        break missingId;
      }

      id = R.id.full_info_container;
      LinearLayout fullInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullInfoContainer == null) {
        break missingId;
      }

      // The overlay root is taken from rootView directly rather than searched for, so it cannot be
      // missing. This cast and the one in the return below both require the root to be a
      // FrameLayout.
      FrameLayout fullPlayerOverlay = (FrameLayout) rootView;

      id = R.id.full_progress;
      ProgressBar fullProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullProgress == null) {
        break missingId;
      }

      id = R.id.full_seek_container;
      FrameLayout fullSeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullSeekContainer == null) {
        break missingId;
      }

      id = R.id.full_seekbar;
      SeekBar fullSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fullSeekbar == null) {
        break missingId;
      }

      id = R.id.full_song_artist;
      TextView fullSongArtist = ViewBindings.findChildViewById(rootView, id);
      if (fullSongArtist == null) {
        break missingId;
      }

      id = R.id.full_song_title;
      SeamlessMarqueeTextView fullSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullSongTitle == null) {
        break missingId;
      }

      id = R.id.gain_apply_current;
      CheckBox gainApplyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (gainApplyCurrent == null) {
        break missingId;
      }

      id = R.id.gain_card;
      LinearLayout gainCard = ViewBindings.findChildViewById(rootView, id);
      if (gainCard == null) {
        break missingId;
      }

      id = R.id.gain_detail_overlay;
      FrameLayout gainDetailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gainDetailOverlay == null) {
        break missingId;
      }

      id = R.id.gain_hint;
      TextView gainHint = ViewBindings.findChildViewById(rootView, id);
      if (gainHint == null) {
        break missingId;
      }

      id = R.id.gain_seek;
      SeekBar gainSeek = ViewBindings.findChildViewById(rootView, id);
      if (gainSeek == null) {
        break missingId;
      }

      id = R.id.gain_title;
      TextView gainTitle = ViewBindings.findChildViewById(rootView, id);
      if (gainTitle == null) {
        break missingId;
      }

      id = R.id.gain_value;
      TextView gainValue = ViewBindings.findChildViewById(rootView, id);
      if (gainValue == null) {
        break missingId;
      }

      // The stub is found only while it is still in the hierarchy. Calling bind after the stub has
      // been inflated would fail this check and throw, because the framework removes the stub from
      // its parent when it inflates.
      id = R.id.lyrics_stub;
      ViewStub lyricsStub = ViewBindings.findChildViewById(rootView, id);
      if (lyricsStub == null) {
        break missingId;
      }

      id = R.id.menu_gain_status;
      TextView menuGainStatus = ViewBindings.findChildViewById(rootView, id);
      if (menuGainStatus == null) {
        break missingId;
      }

      id = R.id.menu_item_gain;
      LinearLayout menuItemGain = ViewBindings.findChildViewById(rootView, id);
      if (menuItemGain == null) {
        break missingId;
      }

      id = R.id.menu_item_sleep;
      LinearLayout menuItemSleep = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSleep == null) {
        break missingId;
      }

      id = R.id.menu_sleep_status;
      TextView menuSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (menuSleepStatus == null) {
        break missingId;
      }

      id = R.id.more_menu_container;
      LinearLayout moreMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuContainer == null) {
        break missingId;
      }

      id = R.id.more_menu_overlay;
      FrameLayout moreMenuOverlay = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuOverlay == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      StickyPageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.sleep_after_current;
      CheckBox sleepAfterCurrent = ViewBindings.findChildViewById(rootView, id);
      if (sleepAfterCurrent == null) {
        break missingId;
      }

      id = R.id.sleep_card;
      LinearLayout sleepCard = ViewBindings.findChildViewById(rootView, id);
      if (sleepCard == null) {
        break missingId;
      }

      id = R.id.sleep_detail_overlay;
      FrameLayout sleepDetailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailOverlay == null) {
        break missingId;
      }

      id = R.id.sleep_seek;
      SeekBar sleepSeek = ViewBindings.findChildViewById(rootView, id);
      if (sleepSeek == null) {
        break missingId;
      }

      id = R.id.sleep_title;
      TextView sleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitle == null) {
        break missingId;
      }

      id = R.id.sleep_value;
      TextView sleepValue = ViewBindings.findChildViewById(rootView, id);
      if (sleepValue == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.volume_overlay;
      FrameLayout volumeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (volumeOverlay == null) {
        break missingId;
      }

      id = R.id.volume_seek;
      SeekBar volumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeek == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all values passed to the constructor
      // are non-null.
      return new LayoutFullPlayerOverlayBinding((FrameLayout) rootView, bgAlbumBlur, bottomRow,
          btnAddToPlaylistFull, btnCollapseLeft, btnGainBack, btnGainClearTrack, btnGainReset,
          btnMore, btnNextFull, btnPlayModeFull, btnPlayPauseFull, btnPrevFull, btnReturnPlayer,
          btnSleepBack, btnVolumeClose, btnVolumeMinus, btnVolumePlus, btnVolumeToggle,
          centerControls, fullAudioBadge, fullInfoContainer, fullPlayerOverlay, fullProgress,
          fullSeekContainer, fullSeekbar, fullSongArtist, fullSongTitle, gainApplyCurrent, gainCard,
          gainDetailOverlay, gainHint, gainSeek, gainTitle, gainValue, lyricsStub, menuGainStatus,
          menuItemGain, menuItemSleep, menuSleepStatus, moreMenuContainer, moreMenuOverlay,
          pageIndicator, sleepAfterCurrent, sleepCard, sleepDetailOverlay, sleepSeek, sleepTitle,
          sleepValue, topBar, volumeOverlay, volumeSeek);
    }
    // getResourceName turns the numeric ID into its full resource name, with package, type and
    // entry, so the message identifies the view by name. A missing view is reported by throwing
    // rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
