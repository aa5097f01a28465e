/*
 * Callback carrying a tapped cell's URL and title from the adapter.
 */
package com.torletor.worldapp.adapter;

public interface OnItemClickListener {

    void onItemClick(String url,String text);

}
