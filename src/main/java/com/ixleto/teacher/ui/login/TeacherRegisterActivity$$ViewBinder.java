/*
 * Wires TeacherRegisterActivity to its layout. bind looks up the name field, the ID-number field,
 * and the next and left controls, and it fails with the given field or method description if any
 * id is missing. unbind clears the two field references.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class TeacherRegisterActivity$$ViewBinder<T extends TeacherRegisterActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	@SuppressWarnings("unchecked")
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
		target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
		view = finder.findRequiredView(source, R.id.et_id_num, "field 'et_idNum'");
		target.et_idNum = finder.castView(view, R.id.et_id_num, "field 'et_idNum'");
		// The next and left views are not kept as fields; only their listeners, which hold the
		// activity, stay attached.
		view = finder.findRequiredView(source, R.id.bt_next, "method 'clickNext'");
		view.setOnClickListener(new TeacherNextClickListener(this, target));
		view = finder.findRequiredView(source, R.id.iv_left, "method 'clickLeft'");
		view.setOnClickListener(new TeacherLeftClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// The listeners set in bind stay on their views; only the two fields are cleared.
		target.et_name = null;
		target.et_idNum = null;
	}
}
