/*
 * Forwards a click to SettingActivity.clickExit through butterknife's debouncing base, which drops
 * rapid repeat clicks; the binder is kept but doClick reads only the activity.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity settingActivity;

  ExitClickListener(SettingActivity$$ViewBinder binder,
      SettingActivity settingActivity) {
    this.binder = binder;
    this.settingActivity = settingActivity;
  }

  @Override
  public void doClick(View view) {
    settingActivity.clickExit();
  }
}
