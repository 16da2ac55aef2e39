/*
 * Binds local songs into item_song rows for a RecyclerView and keeps its own copy of the list. In
 * normal mode each row shows its 1-based number and the row whose id matches the current playing
 * id is highlighted. In selection mode rows show a checkbox image, and tapping a row toggles its
 * id in an insertion-ordered set. Row taps go to the click listener only outside selection mode;
 * long presses always go to the long-click listener. A low-power preference, read on every bind,
 * picks between two families of background drawables.
 */
package com.ixmelia.limusic.local.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelia.limusic.R;
import com.ixmelia.limusic.local.database.LocalSongEntity;
import com.ixmelia.limusic.local.util.LocalMusicUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 本地单曲列表Adapter
 * 支持多选模式
 */
public class LocalSongAdapter extends RecyclerView.Adapter<LocalSongAdapter.SongViewHolder> {

    private final Context context;
    /**
     * The adapter's own copy of the songs. Callers' lists are never aliased, and updateData
     * replaces the contents in place.
     */
    private final List<LocalSongEntity> songs;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private OnSelectionChangedListener selectionChangedListener;
    /**
     * Compared against each song id during binding; null means no row is highlighted.
     */
    private String currentPlayingSongId;
    private boolean selectionMode = false;
    /**
     * Insertion order is kept, so selected ids come back in the order they were first selected. An
     * id that is deselected and then selected again moves to the end.
     */
    private final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();

    public interface OnItemClickListener {
        void onItemClick(LocalSongEntity song, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(LocalSongEntity song, int position);
    }
    
    public interface OnSelectionChangedListener {
        void onSelectionCountChanged(int count);
    }

    public LocalSongAdapter(Context context, List<LocalSongEntity> songs) {
        this.context = context;
        this.songs = new ArrayList<>(songs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    public void updateData(List<LocalSongEntity> newSongs) {
        songs.clear();
        songs.addAll(newSongs);
        // Rebinds every row but leaves the selection untouched, so ids of songs no longer in the
        // list stay selected and counted.
        notifyDataSetChanged();
    }

    /**
     * 获取当前歌曲列表
     */
    public List<LocalSongEntity> getSongs() {
        // Returns a copy, so changes by the caller do not affect the rows shown.
        return new ArrayList<>(songs);
    }

    // ===== 多选模式 =====
    public void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        // Leaving selection mode drops all selected ids; the selection listener is not told about
        // the new count here.
        if (!enabled) selectedIds.clear();
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() { return selectionMode; }

    public void toggleSelect(String songId) {
        // Ignored outside selection mode or for a null id.
        if (!selectionMode || songId == null) return;
        if (selectedIds.contains(songId)) selectedIds.remove(songId); else selectedIds.add(songId);
        if (selectionChangedListener != null) selectionChangedListener.onSelectionCountChanged(selectedIds.size());
        // The count is reported before the row rebinds. If the id is not in the current list, no
        // row changes but the count still does.
        int pos = findPositionById(songId);
        if (pos >= 0) notifyItemChanged(pos);
    }

    /**
     * Clears the ids and rebinds all rows without notifying the selection listener.
     */
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        if (!selectionMode) return;
        // Rebuilt from scratch in list order, skipping null songs and songs with a null id, so the
        // count equals the number of such songs.
        selectedIds.clear();
        for (LocalSongEntity s : songs) {
            if (s != null && s.getId() != null) selectedIds.add(s.getId());
        }
        if (selectionChangedListener != null) selectionChangedListener.onSelectionCountChanged(selectedIds.size());
        notifyDataSetChanged();
    }

    public List<String> getSelectedIdsInOrder() {
        return new ArrayList<>(selectedIds);
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public void setCurrentPlayingSongId(String songId) {
        String oldId = this.currentPlayingSongId;
        this.currentPlayingSongId = songId;

        // Notify only the two affected items (old and new), if they are in the list.
        if (oldId != null) {
            int pos = findPositionById(oldId);
            if (pos >= 0) notifyItemChanged(pos);
        }
        if (songId != null) {
            int pos = findPositionById(songId);
            if (pos >= 0) notifyItemChanged(pos);
        }
    }

    /**
     * Linear scan that returns the first match or -1. It calls getId() on each song, so every song
     * in the list must have a non-null id.
     */
    private int findPositionById(String id) {
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);
        return new SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        LocalSongEntity song = songs.get(position);

        holder.tvTitle.setText(song.getTitle());
        holder.tvArtist.setText(song.getArtist() + " - " + song.getAlbum());
        holder.tvDuration.setText(LocalMusicUtils.formatDuration(song.getDuration()));

        // 隐藏本地单曲不需要的UI：下载指示与拖拽手柄
        holder.downloadContainer.setVisibility(View.GONE);
        if (holder.dragHandle != null) {
            holder.dragHandle.setVisibility(View.GONE);
        }

        // 当前是否正在播放
        boolean isPlaying = song.getId().equals(currentPlayingSongId);

        // 低功耗：禁用动画
        boolean lowPower = isLowPowerEnabled();

            // In selection mode a selected row gets the selected background and an unselected row
            // gets the normal background. In normal mode the row gets the playing or normal
            // background. Both cases use the low-power variant when lowPower is set.
            if (selectionMode) {
                if (holder.checkbox != null) {
                    holder.checkbox.setVisibility(View.VISIBLE);
                    boolean sel = selectedIds.contains(song.getId());
                    holder.checkbox.setImageResource(sel ? R.drawable.ic_task_alt_checked : R.drawable.ic_task_alt_unchecked);
                }
                holder.tvNumber.setVisibility(View.GONE);
                // 多选模式背景：选中/未选中
                boolean sel = selectedIds.contains(song.getId());
                animatedSetBackground(holder.itemView, sel ? R.drawable.item_song_selected_bg : resolveSongBackground(false, lowPower), !lowPower);
            } else {
                // Numbers are 1-based from the adapter position, e.g. position 0 shows "1".
                holder.tvNumber.setText(String.valueOf(position + 1));
                holder.tvNumber.setVisibility(View.VISIBLE);
                if (holder.checkbox != null) holder.checkbox.setVisibility(View.GONE);
                animatedSetBackground(holder.itemView, resolveSongBackground(isPlaying, lowPower), !lowPower);
            }

        // 文本颜色：正在播放时高亮
        int titleColor = ContextCompat.getColor(context, R.color.text_primary);
        int subColor = ContextCompat.getColor(context, R.color.text_primary);
            if (!selectionMode) {
                holder.tvTitle.setTypeface(null, isPlaying ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
                if (isPlaying) {
                    titleColor = ContextCompat.getColor(context, R.color.song_playing_title);
                    subColor = ContextCompat.getColor(context, R.color.song_playing_meta);
                }
            } else {
                holder.tvTitle.setTypeface(null, android.graphics.Typeface.NORMAL);
        }
        holder.tvTitle.setTextColor(titleColor);
        holder.tvArtist.setTextColor(subColor);
        holder.tvNumber.setTextColor(subColor);
        holder.tvDuration.setTextColor(subColor);

        // 隐藏封面
        if (holder.albumArt != null) {
            holder.albumArt.setVisibility(View.GONE);
        }

        // 点击事件
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                toggleSelect(song.getId());
            } else if (clickListener != null) {
                clickListener.onItemClick(song, position);
            }
        });

