/*
 * Binds the views of the activity_settings_main layout into one object whose public final fields
 * give typed access to them. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind, and both paths end in bind. bind looks up
 * each child by id in a fixed order and builds the instance through the private constructor. If a
 * lookup fails, binding stops with a NullPointerException that names the id, so an instance exists
 * only when every field holds a view. getRoot returns the LinearLayout the binding was built
 * around.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivitySettingsMainBinding implements ViewBinding {
  /**
   * Holds the root that was inflated, or the view passed to bind. It is private and reached
   * through getRoot, and bind casts it to LinearLayout, so a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and set once in the constructor. bind returns only
   * after each lookup gave a non-null view, so none of these fields is null on a built instance.
   */
  @NonNull
  public final LinearLayout entryAbout;

  @NonNull
  public final LinearLayout entryAppearance;

  @NonNull
  public final LinearLayout entryAudioProcessing;

  @NonNull
  public final LinearLayout entryCache;

  @NonNull
  public final LinearLayout entryLocalMusic;

  @NonNull
  public final LinearLayout entryLyrics;

  @NonNull
  public final LinearLayout entryPerformance;

  @NonNull
  public final LinearLayout entryServer;

  @NonNull
  public final LinearLayout entrySync;

  @NonNull
  public final LinearLayout entryVisualizer;

  @NonNull
  public final LinearLayout quickBgBlur;

  @NonNull
  public final LinearLayout quickLowPower;

  @NonNull
  public final LinearLayout quickLyricSmooth;

  @NonNull
  public final SwitchCompat switchQuickBgBlur;

  @NonNull
  public final SwitchCompat switchQuickLowPower;

  @NonNull
  public final SwitchCompat switchQuickLyricSmooth;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAboutVersion;

  @NonNull
  public final TextView txtCacheDesc;

  @NonNull
  public final TextView txtQuickBgBlurDesc;

  @NonNull
  public final TextView txtQuickLowPowerDesc;

  @NonNull
  public final TextView txtQuickLyricSmoothDesc;

  @NonNull
  public final TextView txtServerDesc;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * constructor stores the references as given and neither checks nor copies them.
   */
  private ActivitySettingsMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entryAbout, @NonNull LinearLayout entryAppearance,
      @NonNull LinearLayout entryAudioProcessing, @NonNull LinearLayout entryCache,
      @NonNull LinearLayout entryLocalMusic, @NonNull LinearLayout entryLyrics,
      @NonNull LinearLayout entryPerformance, @NonNull LinearLayout entryServer,
      @NonNull LinearLayout entrySync, @NonNull LinearLayout entryVisualizer,
      @NonNull LinearLayout quickBgBlur, @NonNull LinearLayout quickLowPower,
      @NonNull LinearLayout quickLyricSmooth, @NonNull SwitchCompat switchQuickBgBlur,
      @NonNull SwitchCompat switchQuickLowPower, @NonNull SwitchCompat switchQuickLyricSmooth,
      @NonNull Toolbar toolbar, @NonNull TextView txtAboutVersion, @NonNull TextView txtCacheDesc,
      @NonNull TextView txtQuickBgBlurDesc, @NonNull TextView txtQuickLowPowerDesc,
      @NonNull TextView txtQuickLyricSmoothDesc, @NonNull TextView txtServerDesc) {
    this.rootView = rootView;
    this.entryAbout = entryAbout;
    this.entryAppearance = entryAppearance;
    this.entryAudioProcessing = entryAudioProcessing;
    this.entryCache = entryCache;
    this.entryLocalMusic = entryLocalMusic;
    this.entryLyrics = entryLyrics;
    this.entryPerformance = entryPerformance;
    this.entryServer = entryServer;
    this.entrySync = entrySync;
    this.entryVisualizer = entryVisualizer;
    this.quickBgBlur = quickBgBlur;
    this.quickLowPower = quickLowPower;
    this.quickLyricSmooth = quickLyricSmooth;
    this.switchQuickBgBlur = switchQuickBgBlur;
    this.switchQuickLowPower = switchQuickLowPower;
    this.switchQuickLyricSmooth = switchQuickLyricSmooth;
    this.toolbar = toolbar;
    this.txtAboutVersion = txtAboutVersion;
    this.txtCacheDesc = txtCacheDesc;
    this.txtQuickBgBlurDesc = txtQuickBgBlurDesc;
    this.txtQuickLowPowerDesc = txtQuickLowPowerDesc;
    this.txtQuickLyricSmoothDesc = txtQuickLyricSmoothDesc;
    this.txtServerDesc = txtServerDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView. A null parent combined with true throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are built for it.
    // Attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_settings_main, parent, false);
    // Adding the root after inflation, rather than letting the inflater attach it, keeps root as
    // the inflated layout itself. With attaching, the inflater would return the parent, and bind
    // needs the layout root to search its children and to cast it to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsMainBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      // The order of these steps decides which id is reported. With both entry_cache and toolbar
      // absent, the break at entry_cache ends the search and toolbar is never looked up.
      id = R.id.entry_about;
      // The generic lookup result is cast to the declared type at this assignment, so a view that
      // has this id but a different class throws ClassCastException instead of yielding null.
      LinearLayout entryAbout = ViewBindings.findChildViewById(rootView, id);
      if (entryAbout == null) {
        break missingId;
      }

      id = R.id.entry_appearance;
      LinearLayout entryAppearance = ViewBindings.findChildViewById(rootView, id);
      if (entryAppearance == null) {
        break missingId;
      }

      id = R.id.entry_audio_processing;
      LinearLayout entryAudioProcessing = ViewBindings.findChildViewById(rootView, id);
      if (entryAudioProcessing == null) {
        break missingId;
      }

      id = R.id.entry_cache;
      LinearLayout entryCache = ViewBindings.findChildViewById(rootView, id);
      if (entryCache == null) {
        break missingId;
      }

      id = R.id.entry_local_music;
      LinearLayout entryLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (entryLocalMusic == null) {
        break missingId;
      }

      id = R.id.entry_lyrics;
      LinearLayout entryLyrics = ViewBindings.findChildViewById(rootView, id);
      if (entryLyrics == null) {
        break missingId;
      }

      id = R.id.entry_performance;
      LinearLayout entryPerformance = ViewBindings.findChildViewById(rootView, id);
      if (entryPerformance == null) {
        break missingId;
      }

      id = R.id.entry_server;
      LinearLayout entryServer = ViewBindings.findChildViewById(rootView, id);
      if (entryServer == null) {
        break missingId;
      }

      id = R.id.entry_sync;
      LinearLayout entrySync = ViewBindings.findChildViewById(rootView, id);
      if (entrySync == null) {
        break missingId;
      }

      id = R.id.entry_visualizer;
      LinearLayout entryVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (entryVisualizer == null) {
        break missingId;
      }

      id = R.id.quick_bg_blur;
      LinearLayout quickBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (quickBgBlur == null) {
        break missingId;
      }

      id = R.id.quick_low_power;
      LinearLayout quickLowPower = ViewBindings.findChildViewById(rootView, id);
      if (quickLowPower == null) {
        break missingId;
      }

      id = R.id.quick_lyric_smooth;
      LinearLayout quickLyricSmooth = ViewBindings.findChildViewById(rootView, id);
      if (quickLyricSmooth == null) {
        break missingId;
      }

      id = R.id.switch_quick_bg_blur;
      // This id must resolve to a SwitchCompat. A plain Switch or any other view with the same id
      // fails at the assignment's cast, not at the null check.
      SwitchCompat switchQuickBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (switchQuickBgBlur == null) {
        break missingId;
      }

      id = R.id.switch_quick_low_power;
      SwitchCompat switchQuickLowPower = ViewBindings.findChildViewById(rootView, id);
      if (switchQuickLowPower == null) {
        break missingId;
      }

      id = R.id.switch_quick_lyric_smooth;
      SwitchCompat switchQuickLyricSmooth = ViewBindings.findChildViewById(rootView, id);
      if (switchQuickLyricSmooth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_about_version;
      TextView txtAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutVersion == null) {
        break missingId;
      }

      id = R.id.txt_cache_desc;
      TextView txtCacheDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheDesc == null) {
        break missingId;
      }

      id = R.id.txt_quick_bg_blur_desc;
      TextView txtQuickBgBlurDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickBgBlurDesc == null) {
        break missingId;
      }

      id = R.id.txt_quick_low_power_desc;
      TextView txtQuickLowPowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickLowPowerDesc == null) {
        break missingId;
      }

      id = R.id.txt_quick_lyric_smooth_desc;
      TextView txtQuickLyricSmoothDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickLyricSmoothDesc == null) {
        break missingId;
      }

      id = R.id.txt_server_desc;
      TextView txtServerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtServerDesc == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast of rootView to LinearLayout comes
      // last, so a root of the wrong type is reported only after all its children were found.
      return new ActivitySettingsMainBinding((LinearLayout) rootView, entryAbout, entryAppearance,
          entryAudioProcessing, entryCache, entryLocalMusic, entryLyrics, entryPerformance,
          entryServer, entrySync, entryVisualizer, quickBgBlur, quickLowPower, quickLyricSmooth,
          switchQuickBgBlur, switchQuickLowPower, switchQuickLyricSmooth, toolbar, txtAboutVersion,
          txtCacheDesc, txtQuickBgBlurDesc, txtQuickLowPowerDesc, txtQuickLyricSmoothDesc,
          txtServerDesc);
    }
    // Turns the int id kept at the break into its resource name. For example, if that text view is
    // the one missing, the name ends in id/txt_server_desc, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without a required view fails at binding time
    // rather than later, when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
