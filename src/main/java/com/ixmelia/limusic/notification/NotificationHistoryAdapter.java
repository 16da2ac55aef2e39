/*
 * Backs the history RecyclerView with one flat list mixing NotificationItem objects and private
 * SectionHeader markers. setData rebuilds the list as the active items, then a header and the
 * expired items if any exist. getItemViewType tells the two kinds apart by instanceof, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder binds only when the holder and
 * item kinds agree. A notification row is coloured by priority and gets a plain-text preview with
 * Markdown markers stripped. It also gets a time summary built from month-day dates.
 */
package com.ixmelia.limusic.notification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelia.limusic.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 消息历史列表适配器
 * 支持分组显示（活跃/过期）
 */
public class NotificationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two type values are only compared with each other, so any pair of distinct ints works.
     */
    private static final int TYPE_SECTION_HEADER = 1;
    private static final int TYPE_NOTIFICATION = 0;

    /**
     * Holds both NotificationItem and SectionHeader objects in display order; an adapter position
     * is the index into this list.
     */
    private final List<Object> items = new ArrayList<>();
    private OnNotificationClickListener clickListener;

    public interface OnNotificationClickListener {
        void onNotificationClick(NotificationItem notification);
    }

    /**
     * 分组标题数据
     */
    private static class SectionHeader {
        final String title;

        SectionHeader(String title) {
            this.title = title;
        }
    }

    /**
     * 设置活跃和过期通知数据
     */
    public void setData(List<NotificationItem> activeList, List<NotificationItem> expiredList) {
        // Cleared first, so each load replaces the rows instead of appending to them.
        items.clear();

        // 添加活跃通知
        items.addAll(activeList);

        // 添加过期分组
        if (!expiredList.isEmpty()) {
            items.add(new SectionHeader("── 已过期 ──"));
            items.addAll(expiredList);
        }

        // The whole list is replaced, so every row is redrawn without computing a diff.
        notifyDataSetChanged();
    }

    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        // Each bind captures the listener in its click lambda, so a listener set later reaches
        // only rows bound after that.
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof SectionHeader) {
            return TYPE_SECTION_HEADER;
        }
        return TYPE_NOTIFICATION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_SECTION_HEADER) {
            View view = inflater.inflate(R.layout.item_notification_section_header, parent, false);
            return new SectionHeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_notification_history, parent, false);
            return new NotificationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);

        // A holder and item of mismatched kinds are left unbound instead of being cast, which
        // would throw ClassCastException.
        if (holder instanceof SectionHeaderViewHolder && item instanceof SectionHeader) {
            ((SectionHeaderViewHolder) holder).bind((SectionHeader) item);
        } else if (holder instanceof NotificationViewHolder && item instanceof NotificationItem) {
            ((NotificationViewHolder) holder).bind((NotificationItem) item, clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ==================== ViewHolder 类 ====================

    /**
     * 分组标题 ViewHolder
     */
    static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtHeader;

        SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            txtHeader = itemView.findViewById(R.id.txt_section_header);
        }

        void bind(SectionHeader header) {
            txtHeader.setText(header.title);
        }
    }

    /**
     * 通知项 ViewHolder
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final View priorityIndicator;
        private final TextView txtTitle;
        private final TextView txtExpiredBadge;
        private final TextView txtContentPreview;
        private final TextView txtTime;
        private final TextView txtPriorityBadge;

        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            priorityIndicator = itemView.findViewById(R.id.priority_indicator);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtExpiredBadge = itemView.findViewById(R.id.txt_expired_badge);
            txtContentPreview = itemView.findViewById(R.id.txt_content_preview);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtPriorityBadge = itemView.findViewById(R.id.txt_priority_badge);
        }

        void bind(NotificationItem notification, OnNotificationClickListener listener) {
            // 设置优先级颜色
            int color = getPriorityColor(notification.getPriority());
            if (priorityIndicator.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
                android.graphics.drawable.GradientDrawable drawable =
                        (android.graphics.drawable.GradientDrawable) priorityIndicator.getBackground();
                drawable.setColor(color);
            }

            // 设置标题
            txtTitle.setText(notification.getTitle());

            // 已过期徽章
            txtExpiredBadge.setVisibility(notification.isExpired() ? View.VISIBLE : View.GONE);

            // 内容预览
            String preview = stripMarkdown(notification.getContent());
            txtContentPreview.setText(preview);
            // A preview that is empty after stripping hides the view, so the row collapses.
            txtContentPreview.setVisibility(TextUtils.isEmpty(preview) ? View.GONE : View.VISIBLE);

            // 发布/有效时间
            txtTime.setText(buildTimeInfo(notification));

            // 优先级徽章
            txtPriorityBadge.setText(notification.getPriorityDisplayText());
            if (txtPriorityBadge.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
                android.graphics.drawable.GradientDrawable drawable =
                        (android.graphics.drawable.GradientDrawable) txtPriorityBadge.getBackground();
                drawable.setColor(color);
            }

            // 点击事件
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNotificationClick(notification);
                }
            });
        }

        /**
         * Uses the same red, orange and blue mapping as the dialog helper, so list rows and the
         * dialog match.
         */
        private int getPriorityColor(String priority) {
            switch (priority) {
                case "critical": return ContextCompat.getColor(itemView.getContext(), android.R.color.holo_red_light);
                case "high": return ContextCompat.getColor(itemView.getContext(), android.R.color.holo_orange_light);
                default: return ContextCompat.getColor(itemView.getContext(), android.R.color.holo_blue_light);
            }
        }

        /**
         * Bold is removed before italic for the same reason as in the dialog. Without the
         * MULTILINE flag, "^" matches only the start of the string, so the last replace converts
         * "- " after each newline. "- a\n- b" becomes "• a\n• b".
         */
        private String stripMarkdown(String content) {
            return content
                    .replaceAll("\\*\\*(.+?)\\*\\*", "$1")
                    .replaceAll("\\*(.+?)\\*", "$1")
                    .replaceAll("`(.+?)`", "$1")
                    .replaceAll("^- ", "• ")
                    .replaceAll("\n- ", "\n• ");
        }

        /**
         * A published date, then " | ", then the expiry part. For example "发布：MM-dd | 至：MM-dd",
         * "已于 MM-dd 过期" when expired, or "永久有效" when there is no expiry. The separator is added
         * only when text is already present. An expiry that is present but cannot be formatted
         * adds nothing.
         */
        private String buildTimeInfo(NotificationItem notification) {
            StringBuilder sb = new StringBuilder();

            String published = formatDate(notification.getPublishedAt());
            if (published != null) {
                sb.append("发布：").append(published);
            }

            if (!TextUtils.isEmpty(notification.getExpireAt())) {
                String expire = formatDate(notification.getExpireAt());
                if (expire != null) {
                    if (sb.length() > 0) sb.append(" | ");
                    if (notification.isExpired()) {
                        sb.append("已于 ").append(expire).append(" 过期");
                    } else {
                        sb.append("至：").append(expire);
                    }
                }
            } else {
                if (sb.length() > 0) sb.append(" | ");
                sb.append("永久有效");
            }

            return sb.toString();
        }

        /**
         * The same two UTC patterns as the dialog, but the output is only MM-dd. The output
         * formatter keeps its default zone, which is the device's. Unparseable input of at least
         * 10 characters yields the raw characters 5–9, the month and day; shorter input yields
         * null.
         */
        private String formatDate(String isoDate) {
            if (TextUtils.isEmpty(isoDate)) return null;
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date;
                try {
                    date = inputFormat.parse(isoDate);
                } catch (ParseException e) {
                    SimpleDateFormat fallback = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                    fallback.setTimeZone(TimeZone.getTimeZone("UTC"));
                    date = fallback.parse(isoDate);
                }
                if (date == null) return null;
                SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
                return outputFormat.format(date);
            } catch (ParseException e) {
                if (isoDate.length() >= 10) {
                    return isoDate.substring(5, 10);
                }
                return null;
            }
        }
    }
}