        // 长按事件
        holder.itemView.setOnLongClickListener(v -> {
            // The long press is consumed only when a listener is set; otherwise false lets the
            // view handle it.
            if (longClickListener != null) {
                longClickListener.onItemLongClick(song, position);
                return true;
            }
            return false;
        });

        // 本地单曲不显示拖拽手柄，跳过设置
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Views are looked up once per holder. Binding null-checks the checkbox, album art and drag
     * handle before using them.
     */
    static class SongViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        ImageView albumArt;
        TextView tvTitle;
        TextView tvArtist;
        TextView tvDuration;
        FrameLayout downloadContainer;
        ImageView checkbox;
        ImageView dragHandle;

        SongViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            tvNumber = itemView.findViewById(R.id.song_number);
            albumArt = itemView.findViewById(R.id.album_art);
            tvTitle = itemView.findViewById(R.id.song_title);
            tvArtist = itemView.findViewById(R.id.song_artist);
            tvDuration = itemView.findViewById(R.id.song_duration);
            downloadContainer = itemView.findViewById(R.id.download_container);
            dragHandle = itemView.findViewById(R.id.drag_handle);
        }
    }

    // Resolve drawable resource id for background based on playing state and low-power mode.
    private int resolveSongBackground(boolean isPlaying, boolean lowPower) {
        // For example, lowPower true and isPlaying false gives bg_song_normal_low.
        int playingRes = lowPower ? R.drawable.bg_song_playing_low : R.drawable.bg_song_playing;
        int normalRes = lowPower ? R.drawable.bg_song_normal_low : R.drawable.bg_song_normal;
        return isPlaying ? playingRes : normalRes;
    }

    // Helper: replace background drawable; animateAllowed is currently ignored.
    private void animatedSetBackground(View view, int newBackgroundRes, boolean animateAllowed) {
        view.setBackgroundResource(newBackgroundRes);
    }

    /**
     * Reads low_power_mode_enabled from the private player_prefs file. A missing key or any
     * exception yields false.
     */
    private boolean isLowPowerEnabled() {
        try {
            android.content.SharedPreferences prefs = context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
            return prefs.getBoolean("low_power_mode_enabled", false);
        } catch (Exception e) {
            return false;
        }
    }
}
