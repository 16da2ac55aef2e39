/*
 * Shows each custom folder as a list row with its short name, path, song and duplicate counts,
 * scan state, an enable switch and a delete button. The adapter keeps its own copy of the folder
 * list, and updateData replaces its contents and redraws every row. The switch and delete button
 * send the folder entity bound to that row to one optional listener, and the host reacts to those
 * calls.
 */
package com.ixmelia.limusic.local.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelia.limusic.R;
import com.ixmelia.limusic.local.database.CustomFolderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义文件夹适配器
 */
public class CustomFolderAdapter extends RecyclerView.Adapter<CustomFolderAdapter.FolderViewHolder> {

    private final Context context;
    private final List<CustomFolderEntity> folders;
    /**
     * May stay null, in which case toggles and delete taps do nothing. The click lambdas read this
     * field when they fire, so it can be set after rows are bound.
     */
    private OnFolderActionListener listener;

    public interface OnFolderActionListener {
        void onEnableChanged(CustomFolderEntity folder, boolean enabled);
        void onDeleteClick(CustomFolderEntity folder);
    }

    public CustomFolderAdapter(Context context, List<CustomFolderEntity> folders) {
        this.context = context;
        // Copied so that later changes to the caller's list have no effect here until updateData
        // is called.
        this.folders = new ArrayList<>(folders);
    }

    public void setOnFolderActionListener(OnFolderActionListener listener) {
        this.listener = listener;
    }

    public void updateData(List<CustomFolderEntity> newFolders) {
        this.folders.clear();
        this.folders.addAll(newFolders);
        // Without item-level diffing, every visible row is rebound after each update.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent supplies layout parameters, while attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_custom_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        CustomFolderEntity folder = folders.get(position);

        // 设置文件夹名称
        String displayName = folder.getDisplayName();
        // Only the last path segment is kept, so "Music/Rock" is shown as "Rock".
        if (displayName.contains("/")) {
            displayName = displayName.substring(displayName.lastIndexOf('/') + 1);
        }
        holder.tvFolderName.setText(displayName);

        // 设置路径
        holder.tvFolderPath.setText(folder.getDisplayPath());

        // 设置歌曲数量
        int songCount = folder.getSongCount();
        int duplicateCount = folder.getDuplicateCount();
        // For example, 12 songs with 3 duplicates is shown as "12 首歌曲，3 首与音乐库重复".
        if (duplicateCount > 0) {
            holder.tvSongCount.setText(songCount + " 首歌曲，" + duplicateCount + " 首与音乐库重复");
        } else {
            holder.tvSongCount.setText(songCount + " 首歌曲");
        }

        // 设置扫描状态
        if (folder.isScanning()) {
            // The scanning state is checked before the error state, so a folder that is both
            // scanning and in error shows "扫描中".
            holder.progressScanning.setVisibility(View.VISIBLE);
            holder.tvScanStatus.setVisibility(View.VISIBLE);
            holder.tvScanStatus.setText("扫描中");
            holder.tvScanStatus.setTextColor(context.getResources().getColor(R.color.text_secondary));
        } else if (folder.hasError()) {
            holder.progressScanning.setVisibility(View.GONE);
            holder.tvScanStatus.setVisibility(View.VISIBLE);
            holder.tvScanStatus.setText("扫描失败");
            holder.tvScanStatus.setTextColor(context.getResources().getColor(R.color.error));
        } else {
            // Both views must be hidden explicitly, because a recycled row may still show the
            // state of the folder it displayed before.
            holder.progressScanning.setVisibility(View.GONE);
            holder.tvScanStatus.setVisibility(View.GONE);
        }

        // 设置启用开关
        holder.switchEnabled.setOnCheckedChangeListener(null);
        // The old listener is removed first, so setting the checked state on a recycled row does
        // not fire the previous row's callback with that row's folder.
        holder.switchEnabled.setChecked(folder.isEnabled());

        // The lambda captures this position's folder, and later toggles by the user report that
        // entity together with the new state.
        holder.switchEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onEnableChanged(folder, isChecked);
            }
        });

        // 点击删除按钮
        holder.btnDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Looks up the child views once per inflated row, so binding does not repeat findViewById on
     * every scroll.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView tvFolderName;
        TextView tvFolderPath;
        TextView tvSongCount;
        ProgressBar progressScanning;
        TextView tvScanStatus;
        SwitchCompat switchEnabled;
        ImageButton btnDelete;

        FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFolderName = itemView.findViewById(R.id.tv_folder_name);
            tvFolderPath = itemView.findViewById(R.id.tv_folder_path);
            tvSongCount = itemView.findViewById(R.id.tv_song_count);
            progressScanning = itemView.findViewById(R.id.progress_scanning);
            tvScanStatus = itemView.findViewById(R.id.tv_scan_status);
            switchEnabled = itemView.findViewById(R.id.switch_enabled);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
