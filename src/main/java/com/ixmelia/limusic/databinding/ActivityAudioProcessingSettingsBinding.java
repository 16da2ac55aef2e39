/*
 * Inflates the activity_audio_processing_settings layout and resolves its fourteen required child
 * views into typed, final fields next to the LinearLayout root. Control runs from the inflate
 * overloads to bind, then to the private constructor, and that constructor is reached only after
 * every id lookup has returned a view. bind can also be used on its own for a tree that is already
 * inflated. A missing view stops construction with a NullPointerException naming its resource id,
 * and a view of the wrong class causes a ClassCastException instead.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityAudioProcessingSettingsBinding implements ViewBinding {
  /**
   * Holds the inflated layout's top view; it is the object getRoot returns, and it is not one of
   * the id-based lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBitrate;

  @NonNull
  public final LinearLayout itemDownloadTranscoding;

  @NonNull
  public final LinearLayout itemFormat;

  @NonNull
  public final LinearLayout itemTranscoding;

  @NonNull
  public final LinearLayout itemTranscodingInfo;

  @NonNull
  public final Spinner spinnerBitrate;

  @NonNull
  public final Spinner spinnerFormat;

  @NonNull
  public final SwitchCompat switchDownloadTranscoding;

  @NonNull
  public final SwitchCompat switchTranscoding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBitrateDesc;

  @NonNull
  public final TextView txtBitrateTitle;

  @NonNull
  public final TextView txtDownloadTranscodingDesc;

  @NonNull
  public final TextView txtTranscodingDesc;

  private ActivityAudioProcessingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBitrate, @NonNull LinearLayout itemDownloadTranscoding,
      @NonNull LinearLayout itemFormat, @NonNull LinearLayout itemTranscoding,
      @NonNull LinearLayout itemTranscodingInfo, @NonNull Spinner spinnerBitrate,
      @NonNull Spinner spinnerFormat, @NonNull SwitchCompat switchDownloadTranscoding,
      @NonNull SwitchCompat switchTranscoding, @NonNull Toolbar toolbar,
      @NonNull TextView txtBitrateDesc, @NonNull TextView txtBitrateTitle,
      @NonNull TextView txtDownloadTranscodingDesc, @NonNull TextView txtTranscodingDesc) {
    this.rootView = rootView;
    this.itemBitrate = itemBitrate;
    this.itemDownloadTranscoding = itemDownloadTranscoding;
    this.itemFormat = itemFormat;
    this.itemTranscoding = itemTranscoding;
    this.itemTranscodingInfo = itemTranscodingInfo;
    this.spinnerBitrate = spinnerBitrate;
    this.spinnerFormat = spinnerFormat;
    this.switchDownloadTranscoding = switchDownloadTranscoding;
    this.switchTranscoding = switchTranscoding;
    this.toolbar = toolbar;
    this.txtBitrateDesc = txtBitrateDesc;
    this.txtBitrateTitle = txtBitrateTitle;
    this.txtDownloadTranscodingDesc = txtDownloadTranscodingDesc;
    this.txtTranscodingDesc = txtTranscodingDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioProcessingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the attach branch in the three-argument
    // overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioProcessingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's root and not the parent. Passing
    // a non-null parent only lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_audio_processing_settings, parent, false);
    if (attachToParent) {
      // Calling this with a null parent and attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass a LinearLayout whose subtree holds all fourteen ids. Each id is looked up
   * among rootView's descendants, and rootView's own id is not considered.
   */
  @NonNull
  public static ActivityAudioProcessingSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Each failed check leaves the block with id set to the view that was not found, so one shared
    // error path after the block serves all fourteen lookups.
    missingId: {
      // Checks run alphabetically by id name, and only the first failure is reported. For example,
      // if spinner_format and txt_bitrate_title are both missing, the message names
      // spinner_format.
      id = R.id.item_bitrate;
      LinearLayout itemBitrate = ViewBindings.findChildViewById(rootView, id);
      if (itemBitrate == null) {
        break missingId;
      }

      id = R.id.item_download_transcoding;
      LinearLayout itemDownloadTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadTranscoding == null) {
        break missingId;
      }

      id = R.id.item_format;
      LinearLayout itemFormat = ViewBindings.findChildViewById(rootView, id);
      if (itemFormat == null) {
        break missingId;
      }

      id = R.id.item_transcoding;
      LinearLayout itemTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (itemTranscoding == null) {
        break missingId;
      }

      id = R.id.item_transcoding_info;
      LinearLayout itemTranscodingInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemTranscodingInfo == null) {
        break missingId;
      }

      id = R.id.spinner_bitrate;
      // The result is cast to Spinner on assignment, so a different widget class under
      // spinner_bitrate makes bind throw ClassCastException.
      Spinner spinnerBitrate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBitrate == null) {
        break missingId;
      }

      id = R.id.spinner_format;
      Spinner spinnerFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFormat == null) {
        break missingId;
      }

      id = R.id.switch_download_transcoding;
      SwitchCompat switchDownloadTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (switchDownloadTranscoding == null) {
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

      id = R.id.txt_bitrate_desc;
      TextView txtBitrateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBitrateDesc == null) {
        break missingId;
      }

      id = R.id.txt_bitrate_title;
      TextView txtBitrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBitrateTitle == null) {
        break missingId;
      }

      id = R.id.txt_download_transcoding_desc;
      TextView txtDownloadTranscodingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadTranscodingDesc == null) {
        break missingId;
      }

      id = R.id.txt_transcoding_desc;
      TextView txtTranscodingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTranscodingDesc == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Casting rootView requires the layout's top
      // element to be a LinearLayout.
      return new ActivityAudioProcessingSettingsBinding((LinearLayout) rootView, itemBitrate,
          itemDownloadTranscoding, itemFormat, itemTranscoding, itemTranscodingInfo, spinnerBitrate,
          spinnerFormat, switchDownloadTranscoding, switchTranscoding, toolbar, txtBitrateDesc,
          txtBitrateTitle, txtDownloadTranscodingDesc, txtTranscodingDesc);
    }
    // getResourceName gives the package:type/entry form, so the message reads like
    // id/txt_transcoding_desc instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
