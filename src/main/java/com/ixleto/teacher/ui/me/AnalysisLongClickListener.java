/*
 * A long press on an analysis row opens the activity's delete dialog and wires its delete text to
 * a listener that carries the pressed position.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;
import android.widget.AdapterView;

class AnalysisLongClickListener implements AdapterView.OnItemLongClickListener
{
    final MyAnalysisActivity analysisActivity;

    AnalysisLongClickListener(MyAnalysisActivity activity)
    {
        super();
        analysisActivity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        analysisActivity.deleteDialog.show();
        // This listener replaces the previous one, so the delete acts only on the row pressed
        // last.
        analysisActivity.deleteText.setOnClickListener(new DeleteAnalysisClickListener(this, position));
        return true;
    }
}
