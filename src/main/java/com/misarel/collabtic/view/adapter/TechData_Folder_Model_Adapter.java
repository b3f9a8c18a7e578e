/*
 * Fills the shared item_folder row with a model's name and count, plus a fixed folder icon, and
 * passes a tap to an optional callback that may be set after construction. Rows use anonymous
 * holders, so every bind looks its three views up again. The list is kept by reference, so changes
 * to it appear only after the owner notifies the adapter.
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
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Model;

import java.util.List;

/**
 * The models of the chosen tech-data folder type, each with its document count; a tap reports
 * the model's position.
 */
public class TechData_Folder_Model_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as given; null is allowed and gives zero rows through getItemCount, though
     * onBindViewHolder then must never be asked for a row.
     */
    private final List<Tech_Data_Model> models;
    /**
     * Optional; null means taps are ignored.
     */
    private Tech_Data_Click onClickListener;

    public interface Tech_Data_Click {
        void onItem_Tech_Click(int module_position);
    }

    public TechData_Folder_Model_Adapter(Context context, List<Tech_Data_Model> models) {
        this.models = models;
    }

    public void setOnClickListener(Tech_Data_Click onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is the holder; no
        // views are cached in it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Tech_Data_Model model = models.get(position);
        ((TextView) holder.itemView.findViewById(R.id.textViewFolderName)).setText(model.getModel());
        ((TextView) holder.itemView.findViewById(R.id.textViewFolderCount)).setText(model.getModel_count() == null ? "" : String.valueOf(model.getModel_count()));
        ((ImageView) holder.itemView.findViewById(R.id.folderSelectedIcon)).setImageResource(R.drawable.techinfo_folder_selection);
        // The listener field is read when the tap happens, so a listener set after binding still
        // works. getAdapterPosition gives the row's current index, which is -1 (NO_POSITION) once
        // the row has left the adapter.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onItem_Tech_Click(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return models != null ? models.size() : 0;
    }
}
