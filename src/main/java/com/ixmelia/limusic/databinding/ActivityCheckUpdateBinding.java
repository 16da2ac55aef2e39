/*
 * Holds typed references to the nineteen views of the update-check screen: five buttons, a card, a
 * linear and a circular progress indicator, a toolbar and ten text views. inflate builds the
 * layout and passes its root to bind. bind looks up each view by id in turn and stops at the first
 * one it cannot find, throwing an exception that names that id. Only when all nineteen are found
 * does it call the private constructor. The resulting object is read through its public final
 * fields and getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixmelia.limusic.R;

/**
 * Instances exist only after bind has found every view, so each field is non-null for the object's
 * whole life.
 */
public final class ActivityCheckUpdateBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout before constructing, so a layout whose root is
   * another view type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCheckUpdate;

  @NonNull
  public final MaterialButton btnDeletePackage;

  @NonNull
  public final MaterialButton btnDownloadUpdate;

  @NonNull
  public final MaterialButton btnInstallUpdate;

  @NonNull
  public final MaterialButton btnViewChangelog;

  @NonNull
  public final MaterialCardView cardUpdate;

  /**
   * The two progress views have separate types, so each lookup must find the matching class under
   * its id. The generic lookup result is cast on assignment, so a view of the wrong class under
   * progress_update fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearProgressIndicator progressUpdate;

  @NonNull
  public final CircularProgressIndicator progressWaiting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBuild;

  @NonNull
  public final TextView txtDownloadStatus;

  @NonNull
  public final TextView txtLastCheck;

  @NonNull
  public final TextView txtUpdateExtra;

  @NonNull
  public final TextView txtUpdateNotes;

  @NonNull
  public final TextView txtUpdateNotesTitle;

  @NonNull
  public final TextView txtUpdateReleaseTime;

  @NonNull
  public final TextView txtUpdateSize;

  @NonNull
  public final TextView txtUpdateStatus;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private and unchecked: it trusts bind to pass nineteen non-null views, in the same order as
   * the parameters.
   */
  private ActivityCheckUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCheckUpdate, @NonNull MaterialButton btnDeletePackage,
      @NonNull MaterialButton btnDownloadUpdate, @NonNull MaterialButton btnInstallUpdate,
      @NonNull MaterialButton btnViewChangelog, @NonNull MaterialCardView cardUpdate,
      @NonNull LinearProgressIndicator progressUpdate,
      @NonNull CircularProgressIndicator progressWaiting, @NonNull Toolbar toolbar,
      @NonNull TextView txtBuild, @NonNull TextView txtDownloadStatus,
      @NonNull TextView txtLastCheck, @NonNull TextView txtUpdateExtra,
      @NonNull TextView txtUpdateNotes, @NonNull TextView txtUpdateNotesTitle,
      @NonNull TextView txtUpdateReleaseTime, @NonNull TextView txtUpdateSize,
      @NonNull TextView txtUpdateStatus, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnDeletePackage = btnDeletePackage;
    this.btnDownloadUpdate = btnDownloadUpdate;
    this.btnInstallUpdate = btnInstallUpdate;
    this.btnViewChangelog = btnViewChangelog;
    this.cardUpdate = cardUpdate;
    this.progressUpdate = progressUpdate;
    this.progressWaiting = progressWaiting;
    this.toolbar = toolbar;
    this.txtBuild = txtBuild;
    this.txtDownloadStatus = txtDownloadStatus;
    this.txtLastCheck = txtLastCheck;
    this.txtUpdateExtra = txtUpdateExtra;
    this.txtUpdateNotes = txtUpdateNotes;
    this.txtUpdateNotesTitle = txtUpdateNotesTitle;
    this.txtUpdateReleaseTime = txtUpdateReleaseTime;
    this.txtUpdateSize = txtUpdateSize;
    this.txtUpdateStatus = txtUpdateStatus;
    this.txtVersion = txtVersion;
  }

  /**
   * Covariant override of ViewBinding.getRoot; it returns the view originally passed to bind,
   * typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches parent.addView and throws. With a non-null
   * parent and false, the parent only supplies layout params for the root.
   */
  @NonNull
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. If it were
    // true, the inflater would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_check_update, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while keeping the layout root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view beneath rootView by its id. The order of the lookups decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityCheckUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break from any check skips the constructor call and lands at the error path. At that point
    // id holds the id of the lookup that failed, not of any later one.
    missingId: {
      id = R.id.btn_check_update;
      MaterialButton btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_delete_package;
      MaterialButton btnDeletePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePackage == null) {
        break missingId;
      }

      id = R.id.btn_download_update;
      MaterialButton btnDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadUpdate == null) {
        break missingId;
      }

      id = R.id.btn_install_update;
      MaterialButton btnInstallUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallUpdate == null) {
        break missingId;
      }

      id = R.id.btn_view_changelog;
      MaterialButton btnViewChangelog = ViewBindings.findChildViewById(rootView, id);
      if (btnViewChangelog == null) {
        break missingId;
      }

      id = R.id.card_update;
      MaterialCardView cardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdate == null) {
        break missingId;
      }

      id = R.id.progress_update;
      LinearProgressIndicator progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.progress_waiting;
      CircularProgressIndicator progressWaiting = ViewBindings.findChildViewById(rootView, id);
      if (progressWaiting == null) {
        break missingId;
      }

      // toolbar is an id name also used by the other screens' layouts. The lookup is scoped to
      // this rootView, so a toolbar in another layout cannot satisfy it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_build;
      TextView txtBuild = ViewBindings.findChildViewById(rootView, id);
      if (txtBuild == null) {
        break missingId;
      }

      id = R.id.txt_download_status;
      TextView txtDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadStatus == null) {
        break missingId;
      }

      id = R.id.txt_last_check;
      TextView txtLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtLastCheck == null) {
        break missingId;
      }

      id = R.id.txt_update_extra;
      TextView txtUpdateExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateExtra == null) {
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

      id = R.id.txt_update_release_time;
      TextView txtUpdateReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateReleaseTime == null) {
        break missingId;
      }

      id = R.id.txt_update_size;
      TextView txtUpdateSize = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateSize == null) {
        break missingId;
      }

      id = R.id.txt_update_status;
      TextView txtUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateStatus == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast of rootView here is where
      // a non-LinearLayout root fails.
      return new ActivityCheckUpdateBinding((LinearLayout) rootView, btnCheckUpdate,
          btnDeletePackage, btnDownloadUpdate, btnInstallUpdate, btnViewChangelog, cardUpdate,
          progressUpdate, progressWaiting, toolbar, txtBuild, txtDownloadStatus, txtLastCheck,
          txtUpdateExtra, txtUpdateNotes, txtUpdateNotesTitle, txtUpdateReleaseTime, txtUpdateSize,
          txtUpdateStatus, txtVersion);
    }
    // Converts the failing numeric id to its resource name, which is more useful in a crash log
    // than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example a missing
    // txt_version yields a message ending in that id's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
