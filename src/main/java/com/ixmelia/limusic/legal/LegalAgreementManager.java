/*
 * Gates the app behind a one-time consent dialog. hasAccepted compares the version stored in
 * private SharedPreferences with a compiled-in version. showAgreementDialogIfNeeded builds a
 * non-cancelable dialog only when that check fails and no earlier dialog is still on screen.
 * Agreeing stores the current version before dismissing and notifying the listener; declining only
 * dismisses and notifies, so the next call shows the dialog again. A static weak reference to the
 * dialog is the only shared state, and it is cleared on dismiss.
 */
package com.ixmelia.limusic.legal;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.ixmelia.limusic.R;

import java.lang.ref.WeakReference;

/**
 * 协议弹窗的轻量管理器，负责版本校验与弹窗展示。
 */
public final class LegalAgreementManager {

    /**
     * Raising this value makes every stored acceptance below it stale, so hasAccepted returns
     * false and the dialog appears again.
     */
    private static final int CURRENT_VERSION = 20251131;
    private static final String PREF_NAME = "legal_agreement_prefs";
    private static final String KEY_ACCEPTED_VERSION = "accepted_version";

    private static WeakReference<AlertDialog> dialogRef;

    private LegalAgreementManager() {
    }

    /**
     * 判断当前设备是否已经同意过最新协议。
     */
    public static boolean hasAccepted(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been stored; 0 is below CURRENT_VERSION, so a fresh
        // install counts as not accepted.
        int acceptedVersion = prefs.getInt(KEY_ACCEPTED_VERSION, 0);
        return acceptedVersion >= CURRENT_VERSION;
    }

    /**
     * 若未同意过最新协议，则展示确认弹窗；再次调用时会自动跳过已展示的情况。
     */
    public static void showAgreementDialogIfNeeded(AppCompatActivity activity, DecisionListener listener) {
        // Avoids attaching a dialog to an activity window that is being torn down.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The isDialogShowing check keeps repeated calls from stacking a second dialog over the
        // first.
        if (hasAccepted(activity) || isDialogShowing()) {
            return;
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_legal_consent, null);
        AppCompatButton btnAgree = contentView.findViewById(R.id.btn_agree);
        AppCompatButton btnDisagree = contentView.findViewById(R.id.btn_disagree);
        View linkUser = contentView.findViewById(R.id.link_user_agreement);
        View linkPrivacy = contentView.findViewById(R.id.link_privacy_policy);

        // Together with setCanceledOnTouchOutside(false) below, this means back presses and
        // outside taps cannot close the dialog; only the two buttons can.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .setCancelable(false)
                .create();

        btnAgree.setOnClickListener(v -> {
            // Stored before onAgreed runs, so the listener already sees hasAccepted return true.
            // The application context is used so the write does not depend on the activity.
            persistAcceptance(activity.getApplicationContext());
            dialog.dismiss();
            if (listener != null) {
                listener.onAgreed();
            }
        });

        // Nothing is stored on decline, so the version check still fails on the next call.
        btnDisagree.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onDeclined();
            }
        });

        linkUser.setOnClickListener(v ->
                LegalDocumentActivity.start(activity, LegalDocumentActivity.DocumentType.USER_AGREEMENT));
        linkPrivacy.setOnClickListener(v ->
                LegalDocumentActivity.start(activity, LegalDocumentActivity.DocumentType.PRIVACY_POLICY));

        dialog.setCanceledOnTouchOutside(false);
        // Clearing the reference on dismiss makes isDialogShowing return false right away.
        dialog.setOnDismissListener(d -> {
            WeakReference<AlertDialog> ref = dialogRef;
            if (ref != null) {
                ref.clear();
            }
        });
        dialog.show();
        // The dialog is widened to full screen width, and this is done after show().
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A weak reference keeps this static field from holding the dialog, and through it the
        // activity, alive.
        dialogRef = new WeakReference<>(dialog);
    }

    /**
     * Returns true only while a dialog from an earlier call is still displayed.
     */
    private static boolean isDialogShowing() {
        AlertDialog dialog = dialogRef != null ? dialogRef.get() : null;
        return dialog != null && dialog.isShowing();
    }

    private static void persistAcceptance(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_ACCEPTED_VERSION, CURRENT_VERSION).apply();
    }

    /**
     * Neither method is called when a null listener was passed.
     */
    public interface DecisionListener {
        void onAgreed();

        void onDeclined();
    }
}
