/*
 * RecyclerView adapter that shows one row per CustomMenuDetails, displaying its name. A tap on a
 * row passes the whole entry to the ButtonMenuClick callback. onCreateViewHolder inflates the row,
 * DataHolder binds its TextView through ButterKnife, and onBindViewHolder fills it from the list.
 * The adapter keeps the caller's list by reference, so after changing that list the caller must
 * notify the adapter.
 */
package com.selvadex.net.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvadex.net.R;
import com.selvadex.net.model.CustomMenuDetails;

import java.util.ArrayList;

public class AdapterCustomMenu extends RecyclerView.Adapter<AdapterCustomMenu.DataHolder> {
    Context mContext;
    ArrayList<CustomMenuDetails> mCustomMenuDetailsArrayList;
    ButtonMenuClick buttonMenuClick;

    public AdapterCustomMenu(Context mContext, ArrayList<CustomMenuDetails> mCustomMenuDetailsArrayList, ButtonMenuClick buttonMenuClick) {
        this.mContext = mContext;
        this.mCustomMenuDetailsArrayList = mCustomMenuDetailsArrayList;
        this.buttonMenuClick = buttonMenuClick;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_custom_menu, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        CustomMenuDetails mCustomMenuDetails = mCustomMenuDetailsArrayList.get(position);

        holder.menuName.setText(mCustomMenuDetails.getName());

        // The listener is set again on every bind because holders are recycled. Each lambda
        // captures the item bound at that moment, so a reused row reports its current entry.
        holder.itemView.setOnClickListener(v -> {
            buttonMenuClick.onButtonMenuClicked(mCustomMenuDetails);
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list yields zero rows.
        return mCustomMenuDetailsArrayList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_name)
        TextView menuName;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ButtonMenuClick {
        void onButtonMenuClicked(CustomMenuDetails customMenuDetails);
    }
}
