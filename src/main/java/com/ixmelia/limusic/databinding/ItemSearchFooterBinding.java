/*
 * Binds the search-results footer: a LinearLayout root holding a progress bar and a text view.
 * inflate() builds item_search_footer and passes its root to bind(), which finds both children and
 * keeps them as public fields so the footer's progress and message can be changed directly. If
 * either child is absent, bind() throws and names it rather than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemSearchFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar footerProgress;

  @NonNull
  public final TextView footerText;

  private ItemSearchFooterBinding(@NonNull final LinearLayout rootView,
      @NonNull final ProgressBar footerProgress, @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.footerProgress = footerProgress;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only lets the inflater resolve layout params; attaching is the explicit addView
    // below, which throws if attachToParent is true and parent is null.
    final View root = inflater.inflate(R.layout.item_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFooterBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The progress bar is looked up before the text view, so if both are absent the message names
    // footer_progress.
    id = R.id.footer_progress;
    final ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
    if (footerProgress != null) {
      id = R.id.footer_text;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText != null) {
        // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
        return new ItemSearchFooterBinding((LinearLayout) rootView, footerProgress, footerText);
      }
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
