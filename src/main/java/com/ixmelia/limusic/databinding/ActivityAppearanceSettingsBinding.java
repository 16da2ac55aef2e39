/*
 * Inflates the activity_appearance_settings layout and binds eleven required child views to public
 * final fields, with the layout's LinearLayout root kept separately for getRoot. The inflate
 * overloads feed into bind, and bind feeds into the private constructor, in that order. An
 * instance exists only once every view has been found. Binding fails fast with a
 * NullPointerException naming the first id it cannot find.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityAppearanceSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAutoOpenPlayer;

  @NonNull
  public final LinearLayout itemBgBlur;

  @NonNull
  public final LinearLayout itemShowAudioType;

  @NonNull
  public final LinearLayout itemShowSyncStatusBar;

  @NonNull
  public final SeekBar seekBlurIntensity;

  @NonNull
  public final SwitchCompat switchAutoOpenPlayer;

  @NonNull
  public final SwitchCompat switchBgBlur;

  @NonNull
  public final SwitchCompat switchShowAudioType;

  @NonNull
  public final SwitchCompat switchShowSyncStatusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBlurIntensity;

  /**
   * Private, so bind is the only way an instance is made, and each argument has already passed its
   * null check by the time it is stored.
   */
  private ActivityAppearanceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAutoOpenPlayer, @NonNull LinearLayout itemBgBlur,
      @NonNull LinearLayout itemShowAudioType, @NonNull LinearLayout itemShowSyncStatusBar,
      @NonNull SeekBar seekBlurIntensity, @NonNull SwitchCompat switchAutoOpenPlayer,
      @NonNull SwitchCompat switchBgBlur, @NonNull SwitchCompat switchShowAudioType,
      @NonNull SwitchCompat switchShowSyncStatusBar, @NonNull Toolbar toolbar,
      @NonNull TextView txtBlurIntensity) {
    this.rootView = rootView;
    this.itemAutoOpenPlayer = itemAutoOpenPlayer;
    this.itemBgBlur = itemBgBlur;
    this.itemShowAudioType = itemShowAudioType;
    this.itemShowSyncStatusBar = itemShowSyncStatusBar;
    this.seekBlurIntensity = seekBlurIntensity;
    this.switchAutoOpenPlayer = switchAutoOpenPlayer;
    this.switchBgBlur = switchBgBlur;
    this.switchShowAudioType = switchShowAudioType;
    this.switchShowSyncStatusBar = switchShowSyncStatusBar;
    this.toolbar = toolbar;
    this.txtBlurIntensity = txtBlurIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppearanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the case with no container, such as a view that will become an activity's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppearanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. The
    // parent, when given, still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_appearance_settings, parent, false);
    if (attachToParent) {
      // Attaching is optional and manual; a null parent with attachToParent true fails here before
      // any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a LinearLayout and whose descendants carry all eleven ids.
   * The ids are searched below rootView, not on rootView itself.
   */
  @NonNull
  public static ActivityAppearanceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.item_auto_open_player;
      // findChildViewById returns a generic View type that is cast to the declared field type on
      // assignment. If the layout puts a different widget class under this id, binding throws
      // ClassCastException rather than NullPointerException.
      LinearLayout itemAutoOpenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoOpenPlayer == null) {
        break missingId;
      }

      id = R.id.item_bg_blur;
      LinearLayout itemBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (itemBgBlur == null) {
        break missingId;
      }

      id = R.id.item_show_audio_type;
      LinearLayout itemShowAudioType = ViewBindings.findChildViewById(rootView, id);
      if (itemShowAudioType == null) {
        break missingId;
      }

      id = R.id.item_show_sync_status_bar;
      LinearLayout itemShowSyncStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (itemShowSyncStatusBar == null) {
        break missingId;
      }

      id = R.id.seek_blur_intensity;
      SeekBar seekBlurIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBlurIntensity == null) {
        break missingId;
      }

      id = R.id.switch_auto_open_player;
      SwitchCompat switchAutoOpenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoOpenPlayer == null) {
        break missingId;
      }

      id = R.id.switch_bg_blur;
      SwitchCompat switchBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (switchBgBlur == null) {
        break missingId;
      }

      id = R.id.switch_show_audio_type;
      SwitchCompat switchShowAudioType = ViewBindings.findChildViewById(rootView, id);
      if (switchShowAudioType == null) {
        break missingId;
      }

      id = R.id.switch_show_sync_status_bar;
      SwitchCompat switchShowSyncStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSyncStatusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_blur_intensity;
      TextView txtBlurIntensity = ViewBindings.findChildViewById(rootView, id);
      if (txtBlurIntensity == null) {
        break missingId;
      }

      // All locals are non-null at this point. The cast of rootView is the one step still
      // unchecked, and it fails unless the layout's top element is a LinearLayout.
      return new ActivityAppearanceSettingsBinding((LinearLayout) rootView, itemAutoOpenPlayer,
          itemBgBlur, itemShowAudioType, itemShowSyncStatusBar, seekBlurIntensity,
          switchAutoOpenPlayer, switchBgBlur, switchShowAudioType, switchShowSyncStatusBar, toolbar,
          txtBlurIntensity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Binding throws instead of returning null, which keeps bind's @NonNull promise. The layout
    // must therefore carry every id listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
