/*
 * Fills the shared item_folder row with a folder's techtag name and its name count, plus a fixed
 * folder icon. A tap goes to an optional callback that may be set at any time. Each bind looks the
 * views up again because the holder is an empty anonymous subclass. The list is held by reference,
 * so updates need a notify call from the owner.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Folderslist;

import java.util.List;

/**
 * The document types of the chosen model, each with its document count; a tap reports the
 * type's position.
 */
public class TechData_Folder_Model_Sub_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private final List<Folderslist> folders;
    /**
     * Null until setOnClickListener is called; taps before that do nothing.
     */
    private Tech_Data_Click onClickListener;

    public interface Tech_Data_Click {
        void onItem_Tech_Sub_Click(int category_folder_position);
    }

    public TechData_Folder_Model_Sub_Adapter(Context context, List<Folderslist> folders) {
        this.folders = folders;
    }

    public void setOnClickListener(Tech_Data_Click onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stores no views, so onBindViewHolder must find them by id on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null name count is shown as an empty string, so the row shows no "null" or "0".
        Folderslist folder = folders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.textViewFolderName)).setText(folder.getTechtagName());
        ((TextView) holder.itemView.findViewById(R.id.textViewFolderCount)).setText(folder.getName_count() == null ? "" : String.valueOf(folder.getName_count()));
        ((ImageView) holder.itemView.findViewById(R.id.folderSelectedIcon)).setImageResource(R.drawable.techinfo_folder_selection);
        // Uses the position at tap time, not the bind-time position, so rows that moved still
        // report their current index; -1 (NO_POSITION) if the row was removed.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onItem_Tech_Sub_Click(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list as zero folders.
        return folders != null ? folders.size() : 0;
    }
}
