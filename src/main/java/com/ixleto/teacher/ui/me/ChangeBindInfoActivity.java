/*
 * Lets the user change the name and ID number bound to the account. Opening the screen requests
 * the current details. The right-hand title action checks that name, ID number and password are
 * all filled in before posting them. Each reply goes to its own handler class, which is given this
 * activity.
 */
package com.ixleto.teacher.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.MyInfoResponse;

public class ChangeBindInfoActivity extends BaseActivity {
	@Bind(R.id.et_name) EditText et_name ;//姓名
	@Bind(R.id.et_id_num) EditText et_id_num ;//身份证号
	@Bind(R.id.et_password) EditText et_password ;//账户密码
	@Bind(R.id.tv_school_name) TextView schoolName;

	private View contentView ;
	
	@Override
	protected View createContentView() {
	    contentView = getLayoutInflater().inflate(R.layout.activity_change_bind_info, null) ;
		// The bound fields stay null until this call runs.
		ButterKnife.bind(this,contentView);
		return contentView ;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("修改绑定信息");
		setRightText2("完成");
		loadBindInfo();
	}

	@Override
	public void onRightText2Click() {
		// Only the first empty field is reported, and nothing is posted until all three hold text.
		if(TextUtils.isEmpty(et_name.getText())){
			showMessage("请输入姓名");
		}else if(TextUtils.isEmpty(et_id_num.getText())){
			showMessage("请输入身份证号");
		}else if(TextUtils.isEmpty(et_password.getText())){
			showMessage("请输入原始密码");
		}else{
			submitBindInfo();
		}
	}
	
	private void submitBindInfo(){
		RequestParams params = new RequestParams();
		params.put("newName", et_name.getText());
		params.put("newIdnumber", et_id_num.getText());
		params.put("password", et_password.getText());
		// The activity is passed twice, once as the screen and once as the Context, and the reply
		// is parsed as BaseResponse.
		post(ApiUrls.updateBindInfoUrl, params, new ChangeBindInfoHandler(this , BaseResponse.class, this));
	}
	private void loadBindInfo(){
		RequestParams params = new RequestParams();
		params.put("catagory", "2");
		// The reply to this request is parsed as MyInfoResponse.
		post(ApiUrls.getMyInfoUrl, params, new BindInfoLoadHandler(this, MyInfoResponse.class, this));
	}
	
	
}
