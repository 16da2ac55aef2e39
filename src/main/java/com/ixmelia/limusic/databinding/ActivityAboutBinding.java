/*
 * Inflates the activity_about layout and wraps it in an object with one final, typed field per
 * required child view, eleven in all, plus the LinearLayout root. Callers go through either
 * inflate overload, which inflates the layout and passes the tree to bind, or they call bind
 * directly on a tree that already exists. bind looks each view up by id and reaches the private
 * constructor only after every lookup has succeeded. A built instance therefore never holds a null
 * field, and no field changes after construction.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixmelia.limusic.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoCheckUpdate;

  @NonNull
  public final MaterialButton btnViewNotifications;

  @NonNull
  public final MaterialButton btnViewOpensource;

  @NonNull
  public final MaterialButton btnViewPrivacyPolicy;

  @NonNull
  public final MaterialButton btnViewUserAgreement;

  @NonNull
  public final ImageView imgBrandLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBrandDesc;

  @NonNull
  public final TextView txtLegalSectionTitle;

  @NonNull
  public final TextView txtOpensourceSectionTitle;

  @NonNull
  public final TextView txtVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoCheckUpdate, @NonNull MaterialButton btnViewNotifications,
      @NonNull MaterialButton btnViewOpensource, @NonNull MaterialButton btnViewPrivacyPolicy,
      @NonNull MaterialButton btnViewUserAgreement, @NonNull ImageView imgBrandLogo,
      @NonNull Toolbar toolbar, @NonNull TextView txtBrandDesc,
      @NonNull TextView txtLegalSectionTitle, @NonNull TextView txtOpensourceSectionTitle,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnGoCheckUpdate = btnGoCheckUpdate;
    this.btnViewNotifications = btnViewNotifications;
    this.btnViewOpensource = btnViewOpensource;
    this.btnViewPrivacyPolicy = btnViewPrivacyPolicy;
    this.btnViewUserAgreement = btnViewUserAgreement;
    this.imgBrandLogo = imgBrandLogo;
    this.toolbar = toolbar;
    this.txtBrandDesc = txtBrandDesc;
    this.txtLegalSectionTitle = txtLegalSectionTitle;
    this.txtOpensourceSectionTitle = txtOpensourceSectionTitle;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, LayoutInflater would return the parent
    // instead of the layout's root, and bind would search the wrong view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the single-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // The labeled block ends in a return, so control only reaches the code after it through a
    // break, with id still holding the failed view's id.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides what is reported. For
      // example, if toolbar and txt_version are both absent, the message names toolbar, because
      // its check comes first.
      id = R.id.btn_go_check_update;
      MaterialButton btnGoCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_view_notifications;
      MaterialButton btnViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnViewNotifications == null) {
        break missingId;
      }

      id = R.id.btn_view_opensource;
      MaterialButton btnViewOpensource = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOpensource == null) {
        break missingId;
      }

      id = R.id.btn_view_privacy_policy;
      MaterialButton btnViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_view_user_agreement;
      MaterialButton btnViewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnViewUserAgreement == null) {
        break missingId;
      }

      id = R.id.img_brand_logo;
      ImageView imgBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_brand_desc;
      TextView txtBrandDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandDesc == null) {
        break missingId;
      }

      id = R.id.txt_legal_section_title;
      TextView txtLegalSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalSectionTitle == null) {
        break missingId;
      }

      id = R.id.txt_opensource_section_title;
      TextView txtOpensourceSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOpensourceSectionTitle == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, btnGoCheckUpdate,
          btnViewNotifications, btnViewOpensource, btnViewPrivacyPolicy, btnViewUserAgreement,
          imgBrandLogo, toolbar, txtBrandDesc, txtLegalSectionTitle, txtOpensourceSectionTitle,
          txtVersion);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends in
    // something readable such as id/txt_version instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
