/*
 * Holds typed views for the item_notification_history layout: a CardView root with a plain View
 * priority indicator and TextViews for content preview, expired badge, priority badge, time and
 * title. Either inflate overload builds the tree and calls bind, and bind can also bind a root
 * created elsewhere. bind resolves the six children in field order and breaks out at the first
 * missing id, which is then reported by resource name in a NullPointerException.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemNotificationHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any widget under priority_indicator satisfies the lookup.
   */
  @NonNull
  public final View priorityIndicator;

  @NonNull
  public final TextView txtContentPreview;

  @NonNull
  public final TextView txtExpiredBadge;

  @NonNull
  public final TextView txtPriorityBadge;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemNotificationHistoryBinding(@NonNull CardView rootView,
      @NonNull View priorityIndicator, @NonNull TextView txtContentPreview,
      @NonNull TextView txtExpiredBadge, @NonNull TextView txtPriorityBadge,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.priorityIndicator = priorityIndicator;
    this.txtContentPreview = txtContentPreview;
    this.txtExpiredBadge = txtExpiredBadge;
    this.txtPriorityBadge = txtPriorityBadge;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false, so the root is returned. addView
    // attaches it afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.priority_indicator;
      View priorityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priorityIndicator == null) {
        break missingId;
      }

      id = R.id.txt_content_preview;
      TextView txtContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtContentPreview == null) {
        break missingId;
      }

      id = R.id.txt_expired_badge;
      TextView txtExpiredBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredBadge == null) {
        break missingId;
      }

      id = R.id.txt_priority_badge;
      TextView txtPriorityBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtPriorityBadge == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to CardView after all six children were found.
      return new ItemNotificationHistoryBinding((CardView) rootView, priorityIndicator,
          txtContentPreview, txtExpiredBadge, txtPriorityBadge, txtTime, txtTitle);
    }
    // Example: if priority_indicator through txt_time are found but txt_title is not, id is
    // R.id.txt_title when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
