/*
 * Holds one forum post as strings: who wrote it, their level, which forum it belongs to, any text
 * it quotes, its message and its time. Being Serializable lets the whole post be handed to the
 * quote screen inside an Intent.
 */
package com.selvadex.net.model;

import java.io.Serializable;

/**
 * One forum post; travels to the quote screen as the extra "post_details".
 */
public class PostDetails implements Serializable {
    private String postId;
    private String username;
    private String userLevel;
    /**
     * Chooses the quote screen's post address: "expert" and "magic_tricks" each map to their own,
     * and any other value falls to the default.
     */
    private String forumType;
    private String quoteText;
    private String userMessage;
    private String dateTime;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getForumType() {
        return forumType;
    }

    public void setForumType(String forumType) {
        this.forumType = forumType;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
