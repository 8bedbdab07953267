package com.ixleto.teacher.base;

import android.view.View;

/**
 * Base of the screens before login: no title bar, the layout carries its own back button.
 * The subclass builds its view in createView and shows it with showContentView.
 */
public abstract class TeacherBaseActivity extends com.zenmevan.app.BaseActivity {

	protected abstract View createView();

	/**
	 * Calls createView on every call, so showing the content twice builds and sets a fresh view
	 * each time.
	 */
	protected void showContentView() {
		setContentView(createView());
	}

}
