/*
 * Attached only to the last guide page. A click starts LoginActivity from the adapter's context
 * and finishes that context, which must therefore be a GuideActivity or the cast fails.
 */
package com.ixleto.teacher.widgets.guide;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.ui.login.GuideActivity;
import com.ixleto.teacher.ui.login.LoginActivity;

class GuideClickListener implements View.OnClickListener {
	
		final GuidePagerAdapter adapter;

		GuideClickListener(GuidePagerAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			adapter.mContext
					.startActivity(new Intent(adapter.mContext, LoginActivity.class));
			((GuideActivity) adapter.mContext).finish();

		}

	}
