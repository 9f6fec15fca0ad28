/*
 * Display-only RecyclerView adapter for a list of PostDetails. Each row shows the user name, the
 * date and time, and the message, plus a quoted block only when the post has quote text. Rows are
 * inflated in onCreateViewHolder, their views bound by ButterKnife in DataHolder, and filled in
 * onBindViewHolder from the list held by reference. Unlike AdapterForumPosts, it sets no click
 * handling and takes no callback.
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
import com.selvadex.net.model.PostDetails;

import java.util.ArrayList;

public class AdapterExpertForumPosts extends RecyclerView.Adapter<AdapterExpertForumPosts.DataHolder> {
    Context mContext;
    ArrayList<PostDetails> postDetailsArrayList;

    public AdapterExpertForumPosts(Context mContext, ArrayList<PostDetails> postDetailsArrayList) {
        this.mContext = mContext;
        this.postDetailsArrayList = postDetailsArrayList;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent gives the row the layout params of its XML root; RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_expert_forum_posts, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {

        PostDetails postDetails = postDetailsArrayList.get(position);

        holder.tvForumUser.setText(postDetails.getUsername());
        holder.tvForumDateAndTime.setText(postDetails.getDateTime());
        holder.tvUserMessage.setText(postDetails.getUserMessage());

        // Visibility is set in both branches because a recycled holder may still show an earlier
        // post's quote. For example, a post with quote "" gets GONE and takes no space, while any
        // other text becomes VISIBLE. getQuoteText must not return null here.
        if(!postDetails.getQuoteText().equals("")) {
            holder.tvQuoteText.setVisibility(View.VISIBLE);
            holder.tvQuoteText.setText(postDetails.getQuoteText());
        } else {
            holder.tvQuoteText.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return postDetailsArrayList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_forum_user)
        TextView tvForumUser;
        @BindView(R.id.tv_forum_date_and_time)
        TextView tvForumDateAndTime;
        @BindView(R.id.tv_user_message)
        TextView tvUserMessage;
        @BindView(R.id.tv_quote_text)
        TextView tvQuoteText;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
