/*
 * Lets the user move the account to a new phone number confirmed by SMS code. Asking for a code
 * checks the number's format, disables the get-code view, runs a 60-second countdown on the
 * Handler and posts the send request. The right-hand title action checks both fields and posts the
 * code for checking. submitChangePhone takes the code and the new number as arguments rather than
 * reading the fields, and also hands the new number to its reply handler.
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

public class ChangePhoneActivity extends BaseActivity {
	
	@Bind(R.id.secondNum) TextView secondNum ;
	@Bind(R.id.tv_getValidate) TextView getValidate ;
	@Bind(R.id.et_phone_num) EditText userPhone ;
	@Bind(R.id.check_num) EditText valideNum ;
	
	/**
	 * Seconds left on the countdown; CountdownTask reads it, and it is reset to 60 in initData and
	 * when a countdown ends.
	 */
	private int second ;
	private Handler handler ;
	private View contentView ;
	
	@OnClick(R.id.tv_getValidate) void clickGetValidate(){
		if(TextUtils.isEmpty(userPhone.getText())){
			showMessage("请输入需要修改的手机号码");
		}else{
			
			requestValidateCode();
		}
	}

	@Override
	protected View createContentView() {
		contentView = getLayoutInflater().inflate(R.layout.activity_change_phone, null);
		ButterKnife.bind(this,contentView);
		return contentView;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("修改手机号");
		setRightText2("完成");
		// onDestroy uses this Handler, so it relies on initViews having run first.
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
	
	@Override
	public void onRightText2Click() {
		super.onRightText2Click();
		// Fields are checked in order, phone then code, and only the first empty one is reported.
		if(TextUtils.isEmpty(userPhone.getText())){
			showMessage("输入您的手机号");
		}else if(TextUtils.isEmpty(valideNum.getText())){
			showMessage("验证码不能为空");
		}else{
			// Only the code check is posted here; the number change itself goes through
			// submitChangePhone.
			verifyValidateCode();
		}
	}
	
	final void submitChangePhone(String validCode, String newPhone){
		RequestParams params = new RequestParams();
		params.put("validcode", validCode);
		params.put("changePhoneNumber", newPhone);
		post(ApiUrls.updatePhoneNumberUrl, params, new PhoneChangeResponseHandler(this, BaseResponse.class, this, newPhone));
	}
	
	private void requestValidateCode(){
		if(isPhoneValid()){
			secondNum.setVisibility(View.VISIBLE);
			getValidate.setClickable(false);
			getValidate.setTextColor(Color.parseColor("#ffcccccc"));
			getValidate.setText("重新获取");
			// Using post rather than postDelayed makes the label show 60s at once, and each run
			// then queues the next one a second later.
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
		// This screen sends type "1", while the password screen sends "2".
		params.put("type", "1");
		post(ApiUrls.sendValidCodeUrl, params, new PhoneRequestResponseHandler(this, BaseResponse.class, this));
	}
	
	private void verifyValidateCode(){
		RequestParams params = new RequestParams();
		params.put("phonenumber", userPhone.getText().toString());
		params.put("validecode", valideNum.getText().toString());
		post(ApiUrls.checkValidCodeUrl, params, new PhoneValidateResponseHandler(this, BaseResponse.class, this));
	}
	
	private class CountdownTask implements Runnable{
		@Override
		public void run() {
			secondNum.setText(second+"s");
			// Counting down from 60, the label goes 60s, 59s, and so on to 0s. The run that sees
			// -1 restores 60, hides the label and makes the get-code view clickable again.
			if(second<0){
				second = 60 ;
				secondNum.setText(second+"s");
				secondNum.setVisibility(View.GONE);
				getValidate.setTextColor(getResources().getColor(R.color.theme_color));
				getValidate.setText("获取验证码");
				getValidate.setClickable(true);
			}else{
				second-- ;
				handler.postDelayed(new CountdownTask(), 1000);
			}
		}
	}
}
