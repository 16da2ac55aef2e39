/*
 * Binds the legal consent dialog, whose root is a ScrollView containing agree and disagree
 * buttons, two card views for the privacy policy and user agreement links, and four text views for
 * the title, subtitle, summary and links heading. Both inflate overloads build the layout detached
 * from any parent, attach it only on request, and delegate to bind. bind resolves all eight
 * children once; the binding then only holds the references, so callers use its fields instead of
 * repeated lookups. If a required child is absent, no binding is created and an exception names
 * that child's id.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class DialogLegalConsentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, matching the cast done in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final CardView linkPrivacyPolicy;

  @NonNull
  public final CardView linkUserAgreement;

  @NonNull
  public final TextView txtLegalLinksTitle;

  @NonNull
  public final TextView txtLegalSubtitle;

  @NonNull
  public final TextView txtLegalSummary;

  @NonNull
  public final TextView txtLegalTitle;

  /**
   * Private, so bind is the only source of instances, and it calls this only once every lookup has
   * returned a view.
   */
  private DialogLegalConsentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnDisagree,
      @NonNull CardView linkPrivacyPolicy, @NonNull CardView linkUserAgreement,
      @NonNull TextView txtLegalLinksTitle, @NonNull TextView txtLegalSubtitle,
      @NonNull TextView txtLegalSummary, @NonNull TextView txtLegalTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.linkPrivacyPolicy = linkPrivacyPolicy;
    this.linkUserAgreement = linkUserAgreement;
    this.txtLegalLinksTitle = txtLegalLinksTitle;
    this.txtLegalSubtitle = txtLegalSubtitle;
    this.txtLegalSummary = txtLegalSummary;
    this.txtLegalTitle = txtLegalTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegalConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params; the caller
    // places it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegalConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, and not the parent, is what bind receives.
    // Passing the parent still lets the root's layout params be resolved. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_legal_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegalConsentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, storing each id before searching for it, so on a null
    // result the break leaves id naming the first missing view. For example, if
    // link_user_agreement is absent but the three views before it are found, the exception reports
    // link_user_agreement, and the text views after it are not checked.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.link_privacy_policy;
      CardView linkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.link_user_agreement;
      CardView linkUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linkUserAgreement == null) {
        break missingId;
      }

      id = R.id.txt_legal_links_title;
      TextView txtLegalLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalLinksTitle == null) {
        break missingId;
      }

      id = R.id.txt_legal_subtitle;
      TextView txtLegalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_legal_summary;
      TextView txtLegalSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalSummary == null) {
        break missingId;
      }

      id = R.id.txt_legal_title;
      TextView txtLegalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; if the root is of another
      // type, ClassCastException is thrown here.
      return new DialogLegalConsentBinding((ScrollView) rootView, btnAgree, btnDisagree,
          linkPrivacyPolicy, linkUserAgreement, txtLegalLinksTitle, txtLegalSubtitle,
          txtLegalSummary, txtLegalTitle);
    }
    // Reached only via break; the resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
