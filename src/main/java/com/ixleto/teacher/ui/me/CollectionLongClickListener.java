/*
 * A long press on a collection row shows the shared delete dialog and points its delete button at
 * that row.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按收藏列表事件
 */
class CollectionLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyCollectionActivity collectionActivity;

    CollectionLongClickListener(MyCollectionActivity collectionActivity) {
        this.collectionActivity = collectionActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        collectionActivity.deleteDialog.show();
        // Each long press installs a new listener, so the button acts on the latest pressed
        // position.
        collectionActivity.deleteButton.setOnClickListener(new CollectionDeleteClickListener(this, position));
        return true;
    }
}
