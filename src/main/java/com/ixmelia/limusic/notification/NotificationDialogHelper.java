/*
 * Builds and shows a detail dialog for one NotificationItem. It inflates the dialog layout and
 * colours the priority strip and badge from the priority string. It turns the content's light
 * Markdown into HTML and converts the publish and expiry timestamps from UTC into local time. The
 * two buttons close the dialog and then report to an optional listener. The class keeps no state:
 * the private static helpers serve only showNotificationDialog.
 */
package com.ixmelia.limusic.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixmelia.limusic.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 通知弹窗辅助类 - 统一管理通知详情弹窗的显示
 */
public class NotificationDialogHelper {

    /**
     * 弹窗交互回调
     */
    public interface NotificationDialogListener {
        /**
         * Called by the dismiss button, after the dialog has already been closed; onOkClicked is
         * called the same way by the OK button.
         */
        void onDismissClicked(NotificationItem notification);
        void onOkClicked(NotificationItem notification);
    }

    /**
     * 显示通知详情弹窗
     *
     * @param activity      当前 Activity
     * @param notification  通知数据
     * @param listener      交互回调（可为 null）
     */
    public static void showNotificationDialog(Activity activity, NotificationItem notification,
                                              NotificationDialogListener listener) {
        // A dialog needs a live activity window, so nothing is shown once the activity is
        // finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView below.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_notification, null);

        // 获取视图引用
        View priorityIndicator = dialogView.findViewById(R.id.priority_indicator);
        TextView txtPriority = dialogView.findViewById(R.id.txt_priority);
        TextView txtTitle = dialogView.findViewById(R.id.txt_title);
        TextView txtContent = dialogView.findViewById(R.id.txt_content);
        TextView txtPublishedAt = dialogView.findViewById(R.id.txt_published_at);
        LinearLayout layoutExpire = dialogView.findViewById(R.id.layout_expire);
        TextView txtExpireAt = dialogView.findViewById(R.id.txt_expire_at);
        Button btnDismiss = dialogView.findViewById(R.id.btn_dismiss);
        Button btnOk = dialogView.findViewById(R.id.btn_ok);

        // 设置优先级颜色
        int priorityColor = getPriorityColor(activity, notification.getPriority());

        // 设置优先级指示条颜色
        if (priorityIndicator.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
            android.graphics.drawable.GradientDrawable drawable =
                    (android.graphics.drawable.GradientDrawable) priorityIndicator.getBackground();
            drawable.setColor(priorityColor);
        }

        // 设置优先级徽章
        txtPriority.setText(getPriorityDisplayText(notification.getPriority()));
        txtPriority.setTextColor(priorityColor);

        // 设置标题和内容
        txtTitle.setText(notification.getTitle());

        // 渲染内容（支持 Markdown）
        String contentHtml = renderSimpleMarkdown(notification.getContent());
        // renderSimpleMarkdown has already escaped the raw text, so the only tags Html.fromHtml
        // sees are the b, i, tt and br tags it added.
        txtContent.setText(Html.fromHtml(contentHtml, Html.FROM_HTML_MODE_COMPACT));

        // 设置发布时间
        String publishedFormatted = formatDateTime(notification.getPublishedAt());
        // formatDateTime returns null for empty or unreadable input, which is shown as "未知".
        txtPublishedAt.setText(publishedFormatted != null ? publishedFormatted : "未知");

        // 设置过期时间
        if (!TextUtils.isEmpty(notification.getExpireAt())) {
            String expireFormatted = formatDateTime(notification.getExpireAt());
            txtExpireAt.setText(expireFormatted != null ? expireFormatted : "未知");
            layoutExpire.setVisibility(View.VISIBLE);
        } else {
            layoutExpire.setVisibility(View.GONE);
        }

        // 创建弹窗
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        // 设置对话框背景为透明
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, the layout's own shape shows instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // 绑定按钮事件
        btnDismiss.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so listener work happens with the dialog
            // already gone.
            dialog.dismiss();
            if (listener != null) {
                listener.onDismissClicked(notification);
            }
        });

        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOkClicked(notification);
            }
        });

        dialog.show();
    }

    // ==================== 工具方法 ====================

    private static int getPriorityColor(Activity activity, String priority) {
        // Any value other than "critical" or "high", such as the "normal" default from fromJson,
        // maps to blue. A null priority would throw from the String switch.
        switch (priority) {
            case "critical": return ContextCompat.getColor(activity, android.R.color.holo_red_light);
            case "high": return ContextCompat.getColor(activity, android.R.color.holo_orange_light);
            default: return ContextCompat.getColor(activity, android.R.color.holo_blue_light);
        }
    }

    /**
     * These dialog labels differ from NotificationItem.getPriorityDisplayText, which the history
     * list rows use.
     */
    private static String getPriorityDisplayText(String priority) {
        switch (priority) {
            case "critical": return "🔴 紧急通知";
            case "high": return "🟠 重要通知";
            default: return "🔵 通知";
        }
    }

    private static String renderSimpleMarkdown(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // "&" must be escaped first, or the "&" inside the later "&lt;" and "&gt;" would be
        // escaped a second time. Escaping before any tags are added keeps angle brackets in the
        // text from being read as HTML.
        String result = content
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
        // Bold must run before italic. Run the other way, "**a**" would match the single-star
        // pattern as "*" + "*a" + "*" and give "<i>*a</i>*". In this order it gives "<b>a</b>".
        // Because "." does not match a newline, each marker pair must sit on one line.
        result = result.replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>");
        result = result.replaceAll("\\*(.+?)\\*", "<i>$1</i>");
        result = result.replaceAll("`(.+?)`", "<tt>$1</tt>");
        // Newlines become br tags last, after the line-bound regexes have run.
        result = result.replace("\n", "<br>");
        return result;
    }

    /**
     * Tries the millisecond form "yyyy-MM-ddTHH:mm:ss.SSSZ" first and then the form without
     * milliseconds, both read as UTC. A ParseException from the second attempt goes to the outer
     * catch.
     */
    private static String formatDateTime(String isoDate) {
        if (TextUtils.isEmpty(isoDate)) return null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;
            try {
                date = inputFormat.parse(isoDate);
            } catch (ParseException e) {
                SimpleDateFormat fallback = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                fallback.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = fallback.parse(isoDate);
            }
            if (date == null) return null;
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // Output uses the device's default zone, so a UTC timestamp is shown in local time.
            outputFormat.setTimeZone(TimeZone.getDefault());
            return outputFormat.format(date);
        } catch (ParseException e) {
            // When neither pattern parses, a string of at least 16 characters is cut raw:
            // characters 0–9 as the date and 11–15 as HH:mm, with no time-zone conversion. A
            // shorter string yields null.
            if (isoDate.length() >= 16) {
                return isoDate.substring(0, 10) + " " + isoDate.substring(11, 16);
            }
            return null;
        }
    }
}
