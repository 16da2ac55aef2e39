/*
 * Screen listing every notification, with active ones first and expired ones after a section
 * header. It loads from AppNotificationManager when created and again whenever Retry is tapped.
 * loadNotifications switches to the loading panel, and the callback then picks the empty, error or
 * content panel, so one of the four is visible at a time. Tapping a row opens
 * NotificationDialogHelper's dialog. Its dismiss button dismisses the notification through the
 * manager, while OK only closes the dialog.
 */
package com.ixmelia.limusic.notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelia.limusic.R;

import java.util.List;

/**
 * 消息历史页面 - 显示所有通知（包括已过期的）
 */
public class NotificationHistoryActivity extends AppCompatActivity {

    private RecyclerView recyclerNotifications;
    private LinearLayout layoutLoading;
    private LinearLayout layoutEmpty;
    private LinearLayout layoutError;
    private TextView txtError;
    private Button btnRetry;

    private NotificationHistoryAdapter adapter;
    private AppNotificationManager notificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the layout is inflated.
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_history);

        // 设置 Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // 初始化视图
        layoutLoading = findViewById(R.id.layout_loading);
        layoutEmpty = findViewById(R.id.layout_empty);
        layoutError = findViewById(R.id.layout_error);
        txtError = findViewById(R.id.txt_error);
        btnRetry = findViewById(R.id.btn_retry);
        recyclerNotifications = findViewById(R.id.recycler_notifications);

        // 设置 RecyclerView
        adapter = new NotificationHistoryAdapter();
        // Row taps from the adapter are routed to showNotificationDetail.
        adapter.setOnNotificationClickListener(this::showNotificationDetail);
        recyclerNotifications.setLayoutManager(new LinearLayoutManager(this));
        recyclerNotifications.setAdapter(adapter);

        // 初始化通知管理器
        notificationManager = AppNotificationManager.getInstance(this);

        // 绑定按钮事件
        btnRetry.setOnClickListener(v -> loadNotifications());

        // 加载数据
        loadNotifications();
    }

    private void loadNotifications() {
        showLoading();

        notificationManager.fetchNotifications(true, true, new AppNotificationManager.NotificationCallback() {
            @Override
            public void onSuccess(NotificationResponse response, boolean fromCache) {
                // The callback can arrive after the screen has started closing; returning here
                // avoids touching the views of a finishing activity.
                if (isFinishing() || isDestroyed()) return;

                // hasNotifications is false both for an empty list and for a response whose ok
                // flag is false. Either case reaching onSuccess shows the empty panel, not the
                // error panel.
                if (!response.hasNotifications()) {
                    showEmpty();
                    return;
                }

                // Each getter filters the full list by isExpired into a new list. Together the two
                // lists split it with the server's order kept.
                List<NotificationItem> activeList = response.getActiveNotifications();
                List<NotificationItem> expiredList = response.getExpiredNotifications();

                adapter.setData(activeList, expiredList);
                showContent();
            }

            @Override
            public void onError(String errorMessage, Throwable throwable) {
                if (isFinishing() || isDestroyed()) return;
                showError(errorMessage);
            }
        });
    }

    /**
     * 显示通知详情弹窗
     */
    private void showNotificationDetail(NotificationItem notification) {
        NotificationDialogHelper.showNotificationDialog(this, notification,
                new NotificationDialogHelper.NotificationDialogListener() {
                    @Override
                    public void onDismissClicked(NotificationItem notification) {
                        // The dismissal goes to the manager by id; nothing here reloads the list,
                        // so the row stays until the next load.
                        notificationManager.dismissNotification(notification.getId());
                    }

                    @Override
                    public void onOkClicked(NotificationItem notification) {
                        // 历史页面：仅关闭弹窗
                    }
                });
    }

    // ==================== UI 状态切换 ====================

    private void showLoading() {
        // Each state helper sets all four panels, so the result does not depend on the previous
        // state.
        layoutLoading.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        recyclerNotifications.setVisibility(View.GONE);
    }

    private void showEmpty() {
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        recyclerNotifications.setVisibility(View.GONE);
    }

    private void showError(String error) {
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
        recyclerNotifications.setVisibility(View.GONE);
        // A null message falls back to "加载失败".
        txtError.setText(error != null ? error : "加载失败");
    }

    private void showContent() {
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        recyclerNotifications.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
