/*
 * Shows the about screen: a toolbar with an up button, buttons that open the update check, the two
 * legal documents, the open-source licences and the notification history, and a version line.
 * onCreate wires the buttons and then calls renderVersion. renderVersion reads the app's own
 * package info and fills the version text, falling back to an "unknown" line on any failure.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.legal.LegalDocumentActivity;
import com.ixmelia.limusic.notification.NotificationHistoryActivity;

/**
 * 关于页面：应用信息、版本、法律文档和跳转入口。
 */
public class AboutActivity extends AppCompatActivity {

    private TextView txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // up its attributes.
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtVersion = findViewById(R.id.txt_version);

        findViewById(R.id.btn_go_check_update).setOnClickListener(v ->
                startActivity(new Intent(this, CheckUpdateActivity.class)));
        findViewById(R.id.btn_view_user_agreement).setOnClickListener(v ->
                LegalDocumentActivity.start(this, LegalDocumentActivity.DocumentType.USER_AGREEMENT));
        findViewById(R.id.btn_view_privacy_policy).setOnClickListener(v ->
                LegalDocumentActivity.start(this, LegalDocumentActivity.DocumentType.PRIVACY_POLICY));
        findViewById(R.id.btn_view_opensource).setOnClickListener(v ->
                startActivity(new Intent(this, OpenSourceLicensesActivity.class)));
        findViewById(R.id.btn_view_notifications).setOnClickListener(v ->
                startActivity(new Intent(this, NotificationHistoryActivity.class)));

        renderVersion();
    }

    /**
     * Formats versionName and versionCode into about_version_format, for example "1.2" and 12. A
     * null package info, or any exception such as a missing package, shows
     * about_version_format_simple with "unknown" instead.
     */
    private void renderVersion() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pInfo = pm != null ? pm.getPackageInfo(getPackageName(), 0) : null;
            if (pInfo == null) {
                txtVersion.setText(getString(R.string.about_version_format_simple, "unknown"));
                return;
            }
            // A null or empty versionName is replaced by "unknown" so the format always gets text.
            String versionName = TextUtils.isEmpty(pInfo.versionName) ? "unknown" : pInfo.versionName;
            // From API 28 the long version code is read and narrowed to int; earlier releases only
            // offer the int versionCode field.
            int versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? (int) pInfo.getLongVersionCode()
                    : pInfo.versionCode;
            txtVersion.setText(getString(R.string.about_version_format, versionName, versionCode));
        } catch (Exception ignored) {
            txtVersion.setText(getString(R.string.about_version_format_simple, "unknown"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
