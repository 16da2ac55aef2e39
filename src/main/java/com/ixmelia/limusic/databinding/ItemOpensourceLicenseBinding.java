/*
 * Binds the open-source license card layout. inflate() builds item_opensource_license and hands
 * its root to bind(), which finds the description, name and license-type text views and keeps them
 * as public fields beside the card root. If any of the three is absent, bind() throws and names
 * the first one it failed to find, so no half-filled binding is ever returned.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

public final class ItemOpensourceLicenseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView txtLibDesc;

  @NonNull
  public final TextView txtLibName;

  @NonNull
  public final TextView txtLicenseType;

  private ItemOpensourceLicenseBinding(@NonNull final MaterialCardView rootView,
      @NonNull final TextView txtLibDesc, @NonNull final TextView txtLibName,
      @NonNull final TextView txtLicenseType) {
    this.rootView = rootView;
    this.txtLibDesc = txtLibDesc;
    this.txtLibName = txtLibName;
    this.txtLicenseType = txtLicenseType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpensourceLicenseBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpensourceLicenseBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only lets the inflater compute layout params; attaching happens separately, and
    // attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.item_opensource_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpensourceLicenseBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order (description, name, license type), and each level is
    // reached only after the previous view was found, so on failure id holds the first absent
    // view's id.
    id = R.id.txt_lib_desc;
    final TextView txtLibDesc = ViewBindings.findChildViewById(rootView, id);
    if (txtLibDesc != null) {
      id = R.id.txt_lib_name;
      final TextView txtLibName = ViewBindings.findChildViewById(rootView, id);
      if (txtLibName != null) {
        id = R.id.txt_license_type;
        final TextView txtLicenseType = ViewBindings.findChildViewById(rootView, id);
        if (txtLicenseType != null) {
          // The cast assumes the layout's root is a MaterialCardView; any other root type throws
          // ClassCastException.
          return new ItemOpensourceLicenseBinding((MaterialCardView) rootView, txtLibDesc,
              txtLibName, txtLicenseType);
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if only
    // the name view is absent, the message ends in txt_lib_name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
