/*
 * Binds a legal-document screen. bind looks up a ScrollView, a Toolbar and a TextView below a
 * LinearLayout root, in that order, and builds the binding only if all three exist; otherwise it
 * throws a NullPointerException naming the first missing id. Both inflate methods inflate without
 * attaching and end in bind.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityLegalDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView legalScroll;

  @NonNull
  public final Toolbar legalToolbar;

  @NonNull
  public final TextView txtDocContent;

  private ActivityLegalDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView legalScroll, @NonNull Toolbar legalToolbar,
      @NonNull TextView txtDocContent) {
    this.rootView = rootView;
    this.legalScroll = legalScroll;
    this.legalToolbar = legalToolbar;
    this.txtDocContent = txtDocContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams; attaching, when asked for,
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_legal_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalDocumentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // If both legal_scroll and txt_doc_content are missing, only legal_scroll is reported, since
      // the first miss ends the block.
      id = R.id.legal_scroll;
      ScrollView legalScroll = ViewBindings.findChildViewById(rootView, id);
      if (legalScroll == null) {
        break missingId;
      }

      id = R.id.legal_toolbar;
      Toolbar legalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (legalToolbar == null) {
        break missingId;
      }

      id = R.id.txt_doc_content;
      TextView txtDocContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDocContent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityLegalDocumentBinding((LinearLayout) rootView, legalScroll, legalToolbar,
          txtDocContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
