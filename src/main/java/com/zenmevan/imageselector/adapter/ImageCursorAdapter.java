/*
 * Cursor adapter for an image grid. Each row's path is read from column 1 of the cursor and drawn
 * in a CheckedImageView, marked as checked when the path is in the selected list. Each cell gets a
 * click listener that calls onImageClicked, which does nothing here; subclasses such as
 * SelectionAdapter override it.
 */
package com.zenmevan.imageselector.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevan.imageselector.view.CheckedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageCursorAdapter extends CursorAdapter {

    private List<String> selectedPaths;

    public ImageCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        selectedPaths = new ArrayList<String>();
    }

    /**
     * The list passed in is kept, not copied, so paths the caller adds later show as checked on
     * the next bind.
     */
    public ImageCursorAdapter(Context context, Cursor cursor, ArrayList<String> selPaths) {
        super(context, cursor);
        selectedPaths = selPaths;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Column 1 must hold the file path; the adapter relies on the query putting it there.
        String path = cursor.getString(1);
        CheckedImageView itemView = (CheckedImageView) view;
        itemView.bindImage(path, selectedPaths.contains(path));

        // A new listener is made on every bind, so a recycled cell reports the path it now shows.
        view.setOnClickListener(new CheckedClickListener(this, view, path));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return new CheckedImageView(context);
    }

    public void onImageClicked(CheckedImageView view, String path) {
    }

    public String getPathAt(int position) {
        // CursorAdapter.getItem returns the cursor moved to that row, or null when there is no
        // cursor, in which case the path is null.
        Cursor cursor = (Cursor) super.getItem(position);
        String path = null;
        if (cursor != null) {
            path = cursor.getString(1);
        }
        return path;
    }

    /**
     * Overridden so callers get the path string instead of the cursor.
     */
    public Object getItem(int position) {
        return getPathAt(position);
    }

}
