/*
 * Leaves the guide for LoginActivity and finishes GuideActivity, so pressing back from the login
 * screen does not return to the guide.
 */
package com.ixleto.teacher.ui.login;

import android.content.Intent;
import android.view.View;

class GuideStartClickListener implements View.OnClickListener {
        final GuideActivity activity;

        GuideStartClickListener(GuideActivity activity) {
          this.activity = activity;
        }

        @Override
        public void onClick(View view) {
          activity.startActivity(new Intent(activity, LoginActivity.class));
          activity.finish();
        }
      }
