/*
 * Holds one chart row as plain strings: a start date, an end date and a list of per-day results,
 * with no parsing or checks.
 */
package com.selvadex.net.model;

import java.util.ArrayList;

/**
 * One week of a chart: its dates and one result a day, Monday first.
 */
public class GameResult {
    private String startDate;
    private String endDate;
    /**
     * Per-day results in the order the setter received them; nothing here enforces seven entries
     * or the Monday-first order.
     */
    private ArrayList<String> stringArrayList;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public ArrayList<String> getStringArrayList() {
        return stringArrayList;
    }

    public void setStringArrayList(ArrayList<String> stringArrayList) {
        this.stringArrayList = stringArrayList;
    }
}
