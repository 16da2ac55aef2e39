/*
 * Holds typed views for the item_download_task layout: a LinearLayout root with an action
 * ImageButton, a thin ProgressBar, and bytes, subtitle and title TextViews. Either inflate
 * overload ends in bind. bind finds the five children by id in a fixed order and throws a
 * NullPointerException naming the first absent id, so callers never receive a partly filled
 * binding.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ProgressBar progressThin;

  @NonNull
  public final TextView textBytes;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ItemDownloadTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAction,
      @NonNull ProgressBar progressThin, @NonNull TextView textBytes,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.progressThin = progressThin;
    this.textBytes = textBytes;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields the root itself, with layout params fitted to
    // the parent. addView then attaches it only when requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btn_action;
      // Lookup order follows the fields, starting with btn_action, so the reported id is the
      // earliest missing one in that order.
      ImageButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.progress_thin;
      // The result is typed as ProgressBar on assignment; another widget type under progress_thin
      // throws ClassCastException here instead of reaching the missing-id branch.
      ProgressBar progressThin = ViewBindings.findChildViewById(rootView, id);
      if (progressThin == null) {
        break missingId;
      }

      id = R.id.text_bytes;
      TextView textBytes = ViewBindings.findChildViewById(rootView, id);
      if (textBytes == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemDownloadTaskBinding((LinearLayout) rootView, btnAction, progressThin,
          textBytes, textSubtitle, textTitle);
    }
    // For a layout lacking both text_subtitle and text_title, id is R.id.text_subtitle, since that
    // lookup breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
