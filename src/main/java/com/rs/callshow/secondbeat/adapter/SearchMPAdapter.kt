package com.rs.callshow.secondbeat.adapter

/** The search results: a ring list like a column's. */
class SearchMPAdapter : ColumnMPListAdapter() {
    /**
     * Only a narrower name: setSetListener still takes ColumnMPListAdapter.Linstener, which this
     * extends.
     */
    interface Linstener : ColumnMPListAdapter.Linstener
}
