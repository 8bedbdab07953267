/*
 * Lets the user set a new password after proving control of a phone number by SMS code. Asking for
 * a code first checks the number's format. It then disables the get-code view, starts a 60-second
 * countdown on the Handler and posts the send request. The right-hand title action checks that
 * phone, code and new password are filled in, then posts the code for checking. The click methods,
 * CountdownTask and onDestroy share the countdown state in second and handler, and
 * submitPasswordChange is package-private and not called within this class.
 */
package com.ixleto.teacher.ui.me;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.util.IdCardUtils;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;

public class ChangePasswordActivity extends BaseActivity {

	@Bind(R.id.secondNum) TextView secondNum ;
	@Bind(R.id.getValidate) TextView getValidate ;
	@Bind(R.id.et_phone_num) EditText userPhone ;
	@Bind(R.id.check_num) EditText valideNum ;
	@Bind(R.id.et_pass_num) EditText passwordNum ;
	
	private View contentView ;
	/**
	 * Seconds left on the countdown; set to 60 in initData and again whenever a countdown ends.
	 */
	private int second ;
	private Handler handler ;
	
	/**
	 * Only emptiness is checked here; the number's format is checked in requestValidateCode.
	 */
	@OnClick(R.id.getValidate) void clickGetValidate(){
		if(TextUtils.isEmpty(userPhone.getText())){
			showMessage("请输入需要修改的手机号码");
		}else{
			
			requestValidateCode();
		}
	}

	@Override
	public void onRightText2Click() {
		super.onRightText2Click();
		if(TextUtils.isEmpty(userPhone.getText())){
			showMessage("请输入电话号码");
		}else if(TextUtils.isEmpty(valideNum.getText())){
			showMessage("请输入验证码");
		}else if(TextUtils.isEmpty(passwordNum.getText())){
			showMessage("请设置您的密码");
		}else {
			verifyAndSubmit();
		}
	}

	@Override
	protected View createContentView() {
		contentView = getLayoutInflater().inflate(R.layout.activity_change_password, null);
		ButterKnife.bind(this,contentView);
		return contentView;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("修改密码");
		setRightText2("完成");
		// A Handler made with no arguments uses the looper of the thread that creates it, so the
		// countdown tasks run there and may update the views.
		handler = new Handler();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the countdown stops with the screen
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	protected void initData() {
		super.initData();
		second = 60 ;
	}
	
	private void verifyAndSubmit(){
		// Only the code check is posted here; this method itself sends no password.
		verifyValidateCode();
	}
	final void submitPasswordChange(){
		RequestParams params = new RequestParams();
		params.put("username", userPhone.getText().toString());
		params.put("password", passwordNum.getText().toString());
		params.put("validecode", valideNum.getText().toString());
		post(ApiUrls.changePasswordUrl, params, new PasswordChangeResponseHandler(this, BaseResponse.class, this));
	}
	
	private void requestValidateCode(){
		if(isPhoneValid()){
			secondNum.setVisibility(View.VISIBLE);
			// The view stays unclickable until the countdown resets it, so a second countdown
			// chain cannot start alongside the first.
			getValidate.setClickable(false);
			getValidate.setTextColor(Color.parseColor("#ffcccccc"));
			getValidate.setText("重新获取");
			handler.post(new CountdownTask());
			requestSmsCode();
		}else{
			showMessage("电话号码输入错误");
		}
	}
	
	private boolean isPhoneValid(){
		String phone = userPhone.getText().toString();
		return !TextUtils.isEmpty(phone)&&IdCardUtils.isMobile(phone) ;
	}
	
	private void requestSmsCode(){
		sendSmsCode();
	}
	
	private void sendSmsCode(){
		RequestParams params = new RequestParams();
		params.put("phonenumber", userPhone.getText().toString());
		// This screen sends type "2", while the phone-change screen sends "1".
		params.put("type", "2");
		post(ApiUrls.sendValidCodeUrl, params, new PasswordRequestResponseHandler(this, BaseResponse.class, this));
	}
	
	private void verifyValidateCode(){
		RequestParams params = new RequestParams();
		params.put("phonenumber", userPhone.getText().toString());
		params.put("validecode", valideNum.getText().toString());
		post(ApiUrls.checkValidCodeUrl, params, new ValidateCodeResponseHandler(this, BaseResponse.class, this));
	}
	
	private class CountdownTask implements Runnable{
		@Override
		public void run() {
			// Starting from 60, the label reads 60s down to 0s. The run after 0s sees -1, resets
			// to 60 and hides the label, about 61 seconds after the first run.
			secondNum.setText(second+"s");
			if(second<0){
				second = 60 ;
				secondNum.setText(second+"s");
				secondNum.setVisibility(View.GONE);
				getValidate.setTextColor(getResources().getColor(R.color.theme_color));
				getValidate.setText("获取验证码");
				getValidate.setClickable(true);
			}else{
				second-- ;
				// A new task is posted each second; onDestroy removes the pending one.
				handler.postDelayed(new CountdownTask(), 1000);
			}
		}
	}
	
}
