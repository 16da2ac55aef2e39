/*
 * Binds the update prompt dialog, whose root is a ScrollView containing three action buttons
 * (update now, skip version, ignore once), a NestedScrollView for the notes, and text views for
 * the title, summary, size, notes heading and notes. Callers either inflate through one of the two
 * overloads, both of which finish in bind, or pass an already inflated root to bind directly. bind
 * resolves each of the nine children once. The binding only stores these references, so later code
 * reads fields instead of searching the view tree. A missing child prevents construction and
 * raises an exception naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class DialogUpdatePromptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnIgnoreOnce;

  @NonNull
  public final AppCompatButton btnSkipVersion;

  @NonNull
  public final AppCompatButton btnUpdateNow;

  /**
   * Typed as NestedScrollView, so the view found under scroll_notes must be of that type.
   */
  @NonNull
  public final NestedScrollView scrollNotes;

  @NonNull
  public final TextView txtUpdateNotes;

  @NonNull
  public final TextView txtUpdateNotesTitle;

  @NonNull
  public final TextView txtUpdateSize;

  @NonNull
  public final TextView txtUpdateSummary;

  @NonNull
  public final TextView txtUpdateTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * required view has been found.
   */
  private DialogUpdatePromptBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnIgnoreOnce, @NonNull AppCompatButton btnSkipVersion,
      @NonNull AppCompatButton btnUpdateNow, @NonNull NestedScrollView scrollNotes,
      @NonNull TextView txtUpdateNotes, @NonNull TextView txtUpdateNotesTitle,
      @NonNull TextView txtUpdateSize, @NonNull TextView txtUpdateSummary,
      @NonNull TextView txtUpdateTitle) {
    this.rootView = rootView;
    this.btnIgnoreOnce = btnIgnoreOnce;
    this.btnSkipVersion = btnSkipVersion;
    this.btnUpdateNow = btnUpdateNow;
    this.scrollNotes = scrollNotes;
    this.txtUpdateNotes = txtUpdateNotes;
    this.txtUpdateNotesTitle = txtUpdateNotesTitle;
    this.txtUpdateSize = txtUpdateSize;
    this.txtUpdateSummary = txtUpdateSummary;
    this.txtUpdateTitle = txtUpdateTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, with no parent layout params; the
    // caller attaches it where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind expects.
    // Attaching happens afterwards with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePromptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id and then searches for it, so when a lookup returns null, break exits
    // with id naming that view. For example, if the three buttons are found but scroll_notes is
    // absent, the message reports scroll_notes, and the five text views are not checked, even if
    // they are also missing.
    missingId: {
      id = R.id.btn_ignore_once;
      AppCompatButton btnIgnoreOnce = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnoreOnce == null) {
        break missingId;
      }

      id = R.id.btn_skip_version;
      AppCompatButton btnSkipVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipVersion == null) {
        break missingId;
      }

      id = R.id.btn_update_now;
      AppCompatButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.scroll_notes;
      NestedScrollView scrollNotes = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotes == null) {
        break missingId;
      }

      id = R.id.txt_update_notes;
      TextView txtUpdateNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateNotes == null) {
        break missingId;
      }

      id = R.id.txt_update_notes_title;
      TextView txtUpdateNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateNotesTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_size;
      TextView txtUpdateSize = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateSize == null) {
        break missingId;
      }

      id = R.id.txt_update_summary;
      TextView txtUpdateSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateSummary == null) {
        break missingId;
      }

      id = R.id.txt_update_title;
      TextView txtUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView at the top of the layout; if the root is of another type,
      // ClassCastException is thrown.
      return new DialogUpdatePromptBinding((ScrollView) rootView, btnIgnoreOnce, btnSkipVersion,
          btnUpdateNow, scrollNotes, txtUpdateNotes, txtUpdateNotesTitle, txtUpdateSize,
          txtUpdateSummary, txtUpdateTitle);
    }
    // Reached only after a break; the resource name of the first missing id is added to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
