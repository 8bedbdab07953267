/*
 * Shows a fixed about screen whose content view is just the inflated activity_about layout.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import com.ixleto.teacher.R;
import com.ixleto.teacher.base.BaseActivity;

public class AboutActivity extends BaseActivity {
	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.activity_about, null);
	}
}
