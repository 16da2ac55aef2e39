/*
 * Holds typed references to the views of a settings screen made of three action cards, a folder
 * list, two switches, three text views and a toolbar. A caller inflates the layout or supplies an
 * existing root, and either way bind searches for each required child, stopping at the first
 * absent one with a NullPointerException that names its resource. On success the private
 * constructor stores each reference in a final field, so the object stays tied to the one view
 * tree passed to bind.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

public final class ActivityLocalMusicSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardAddFolder;

  @NonNull
  public final MaterialCardView cardCleanup;

  @NonNull
  public final MaterialCardView cardClearAll;

  @NonNull
  public final RecyclerView recyclerFolders;

  /**
   * These switches are SwitchCompat, unlike the platform Switch in the listen-report settings
   * binding; the layout must declare a SwitchCompat or a subclass at these IDs, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchFilterShort;

  @NonNull
  public final SwitchCompat switchMediaStore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMinDurationDesc;

  @NonNull
  public final TextView tvNoFolders;

  @NonNull
  public final TextView tvStats;

  private ActivityLocalMusicSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardAddFolder, @NonNull MaterialCardView cardCleanup,
      @NonNull MaterialCardView cardClearAll, @NonNull RecyclerView recyclerFolders,
      @NonNull SwitchCompat switchFilterShort, @NonNull SwitchCompat switchMediaStore,
      @NonNull Toolbar toolbar, @NonNull TextView tvMinDurationDesc, @NonNull TextView tvNoFolders,
      @NonNull TextView tvStats) {
    this.rootView = rootView;
    this.cardAddFolder = cardAddFolder;
    this.cardCleanup = cardCleanup;
    this.cardClearAll = cardClearAll;
    this.recyclerFolders = recyclerFolders;
    this.switchFilterShort = switchFilterShort;
    this.switchMediaStore = switchMediaStore;
    this.toolbar = toolbar;
    this.tvMinDurationDesc = tvMinDurationDesc;
    this.tvNoFolders = tvNoFolders;
    this.tvStats = tvStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, leaving the caller to
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent, which is the view bind expects; attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_local_music_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go card_add_folder, card_cleanup, card_clear_all, recycler_folders, the two
    // switches, toolbar and the three text views; if only tv_stats is absent, nine views are
    // found, id ends as tv_stats and the exception names it.
    missingId: {
      id = R.id.card_add_folder;
      MaterialCardView cardAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (cardAddFolder == null) {
        break missingId;
      }

      id = R.id.card_cleanup;
      MaterialCardView cardCleanup = ViewBindings.findChildViewById(rootView, id);
      if (cardCleanup == null) {
        break missingId;
      }

      id = R.id.card_clear_all;
      MaterialCardView cardClearAll = ViewBindings.findChildViewById(rootView, id);
      if (cardClearAll == null) {
        break missingId;
      }

      id = R.id.recycler_folders;
      RecyclerView recyclerFolders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFolders == null) {
        break missingId;
      }

      id = R.id.switch_filter_short;
      SwitchCompat switchFilterShort = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterShort == null) {
        break missingId;
      }

      id = R.id.switch_media_store;
      SwitchCompat switchMediaStore = ViewBindings.findChildViewById(rootView, id);
      if (switchMediaStore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_min_duration_desc;
      TextView tvMinDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDurationDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_folders;
      TextView tvNoFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFolders == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      // Every argument reaching the constructor is non-null, matching the NonNull annotations on
      // the fields.
      return new ActivityLocalMusicSettingsBinding((LinearLayout) rootView, cardAddFolder,
          cardCleanup, cardClearAll, recyclerFolders, switchFilterShort, switchMediaStore, toolbar,
          tvMinDurationDesc, tvNoFolders, tvStats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though no null was dereferenced, so callers that
    // want to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
