/*
 * Runs the first step of teacher registration. The user enters a name and an ID number, which are
 * checked locally and then sent to the account search endpoint. TeacherAccountCallback fills a
 * confirm dialog with the name and school it finds, and confirming stores the account id and opens
 * BindRegisterActivity. The dialog and its text views are created in initViews, and the callback
 * writes into them, so they must exist before clickNext sends a request.
 */
package com.ixleto.teacher.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.entity.Account;
import com.zenmevan.util.IdCardUtils;
import com.zenmevan.util.OssConfigUtil;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.login.AccountResponse;

import java.text.ParseException;

public class TeacherRegisterActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_id_num)
    EditText et_idNum;
    private View rootView;
    private View dialogView;
    private Dialog dialog;
    private TextView wrongMessageText;
    private TextView rightMessageText;
    /**
     * These are package-visible so that TeacherAccountCallback can write into them; both live
     * inside dialogView.
     */
    TextView nameInfoText;
    TextView schoolInfoText;
    /**
     * Only TeacherAccountCallback sets this, and only when an account is found; it is read when
     * the user confirms.
     */
    String accountId;
    private Account account;
    @Override
    protected View createContentView() {
        rootView = getLayoutInflater()
                .inflate(R.layout.activity_teacher_register, null);
        // Binding against rootView fills et_name and et_idNum before any click handler reads them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        hideTitleBar();
        dialog = new Dialog(TeacherRegisterActivity.this,
                R.style.loading_dialog);
        // The dialog is not cancelable, so back cannot close it; in this code only the two dialog
        // buttons dismiss it.
        dialog.setCancelable(false);

        dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_confirm, null);
        dialog.setContentView(dialogView);
        wrongMessageText = (TextView) dialogView.findViewById(R.id.tv_wrong_message);
        rightMessageText = (TextView) dialogView.findViewById(R.id.tv_right_message);
        // Both dialog buttons share this activity's onClick, which tells them apart by object
        // identity.
        wrongMessageText.setOnClickListener(this);
        rightMessageText.setOnClickListener(this);
        nameInfoText = (TextView) dialogView.findViewById(R.id.tv_name_info);
        schoolInfoText = (TextView) dialogView.findViewById(R.id.tv_school_info);
    }


    @OnClick(R.id.bt_next)
    void clickNext() {
        // A blank name stops here, before the ID number is validated.
        if (TextUtils.isEmpty(et_name.getText())) {
            showMessage("请输入您的姓名");
        } else {
            try {
                // an empty result means the ID number is valid
                if(IdCardUtils.validateIdCard(String.valueOf(et_idNum.getText())).equals("")){
                    // The dialog shows at once, and its name and school lines change only when
                    // TeacherAccountCallback runs.
                    sendRegisterRequest();
                    dialog.show();
                }else {
                    // Validation runs a second time here to get the message to display.
                    showMessage(IdCardUtils.validateIdCard(String.valueOf(et_idNum.getText())));
                }
            } catch (ParseException e) {
                // A ParseException is only printed: no message reaches the user and no request is
                // sent.
                e.printStackTrace();            }

        }
    }

    @OnClick(R.id.iv_left)
    void clickLeft() {
        finish();
    }

    @Override
    public void onClick(View v){
        if(v == wrongMessageText){
            dialog.dismiss();
        }

        if(v == rightMessageText){
            // This is compared with the exact not-found text that TeacherAccountCallback writes,
            // so both places must use the same string.
            if(nameInfoText.getText().equals("查询不到您的信息")){
                dialog.dismiss();
            }else {
                //跳转页面
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(TeacherRegisterActivity.this,BindRegisterActivity.class);
                // The id is persisted under account_id before BindRegisterActivity starts.
                OssConfigUtil.putString(AppContext.getInstance(), "account_id", accountId);
                // This activity is not finished, so pressing back returns to it.
                startActivity(intent);

            }

        }
    }

    private void sendRegisterRequest() {
        RequestParams params = new RequestParams();
        // The raw typed text is sent under the name and idnumber keys, and the reply is parsed as
        // an AccountResponse.
        params.put("name", et_name.getText().toString());
        params.put("idnumber",et_idNum.getText().toString());
        post(ApiUrls.searchAccountInfoUrl, params, new TeacherAccountCallback(
                this, AccountResponse.class, this));
    }
}
