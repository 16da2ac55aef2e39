/*
 * Holds typed references to the views of the lyrics settings layout so callers reach them without
 * repeated id lookups. A caller either uses inflate, which builds the tree from
 * R.layout.activity_lyrics_settings and hands its root to bind, or calls bind directly on a tree
 * it already has. bind searches the root for each required child by id, stops at the first one
 * that is absent and throws, and otherwise passes every reference to the private constructor. The
 * resulting instance exposes those views as final fields and the root through getRoot; nothing is
 * looked up again after bind returns.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityLyricsSettingsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree; it stays private and is reached only through
   * getRoot, which is what ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final and set once from bind, so it refers to the view
   * that existed when bind ran; a fresh tree needs a fresh bind.
   */
  @NonNull
  public final LinearLayout itemCustomLyrics;

  @NonNull
  public final LinearLayout itemEditLyricsUrl;

  @NonNull
  public final LinearLayout itemKeepScreenOn;

  @NonNull
  public final LinearLayout itemLyricBold;

  @NonNull
  public final LinearLayout itemLyricFill;

  @NonNull
  public final LinearLayout itemLyricMarquee;

  @NonNull
  public final LinearLayout itemLyricSmooth;

  /**
   * The two seek bars and the text views txtLyricCurrentSize and txtLyricOtherSize are separate
   * fields; nothing here links a bar's progress to its text, so callers must update both.
   */
  @NonNull
  public final SeekBar seekLyricCurrentSize;

  @NonNull
  public final SeekBar seekLyricOtherSize;

  @NonNull
  public final SwitchCompat switchCustomLyrics;

  @NonNull
  public final SwitchCompat switchKeepScreenOn;

  @NonNull
  public final SwitchCompat switchLyricBold;

  @NonNull
  public final SwitchCompat switchLyricFill;

  @NonNull
  public final SwitchCompat switchLyricMarquee;

  @NonNull
  public final SwitchCompat switchLyricSmooth;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCustomLyricsStatus;

  @NonNull
  public final TextView txtLyricCurrentSize;

  @NonNull
  public final TextView txtLyricOtherSize;

  @NonNull
  public final TextView txtLyricSmoothDesc;

  /**
   * Private so that instances come only from bind, which has already rejected any null child; the
   * constructor itself stores the arguments without checking them.
   */
  private ActivityLyricsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCustomLyrics, @NonNull LinearLayout itemEditLyricsUrl,
      @NonNull LinearLayout itemKeepScreenOn, @NonNull LinearLayout itemLyricBold,
      @NonNull LinearLayout itemLyricFill, @NonNull LinearLayout itemLyricMarquee,
      @NonNull LinearLayout itemLyricSmooth, @NonNull SeekBar seekLyricCurrentSize,
      @NonNull SeekBar seekLyricOtherSize, @NonNull SwitchCompat switchCustomLyrics,
      @NonNull SwitchCompat switchKeepScreenOn, @NonNull SwitchCompat switchLyricBold,
      @NonNull SwitchCompat switchLyricFill, @NonNull SwitchCompat switchLyricMarquee,
      @NonNull SwitchCompat switchLyricSmooth, @NonNull Toolbar toolbar,
      @NonNull TextView txtCustomLyricsStatus, @NonNull TextView txtLyricCurrentSize,
      @NonNull TextView txtLyricOtherSize, @NonNull TextView txtLyricSmoothDesc) {
    this.rootView = rootView;
    this.itemCustomLyrics = itemCustomLyrics;
    this.itemEditLyricsUrl = itemEditLyricsUrl;
    this.itemKeepScreenOn = itemKeepScreenOn;
    this.itemLyricBold = itemLyricBold;
    this.itemLyricFill = itemLyricFill;
    this.itemLyricMarquee = itemLyricMarquee;
    this.itemLyricSmooth = itemLyricSmooth;
    this.seekLyricCurrentSize = seekLyricCurrentSize;
    this.seekLyricOtherSize = seekLyricOtherSize;
    this.switchCustomLyrics = switchCustomLyrics;
    this.switchKeepScreenOn = switchKeepScreenOn;
    this.switchLyricBold = switchLyricBold;
    this.switchLyricFill = switchLyricFill;
    this.switchLyricMarquee = switchLyricMarquee;
    this.switchLyricSmooth = switchLyricSmooth;
    this.toolbar = toolbar;
    this.txtCustomLyricsStatus = txtCustomLyricsStatus;
    this.txtLyricCurrentSize = txtLyricCurrentSize;
    this.txtLyricOtherSize = txtLyricOtherSize;
    this.txtLyricSmoothDesc = txtLyricSmoothDesc;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout; a caller that inflated without
   * attaching must place this root itself, for example with setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout parameters are not
   * generated for any container.
   */
  @NonNull
  public static ActivityLyricsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLyricsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; passing parent still lets the root's layout parameters be built for that parent
    // type.
    View root = inflater.inflate(R.layout.activity_lyrics_settings, parent, false);
    // Attaching is done by hand; with attachToParent true and a null parent this line throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLyricsSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labelled block: any break jumps past the constructor call to the error path, so the return
    // inside the block runs only when all lookups succeeded.
    missingId: {
      // id is reassigned before each lookup so that it always holds the id being tried when a
      // break leaves the block.
      id = R.id.item_custom_lyrics;
      // findChildViewById searches below rootView and returns null if nothing matches; a match of
      // another class would fail with ClassCastException on this assignment instead of reaching
      // the missing-view message.
      LinearLayout itemCustomLyrics = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomLyrics == null) {
        break missingId;
      }

      id = R.id.item_edit_lyrics_url;
      LinearLayout itemEditLyricsUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemEditLyricsUrl == null) {
        break missingId;
      }

      id = R.id.item_keep_screen_on;
      LinearLayout itemKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (itemKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.item_lyric_bold;
      LinearLayout itemLyricBold = ViewBindings.findChildViewById(rootView, id);
      if (itemLyricBold == null) {
        break missingId;
      }

      id = R.id.item_lyric_fill;
      LinearLayout itemLyricFill = ViewBindings.findChildViewById(rootView, id);
      if (itemLyricFill == null) {
        break missingId;
      }

      id = R.id.item_lyric_marquee;
      LinearLayout itemLyricMarquee = ViewBindings.findChildViewById(rootView, id);
      if (itemLyricMarquee == null) {
        break missingId;
      }

      id = R.id.item_lyric_smooth;
      LinearLayout itemLyricSmooth = ViewBindings.findChildViewById(rootView, id);
      if (itemLyricSmooth == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names, which decides which id is
      // reported when several are absent: with both seek bars gone, seek_lyric_current_size is
      // named and seek_lyric_other_size is never checked.
      id = R.id.seek_lyric_current_size;
      SeekBar seekLyricCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (seekLyricCurrentSize == null) {
        break missingId;
      }

      id = R.id.seek_lyric_other_size;
      SeekBar seekLyricOtherSize = ViewBindings.findChildViewById(rootView, id);
      if (seekLyricOtherSize == null) {
        break missingId;
      }

      id = R.id.switch_custom_lyrics;
      SwitchCompat switchCustomLyrics = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomLyrics == null) {
        break missingId;
      }

      id = R.id.switch_keep_screen_on;
      SwitchCompat switchKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.switch_lyric_bold;
      SwitchCompat switchLyricBold = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricBold == null) {
        break missingId;
      }

      id = R.id.switch_lyric_fill;
      SwitchCompat switchLyricFill = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricFill == null) {
        break missingId;
      }

      id = R.id.switch_lyric_marquee;
      SwitchCompat switchLyricMarquee = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricMarquee == null) {
        break missingId;
      }

      id = R.id.switch_lyric_smooth;
      SwitchCompat switchLyricSmooth = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricSmooth == null) {
        break missingId;
      }

      // The search stays under this root, so a toolbar elsewhere in the window with the same id
      // cannot satisfy it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_custom_lyrics_status;
      TextView txtCustomLyricsStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomLyricsStatus == null) {
        break missingId;
      }

      id = R.id.txt_lyric_current_size;
      TextView txtLyricCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricCurrentSize == null) {
        break missingId;
      }

      id = R.id.txt_lyric_other_size;
      TextView txtLyricOtherSize = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricOtherSize == null) {
        break missingId;
      }

      id = R.id.txt_lyric_smooth_desc;
      TextView txtLyricSmoothDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricSmoothDesc == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if bind receives a view that is not a
      // LinearLayout, the ClassCastException comes here, after all twenty children were found.
      return new ActivityLyricsSettingsBinding((LinearLayout) rootView, itemCustomLyrics,
          itemEditLyricsUrl, itemKeepScreenOn, itemLyricBold, itemLyricFill, itemLyricMarquee,
          itemLyricSmooth, seekLyricCurrentSize, seekLyricOtherSize, switchCustomLyrics,
          switchKeepScreenOn, switchLyricBold, switchLyricFill, switchLyricMarquee,
          switchLyricSmooth, toolbar, txtCustomLyricsStatus, txtLyricCurrentSize,
          txtLyricOtherSize, txtLyricSmoothDesc);
    }
    // id still holds the lookup that failed, so the message names it. For example, an absent
    // toolbar gives "Missing required view with ID: com.ixmelia.limusic:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a binding with a gap, so a returned instance never has
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
