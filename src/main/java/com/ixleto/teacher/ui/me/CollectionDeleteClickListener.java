/*
 * Confirms deletion of the row picked by a long press. It sends the delete by id, removes the row
 * locally, refreshes the adapter and closes the dialog.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

/**
 * 删除确认事件
 */
class CollectionDeleteClickListener implements View.OnClickListener {
    final CollectionLongClickListener listener;
    final int position;

    CollectionDeleteClickListener(CollectionLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The id is read before remove, because afterwards position points at the next row.
        listener.collectionActivity.deleteCollection(listener.collectionActivity.collections.get(position).getId());
        listener.collectionActivity.collections.remove(position);
        listener.collectionActivity.adapter.notifyDataSetChanged();
        listener.collectionActivity.deleteDialog.dismiss();

    }
}
