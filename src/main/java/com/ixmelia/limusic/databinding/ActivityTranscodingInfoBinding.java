/*
 * Binds the activity_transcoding_info layout, exposing its toolbar and the txtDecoderList text
 * view next to the LinearLayout root. inflate and bind follow one path: look up both ids, throw a
 * NullPointerException naming the first absent one, and otherwise build the instance.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityTranscodingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDecoderList;

  private ActivityTranscodingInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView txtDecoderList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtDecoderList = txtDecoderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranscodingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranscodingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching builds the root's layout params without adding it.
    // addView then runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transcoding_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranscodingInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      // toolbar is checked first, so if both views are absent the message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_decoder_list;
      TextView txtDecoderList = ViewBindings.findChildViewById(rootView, id);
      if (txtDecoderList == null) {
        break missingId;
      }

      // Built only when both lookups succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityTranscodingInfoBinding((LinearLayout) rootView, toolbar, txtDecoderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the id kept at the break makes the message name the view, for example
    // one ending in id/txt_decoder_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
