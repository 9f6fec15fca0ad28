/*
 * Shows a list of notifications, inflating adapter_notifications for each row and copying one
 * NotificationDetails's title, description and date-time text into the row's three TextViews. The
 * list is held by reference, so the row count and contents follow whatever the caller's list holds
 * when RecyclerView asks. Views are attached to holder fields by ButterKnife at holder creation.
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
import com.selvadex.net.model.NotificationDetails;

import java.util.ArrayList;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.DataHolder> {

    Context mContext;

    ArrayList<NotificationDetails> notificationDetailsArrayList;

    public AdapterNotifications(Context mContext, ArrayList<NotificationDetails> notificationDetailsArrayList) {
        this.mContext = mContext;
        this.notificationDetailsArrayList = notificationDetailsArrayList;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notifications, viewGroup, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder dataHolder, int i) {

        // The position is below getItemCount, so get stays in range.
        NotificationDetails notificationDetails = notificationDetailsArrayList.get(i);

        dataHolder.tvNotificationTitle.setText(notificationDetails.getNotificationTitle());
        dataHolder.tvNotificationDescription.setText(notificationDetails.getNotificationDescription());
        // Each bind sets all three fields, so a reused row never keeps text from an earlier
        // notification.
        dataHolder.tvNotificationDate.setText(notificationDetails.getNotificationDateAndTime());

    }

    @Override
    public int getItemCount() {
        return notificationDetailsArrayList.size();
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notification_title)
        TextView tvNotificationTitle;
        @BindView(R.id.tv_notification_description)
        TextView tvNotificationDescription;
        @BindView(R.id.tv_notification_date_time)
        TextView tvNotificationDate;


        public DataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
