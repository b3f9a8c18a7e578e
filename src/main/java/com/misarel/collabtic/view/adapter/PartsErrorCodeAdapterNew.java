/*
 * Binds ErrorCode_ entries to RecyclerView rows, each showing a code and its description.
 * onCreateViewHolder inflates the row and MyViewHolder finds its two text views once. After that,
 * onBindViewHolder only sets their text from the entry at the bound position.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.parts.ErrorCode_;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class PartsErrorCodeAdapterNew extends RecyclerView.Adapter<PartsErrorCodeAdapterNew.MyViewHolder> {

    Context context;
    List<ErrorCode_> error_codes;

    public PartsErrorCodeAdapterNew(Context context, List<ErrorCode_> error_codes) {
        this.context = context;
        this.error_codes = error_codes;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's params and leaves
        // RecyclerView to attach the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_parts_error_code, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both views are set on every bind, so a reused holder never keeps an earlier entry's
        // text.
        holder.tvErrorCode.setText(error_codes.get(position).getCode());
        holder.tvErrorDescription.setText(error_codes.get(position).getDescription());
    }

    /**
     * Defers to the base class, so all rows share a single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Defers to the base class, which returns RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested before a list is supplied.
        return error_codes != null ? error_codes.size() : 0;
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. Its two views are found
     * once at creation and reused on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        MyTextView_Roboto_Regular tvErrorCode;
        MyTextView_Roboto_Regular tvErrorDescription;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvErrorCode = itemView.findViewById(R.id.item_parts_error_code_tv_code);
            tvErrorDescription = itemView.findViewById(R.id.item_parts_error_code_tv_description);
        }
    }
}
