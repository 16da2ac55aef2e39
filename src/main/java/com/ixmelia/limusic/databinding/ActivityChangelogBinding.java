/*
 * Holds typed references to the views of the changelog screen so callers can reach them without
 * their own id lookups. Either inflate overload builds the layout and passes its root to bind,
 * which looks up ten views by id in a fixed order. bind throws, naming the first id it cannot
 * find, and only when every lookup succeeds does it call the private constructor. Callers keep the
 * returned object, read its public final fields and show getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixmelia.limusic.R;

/**
 * Instances are made only inside bind after each lookup has returned a view, so no field is null
 * once an object exists.
 */
public final class ActivityChangelogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCacheHint;

  @NonNull
  public final TextView txtChangelogContent;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtUpdatedAt;

  /**
   * Private, so a binding exists only after bind has found every view; it stores the references
   * without checking them again.
   */
  private ActivityChangelogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnRetry,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading,
      @NonNull NestedScrollView scrollContent, @NonNull Toolbar toolbar,
      @NonNull TextView txtCacheHint, @NonNull TextView txtChangelogContent,
      @NonNull TextView txtError, @NonNull TextView txtUpdatedAt) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnRetry = btnRetry;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
    this.txtCacheHint = txtCacheHint;
    this.txtChangelogContent = txtChangelogContent;
    this.txtError = txtError;
    this.txtUpdatedAt = txtUpdatedAt;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; the result is the same object bind was
   * given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: passes no parent and false, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for that container even though it does
   * not attach. attachToParent true requires a non-null parent, because parent.addView is called
   * directly.
   */
  @NonNull
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the layout root, which bind needs as its start
    // point, rather than the parent.
    View root = inflater.inflate(R.layout.activity_changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangelogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failing id.
    // Lookups run in field-name order, so if btn_retry and txt_error were both absent, only
    // btn_retry is reported.
    missingId: {
      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_cache_hint;
      TextView txtCacheHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheHint == null) {
        break missingId;
      }

      id = R.id.txt_changelog_content;
      TextView txtChangelogContent = ViewBindings.findChildViewById(rootView, id);
      if (txtChangelogContent == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_updated_at;
      TextView txtUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatedAt == null) {
        break missingId;
      }

      return new ActivityChangelogBinding((LinearLayout) rootView, btnRefresh, btnRetry,
          layoutError, layoutLoading, scrollContent, toolbar, txtCacheHint, txtChangelogContent,
          txtError, txtUpdatedAt);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
