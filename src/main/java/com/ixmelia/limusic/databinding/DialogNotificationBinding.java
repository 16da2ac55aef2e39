/*
 * Binds the notification dialog, whose root is a ScrollView holding dismiss and OK buttons, an
 * expiry row, a priority indicator, and text views for the title, content, priority, publish time
 * and expiry time. inflate builds the layout detached, attaches it only when asked, and hands the
 * root to bind. bind resolves all nine children by id in a fixed order and returns a binding that
 * holds the references. If a child is missing, it throws instead, naming the first id that was not
 * found.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout layoutExpire;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget type carries the
   * priority_indicator id.
   */
  @NonNull
  public final View priorityIndicator;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtExpireAt;

  @NonNull
  public final TextView txtPriority;

  @NonNull
  public final TextView txtPublishedAt;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances only come from bind, and only after all nine lookups have returned
   * non-null views.
   */
  private DialogNotificationBinding(@NonNull ScrollView rootView, @NonNull Button btnDismiss,
      @NonNull Button btnOk, @NonNull LinearLayout layoutExpire, @NonNull View priorityIndicator,
      @NonNull TextView txtContent, @NonNull TextView txtExpireAt, @NonNull TextView txtPriority,
      @NonNull TextView txtPublishedAt, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnOk = btnOk;
    this.layoutExpire = layoutExpire;
    this.priorityIndicator = priorityIndicator;
    this.txtContent = txtContent;
    this.txtExpireAt = txtExpireAt;
    this.txtPriority = txtPriority;
    this.txtPublishedAt = txtPublishedAt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attachment so that the returned view is its own root. addView
    // then attaches it when requested, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the failed id out of the block. For
    // example, if btn_dismiss, btn_ok and layout_expire are found but priority_indicator is not,
    // id is R.id.priority_indicator, and the five text views are not searched for. The expiry row
    // and expiry text are required just like the others.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_expire;
      LinearLayout layoutExpire = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpire == null) {
        break missingId;
      }

      id = R.id.priority_indicator;
      View priorityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priorityIndicator == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_expire_at;
      TextView txtExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireAt == null) {
        break missingId;
      }

      id = R.id.txt_priority;
      TextView txtPriority = ViewBindings.findChildViewById(rootView, id);
      if (txtPriority == null) {
        break missingId;
      }

      id = R.id.txt_published_at;
      TextView txtPublishedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishedAt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView at the top of the layout; if the root is of a different
      // type, ClassCastException is thrown.
      return new DialogNotificationBinding((ScrollView) rootView, btnDismiss, btnOk, layoutExpire,
          priorityIndicator, txtContent, txtExpireAt, txtPriority, txtPublishedAt, txtTitle);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
