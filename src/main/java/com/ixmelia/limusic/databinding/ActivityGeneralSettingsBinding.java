/*
 * Binds a general-settings screen by turning an inflated layout into one object whose public final
 * fields point straight at its 39 required child views. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already hold. bind looks up
 * each id in a fixed order and stops at the first one that is missing, then throws a
 * NullPointerException naming that id. The private constructor runs only when every lookup
 * succeeds, so a built binding never holds a null field. The root must be a LinearLayout.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

/**
 * Instances never change after construction and refer to the tree they were bound to. Inflating
 * again gives a new tree and a new binding, while calling bind twice on the same root gives two
 * bindings over the same views.
 */
public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * The root the binding was built from, already cast to LinearLayout in bind; it is private, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons are held as MaterialButton, so Material-specific setters work without a cast; the same
   * holds for every typed field below.
   */
  @NonNull
  public final MaterialButton btnListenReportSync;

  @NonNull
  public final MaterialButton btnLogStart;

  @NonNull
  public final MaterialButton btnLogStop;

  /**
   * Eleven MaterialCardView fields follow, and bind requires every one of them, so a card that
   * should not show must still exist in the layout under its id rather than be removed.
   */
  @NonNull
  public final MaterialCardView cardCacheSettings;

  @NonNull
  public final MaterialCardView cardClearCache;

  @NonNull
  public final MaterialCardView cardClearLyricsCache;

  @NonNull
  public final MaterialCardView cardCrownHaptic;

  @NonNull
  public final MaterialCardView cardDownloadTranscoding;

  @NonNull
  public final MaterialCardView cardListenReportSettings;

  @NonNull
  public final MaterialCardView cardLowPower;

  @NonNull
  public final MaterialCardView cardManualSyncLibrary;

  @NonNull
  public final MaterialCardView cardProgressBroadcast;

  @NonNull
  public final MaterialCardView cardTestLogRecorder;

  @NonNull
  public final MaterialCardView cardTranscoding;

  /**
   * Held as the platform ProgressBar rather than a Material indicator, so only ProgressBar methods
   * are available on it without a cast.
   */
  @NonNull
  public final ProgressBar progressListenSync;

  /**
   * A LinearLayout nested inside the root LinearLayout; it is found like any other child and never
   * confused with the root, because the lookup searches only below rootView.
   */
  @NonNull
  public final LinearLayout sectionListenReportEntry;

  /**
   * The four switches are bound as SwitchCompat; the binding stores only the views, so their
   * checked state is read from and written to the widgets themselves.
   */
  @NonNull
  public final SwitchCompat switchCrownHaptic;

  @NonNull
  public final SwitchCompat switchDownloadTranscoding;

  @NonNull
  public final SwitchCompat switchLowPower;

  @NonNull
  public final SwitchCompat switchTranscoding;

  /**
   * Uses the plain id toolbar, which the library-sync layout also uses; lookups are scoped to this
   * binding's root, so the shared id never picks up another screen's toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Eighteen TextView fields follow; titles and summaries are separate views, so updating a
   * summary leaves its title untouched.
   */
  @NonNull
  public final TextView txtCacheSummary;

  @NonNull
  public final TextView txtCrownHapticSummary;

  @NonNull
  public final TextView txtCrownHapticTitle;

  @NonNull
  public final TextView txtDownloadTranscodingSummary;

  @NonNull
  public final TextView txtDownloadTranscodingTitle;

  @NonNull
  public final TextView txtListenReportPending;

  @NonNull
  public final TextView txtListenReportStatus;

  @NonNull
  public final TextView txtListenSyncProgress;

  @NonNull
  public final TextView txtLogrecorderStatus;

  @NonNull
  public final TextView txtLogrecorderTitle;

  @NonNull
  public final TextView txtLowPowerSummary;

  @NonNull
  public final TextView txtLowPowerTitle;

  @NonNull
  public final TextView txtManualSyncSummary;

  @NonNull
  public final TextView txtManualSyncTitle;

  @NonNull
  public final TextView txtProgressSummary;

  @NonNull
  public final TextView txtProgressTitle;

  @NonNull
  public final TextView txtTranscodingSummary;

  @NonNull
  public final TextView txtTranscodingTitle;

  private ActivityGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnListenReportSync, @NonNull MaterialButton btnLogStart,
      @NonNull MaterialButton btnLogStop, @NonNull MaterialCardView cardCacheSettings,
      @NonNull MaterialCardView cardClearCache, @NonNull MaterialCardView cardClearLyricsCache,
      @NonNull MaterialCardView cardCrownHaptic, @NonNull MaterialCardView cardDownloadTranscoding,
      @NonNull MaterialCardView cardListenReportSettings, @NonNull MaterialCardView cardLowPower,
      @NonNull MaterialCardView cardManualSyncLibrary,
      @NonNull MaterialCardView cardProgressBroadcast,
      @NonNull MaterialCardView cardTestLogRecorder, @NonNull MaterialCardView cardTranscoding,
      @NonNull ProgressBar progressListenSync, @NonNull LinearLayout sectionListenReportEntry,
      @NonNull SwitchCompat switchCrownHaptic, @NonNull SwitchCompat switchDownloadTranscoding,
      @NonNull SwitchCompat switchLowPower, @NonNull SwitchCompat switchTranscoding,
      @NonNull Toolbar toolbar, @NonNull TextView txtCacheSummary,
      @NonNull TextView txtCrownHapticSummary, @NonNull TextView txtCrownHapticTitle,
      @NonNull TextView txtDownloadTranscodingSummary,
      @NonNull TextView txtDownloadTranscodingTitle, @NonNull TextView txtListenReportPending,
      @NonNull TextView txtListenReportStatus, @NonNull TextView txtListenSyncProgress,
      @NonNull TextView txtLogrecorderStatus, @NonNull TextView txtLogrecorderTitle,
      @NonNull TextView txtLowPowerSummary, @NonNull TextView txtLowPowerTitle,
      @NonNull TextView txtManualSyncSummary, @NonNull TextView txtManualSyncTitle,
      @NonNull TextView txtProgressSummary, @NonNull TextView txtProgressTitle,
      @NonNull TextView txtTranscodingSummary, @NonNull TextView txtTranscodingTitle) {
    // Each field is assigned once here and, being final, cannot be rebound, though the views
    // themselves remain ordinary mutable widgets.
    this.rootView = rootView;
    this.btnListenReportSync = btnListenReportSync;
    this.btnLogStart = btnLogStart;
    this.btnLogStop = btnLogStop;
    this.cardCacheSettings = cardCacheSettings;
    this.cardClearCache = cardClearCache;
    this.cardClearLyricsCache = cardClearLyricsCache;
    this.cardCrownHaptic = cardCrownHaptic;
    this.cardDownloadTranscoding = cardDownloadTranscoding;
    this.cardListenReportSettings = cardListenReportSettings;
    this.cardLowPower = cardLowPower;
    this.cardManualSyncLibrary = cardManualSyncLibrary;
    this.cardProgressBroadcast = cardProgressBroadcast;
    this.cardTestLogRecorder = cardTestLogRecorder;
    this.cardTranscoding = cardTranscoding;
    this.progressListenSync = progressListenSync;
    this.sectionListenReportEntry = sectionListenReportEntry;
    this.switchCrownHaptic = switchCrownHaptic;
    this.switchDownloadTranscoding = switchDownloadTranscoding;
    this.switchLowPower = switchLowPower;
    this.switchTranscoding = switchTranscoding;
    this.toolbar = toolbar;
    this.txtCacheSummary = txtCacheSummary;
    this.txtCrownHapticSummary = txtCrownHapticSummary;
    this.txtCrownHapticTitle = txtCrownHapticTitle;
    this.txtDownloadTranscodingSummary = txtDownloadTranscodingSummary;
    this.txtDownloadTranscodingTitle = txtDownloadTranscodingTitle;
    this.txtListenReportPending = txtListenReportPending;
    this.txtListenReportStatus = txtListenReportStatus;
    this.txtListenSyncProgress = txtListenSyncProgress;
    this.txtLogrecorderStatus = txtLogrecorderStatus;
    this.txtLogrecorderTitle = txtLogrecorderTitle;
    this.txtLowPowerSummary = txtLowPowerSummary;
    this.txtLowPowerTitle = txtLowPowerTitle;
    this.txtManualSyncSummary = txtManualSyncSummary;
    this.txtManualSyncTitle = txtManualSyncTitle;
    this.txtProgressSummary = txtProgressSummary;
    this.txtProgressTitle = txtProgressTitle;
    this.txtTranscodingSummary = txtTranscodingSummary;
    this.txtTranscodingTitle = txtTranscodingTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has nothing to
   * build LayoutParams from, so the root gets none from its XML layout_ attributes.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so it can give the
    // root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    // Attaching is done by hand afterwards, so attachToParent set to true requires a non-null
    // parent; with null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root rather than parent, so lookups cover only this layout's views
    // even when parent already holds others.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with every required id somewhere below it;
   * ViewBindings.findChildViewById searches rootView's descendants, so an id carried by rootView
   * itself does not count.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Any break missingId leaves this block past the return and lands on the error path, with id
    // still holding the id whose lookup failed.
    missingId: {
      // Lookups run in this fixed order and the first miss ends them, so only one missing id is
      // ever reported. For example, if both btn_log_start and toolbar are absent, the message
      // names btn_log_start and toolbar is never checked.
      id = R.id.btn_listen_report_sync;
      // findChildViewById is generic and the cast happens at this assignment, so a view with this
      // id but of another class fails with ClassCastException, not with the missing-view error.
      MaterialButton btnListenReportSync = ViewBindings.findChildViewById(rootView, id);
      if (btnListenReportSync == null) {
        break missingId;
      }

      id = R.id.btn_log_start;
      MaterialButton btnLogStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLogStart == null) {
        break missingId;
      }

      id = R.id.btn_log_stop;
      MaterialButton btnLogStop = ViewBindings.findChildViewById(rootView, id);
      if (btnLogStop == null) {
        break missingId;
      }

      id = R.id.card_cache_settings;
      MaterialCardView cardCacheSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardCacheSettings == null) {
        break missingId;
      }

      id = R.id.card_clear_cache;
      MaterialCardView cardClearCache = ViewBindings.findChildViewById(rootView, id);
      if (cardClearCache == null) {
        break missingId;
      }

      id = R.id.card_clear_lyrics_cache;
      MaterialCardView cardClearLyricsCache = ViewBindings.findChildViewById(rootView, id);
      if (cardClearLyricsCache == null) {
        break missingId;
      }

      id = R.id.card_crown_haptic;
      MaterialCardView cardCrownHaptic = ViewBindings.findChildViewById(rootView, id);
      if (cardCrownHaptic == null) {
        break missingId;
      }

      id = R.id.card_download_transcoding;
      MaterialCardView cardDownloadTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloadTranscoding == null) {
        break missingId;
      }

      id = R.id.card_listen_report_settings;
      MaterialCardView cardListenReportSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardListenReportSettings == null) {
        break missingId;
      }

      id = R.id.card_low_power;
      MaterialCardView cardLowPower = ViewBindings.findChildViewById(rootView, id);
      if (cardLowPower == null) {
        break missingId;
      }

      id = R.id.card_manual_sync_library;
      MaterialCardView cardManualSyncLibrary = ViewBindings.findChildViewById(rootView, id);
      if (cardManualSyncLibrary == null) {
        break missingId;
      }

      id = R.id.card_progress_broadcast;
      MaterialCardView cardProgressBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBroadcast == null) {
        break missingId;
      }

      id = R.id.card_test_log_recorder;
      MaterialCardView cardTestLogRecorder = ViewBindings.findChildViewById(rootView, id);
      if (cardTestLogRecorder == null) {
        break missingId;
      }

      id = R.id.card_transcoding;
      MaterialCardView cardTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (cardTranscoding == null) {
        break missingId;
      }

      id = R.id.progress_listen_sync;
      ProgressBar progressListenSync = ViewBindings.findChildViewById(rootView, id);
      if (progressListenSync == null) {
        break missingId;
      }

      id = R.id.section_listen_report_entry;
      LinearLayout sectionListenReportEntry = ViewBindings.findChildViewById(rootView, id);
      if (sectionListenReportEntry == null) {
        break missingId;
      }

      id = R.id.switch_crown_haptic;
      SwitchCompat switchCrownHaptic = ViewBindings.findChildViewById(rootView, id);
      if (switchCrownHaptic == null) {
        break missingId;
      }

      id = R.id.switch_download_transcoding;
      SwitchCompat switchDownloadTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (switchDownloadTranscoding == null) {
        break missingId;
      }

      id = R.id.switch_low_power;
      SwitchCompat switchLowPower = ViewBindings.findChildViewById(rootView, id);
      if (switchLowPower == null) {
        break missingId;
      }

      id = R.id.switch_transcoding;
      SwitchCompat switchTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (switchTranscoding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_cache_summary;
      TextView txtCacheSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSummary == null) {
        break missingId;
      }

      id = R.id.txt_crown_haptic_summary;
      TextView txtCrownHapticSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtCrownHapticSummary == null) {
        break missingId;
      }

      id = R.id.txt_crown_haptic_title;
      TextView txtCrownHapticTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCrownHapticTitle == null) {
        break missingId;
      }

      id = R.id.txt_download_transcoding_summary;
      TextView txtDownloadTranscodingSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadTranscodingSummary == null) {
        break missingId;
      }

      id = R.id.txt_download_transcoding_title;
      TextView txtDownloadTranscodingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadTranscodingTitle == null) {
        break missingId;
      }

      id = R.id.txt_listen_report_pending;
      TextView txtListenReportPending = ViewBindings.findChildViewById(rootView, id);
      if (txtListenReportPending == null) {
        break missingId;
      }

      id = R.id.txt_listen_report_status;
      TextView txtListenReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtListenReportStatus == null) {
        break missingId;
      }

      id = R.id.txt_listen_sync_progress;
      TextView txtListenSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtListenSyncProgress == null) {
        break missingId;
      }

      id = R.id.txt_logrecorder_status;
      TextView txtLogrecorderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLogrecorderStatus == null) {
        break missingId;
      }

      id = R.id.txt_logrecorder_title;
      TextView txtLogrecorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLogrecorderTitle == null) {
        break missingId;
      }

      id = R.id.txt_low_power_summary;
      TextView txtLowPowerSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLowPowerSummary == null) {
        break missingId;
      }

      id = R.id.txt_low_power_title;
      TextView txtLowPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLowPowerTitle == null) {
        break missingId;
      }

      id = R.id.txt_manual_sync_summary;
      TextView txtManualSyncSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtManualSyncSummary == null) {
        break missingId;
      }

      id = R.id.txt_manual_sync_title;
      TextView txtManualSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtManualSyncTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress_summary;
      TextView txtProgressSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSummary == null) {
        break missingId;
      }

      id = R.id.txt_progress_title;
      TextView txtProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressTitle == null) {
        break missingId;
      }

      id = R.id.txt_transcoding_summary;
      TextView txtTranscodingSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtTranscodingSummary == null) {
        break missingId;
      }

      // This is the last of the 39 lookups; getting past it means every required view was found.
      id = R.id.txt_transcoding_title;
      TextView txtTranscodingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTranscodingTitle == null) {
        break missingId;
      }

      // The cast is the only check of the root's own class, so a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityGeneralSettingsBinding((LinearLayout) rootView, btnListenReportSync,
          btnLogStart, btnLogStop, cardCacheSettings, cardClearCache, cardClearLyricsCache,
          cardCrownHaptic, cardDownloadTranscoding, cardListenReportSettings, cardLowPower,
          cardManualSyncLibrary, cardProgressBroadcast, cardTestLogRecorder, cardTranscoding,
          progressListenSync, sectionListenReportEntry, switchCrownHaptic, switchDownloadTranscoding,
          switchLowPower, switchTranscoding, toolbar, txtCacheSummary, txtCrownHapticSummary,
          txtCrownHapticTitle, txtDownloadTranscodingSummary, txtDownloadTranscodingTitle,
          txtListenReportPending, txtListenReportStatus, txtListenSyncProgress, txtLogrecorderStatus,
          txtLogrecorderTitle, txtLowPowerSummary, txtLowPowerTitle, txtManualSyncSummary,
          txtManualSyncTitle, txtProgressSummary, txtProgressTitle, txtTranscodingSummary,
          txtTranscodingTitle);
    }
    // getResourceName yields the full "package:type/entry" form, so a missing toolbar is reported
    // as "com.ixmelia.limusic:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The block label and this local are both named missingId, which compiles because Java keeps
    // labels and variables in separate namespaces. Throwing instead of returning null keeps the
    // method's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
