package com.ixleto.teacher.ui.me;

import android.view.View;

/**
 * 删除确认事件
 */
class CollectionDeleteClickListener implements View.OnClickListener {
    final CollectionLongClickListener outer;
    final int position;

    CollectionDeleteClickListener(CollectionLongClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        outer.collectionActivity.deleteCollection(outer.collectionActivity.collections.get(position).getId());
        outer.collectionActivity.collections.remove(position);
        outer.collectionActivity.adapter.notifyDataSetChanged();
        outer.collectionActivity.deleteDialog.dismiss();

    }
}
