/*
 * RecyclerView adapter for a list of PostDetails whose rows show user name, date and time, message
 * and an optional quote. Each row also has a quote button that hands its post to a QuotePostClick
 * callback. onCreateViewHolder inflates a row, DataHolder binds its views through ButterKnife, and
 * onBindViewHolder fills them and wires the button. The list is kept by reference, so changes made
 * by the caller need an adapter notify before they show.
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

public class AdapterForumPosts extends RecyclerView.Adapter<AdapterForumPosts.DataHolder> {
    Context mContext;
    ArrayList<PostDetails> postDetailsArrayList;
    QuotePostClick quotePostClick;

    public AdapterForumPosts(Context mContext, ArrayList<PostDetails> postDetailsArrayList, QuotePostClick quotePostClick) {
        this.mContext = mContext;
        this.quotePostClick = quotePostClick;
        this.postDetailsArrayList = postDetailsArrayList;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent gives the row the layout params of its XML root; RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_forum_posts, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {

        PostDetails postDetails = postDetailsArrayList.get(position);

        holder.tvForumUser.setText(postDetails.getUsername());
        holder.tvForumDateAndTime.setText(postDetails.getDateTime());
        holder.tvUserMessage.setText(postDetails.getUserMessage());

        // Both branches set visibility because holders are reused: without the GONE branch, a post
        // with quote "" could show the previous post's quote. getQuoteText must return a non-null
        // string.
        if(!postDetails.getQuoteText().equals("")) {
            holder.tvQuoteText.setVisibility(View.VISIBLE);
            holder.tvQuoteText.setText(postDetails.getQuoteText());
        } else {
            holder.tvQuoteText.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, and the lambda captures the post bound at that
        // moment. A recycled row therefore reports the post it currently shows, not the one it
        // first displayed.
        holder.btnQuote.setOnClickListener(v -> {
            quotePostClick.onQuotePostClicked(postDetails);
        });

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
        @BindView(R.id.btn_quote)
        TextView btnQuote;
        @BindView(R.id.tv_quote_text)
        TextView tvQuoteText;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface QuotePostClick {
        void onQuotePostClicked(PostDetails postDetails);
    }
}
