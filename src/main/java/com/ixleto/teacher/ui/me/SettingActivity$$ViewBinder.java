/*
 * Binds SettingActivity's layout: the portrait image, name text and picture toggle go into their
 * fields, and seven rows each get a click listener of their own class, built with this binder and
 * the target. Every lookup uses findRequiredView, so a layout missing any of these ids fails
 * binding with the quoted field or method name. unbind clears only the three fields, not the
 * listeners.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;
import com.ixleto.teacher.widgets.image.SYNCCircleImageView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait'");
    // castView checks the found view against the field's declared type, here SYNCCircleImageView.
    target.iv_head_portrait = finder.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tb_picture, "field 'mIsLoadPictureTB'");
    target.mIsLoadPictureTB = finder.castView(view, R.id.tb_picture, "field 'mIsLoadPictureTB'");
    view = finder.findRequiredView(source, R.id.ll_change_portrait, "method 'clickChangePortrait'");
    // The method names quoted in these messages match SettingActivity's @OnClick methods; for this
    // row that is clickChangePortrait, which opens the picture source dialog.
    view.setOnClickListener(
      new PortraitClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_change_bind_info, "method 'clickChangeBindInfo'");
    view.setOnClickListener(
      new BindInfoClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_change_phone, "method 'clickChangePhone'");
    view.setOnClickListener(
      new PhoneClickListener(this, target)
    );
    // The message keeps the method's own spelling, clickChangePasword, so it has to change along
    // with that method's name.
    view = finder.findRequiredView(source, R.id.ll_change_password, "method 'clickChangePasword'");
    view.setOnClickListener(
      new PasswordClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_about, "method 'clickAbout'");
    view.setOnClickListener(
      new AboutClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'clickClearCache'");
    view.setOnClickListener(
      new ClearCacheClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'clickExit'");
    view.setOnClickListener(
      new ExitClickListener(this, target)
    );
  }

  /**
   * The listeners stay on their views, because only field references are cleared here.
   */
  @Override public void unbind(T target) {
    target.iv_head_portrait = null;
    target.tv_name = null;
    target.mIsLoadPictureTB = null;
  }
}
