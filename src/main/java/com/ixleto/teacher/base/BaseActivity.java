/*
 * Base activity that builds a shared title bar from actionbar_normal_layout and sends clicks on
 * each part, through small listener classes, to hooks that subclasses can override. goBack
 * finishes the activity, and the other hooks do nothing by default. Subclasses change the bar
 * through the set, show and hide methods. These methods do nothing until createTitleBar has filled
 * the view fields. The class also shows tagged prompt dialogs and a full-screen loading dialog. It
 * passes itself to the application's ActivityStack with pushActivity on create and with
 * finishActivity on destroy.
 */
package com.ixleto.teacher.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevan.ActivityStack;
import com.zenmevan.app.PromptDialogFragment;
import com.ixleto.teacher.MyApplication;
import com.ixleto.teacher.R;

public abstract class BaseActivity extends BaseLayoutActivity {

	private FragmentManager fragmentManager = getSupportFragmentManager();

	private ImageView leftImage;

	private ImageView rightImage1;

	private ImageView rightImage2;

	private TextView titleView;

	private TextView rightText1;

	private TextView rightText2;

	private LinearLayout leftContainer;

	private Dialog loadingDialog;

	/**
	 * showPrompt looks up this tag to remove an earlier prompt before it shows a new one under the
	 * same tag.
	 */
	private static final String PROMPT_DIALOG_TAG = "tag_prompt_dialog";

	/**
	 * Holds the prompt created most recently; dismissPrompt acts only on this one.
	 */
	private PromptDialogFragment promptDialog;
	private ActivityStack activityStack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast fails unless the application object is a MyApplication, and getActivityStack
		// returns null until that object's onCreate has run.
		activityStack = ((MyApplication) getApplication()).getActivityStack();
		activityStack.pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes a loading dialog that is still showing before the activity's window goes away.
		hideLoading();
		activityStack.finishActivity(this);
	}

	@Override
	protected View createTitleBar() {
		// Inflated with no parent; BaseLayoutActivity.addTitleBar later adds it to the root with
		// MATCH_PARENT width and WRAP_CONTENT height.
		View view = getLayoutInflater().inflate(R.layout.actionbar_normal_layout, null);
		leftContainer = (LinearLayout) view.findViewById(R.id.ll_left);
		leftImage = (ImageView) view.findViewById(R.id.iv_left);
		rightImage1 = (ImageView) view.findViewById(R.id.image_right1);
		rightImage2 = (ImageView) view.findViewById(R.id.image_right2);
		rightText2 = (TextView) view.findViewById(R.id.text_right2);
		rightText1 = (TextView) view.findViewById(R.id.text_right1);
		titleView = (TextView) view.findViewById(R.id.textView_title);
		titleView.setSelected(true);
		// Each listener holds this activity and forwards to the matching hook, so subclasses react
		// by overriding a method instead of setting listeners.
		leftContainer.setOnClickListener(new BackClickListener(this));
		rightImage1.setOnClickListener(new RightImage1ClickListener(this));
		rightImage2.setOnClickListener(new RightImage2ClickListener(this));
		titleView.setOnClickListener(new TitleClickListener(this));
		rightText2.setOnClickListener(new RightText2ClickListener(this));
		rightText1.setOnClickListener(new RightText1ClickListener(this));
		return view;
	}

	protected ImageView getLeftImage() {
		return leftImage;
	}

	protected ImageView getRightImage2() {
		return rightImage2;
	}

	protected TextView getTitleView() {
		return titleView;
	}

	protected TextView getRightText2() {
		return rightText2;
	}

	/**
	 * A null or empty title leaves the current text in place.
	 */
	public void setTitleText(String title) {
		if (titleView != null) {
			if (!TextUtils.isEmpty(title))
				titleView.setText(title);
		}
	}

	/**
	 * Only negative ids are skipped, so -1 keeps the current icon, while 0 still reaches
	 * setImageResource; a valid id also makes the whole left container visible.
	 */
	public void setLeftImage(int id) {
		if (leftImage != null) {
			if (id >= 0) {
				leftImage.setImageResource(id);
				leftContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Same rule as setLeftImage: negative ids are ignored, and any other id shows the image.
	 */
	public void setRightImage1(int id) {
		if (rightImage1 != null) {
			if (id >= 0) {
				rightImage1.setImageResource(id);
				rightImage1.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setRightImage2(int id) {
		if (rightImage2 != null) {
			if (id >= 0) {
				rightImage2.setImageResource(id);
				rightImage2.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Null or empty text leaves the view as it was, including its visibility.
	 */
	public void setRightText2(String text) {
		if (rightText2 != null) {
			if (!TextUtils.isEmpty(text)) {
				rightText2.setVisibility(View.VISIBLE);
				rightText2.setText(text);
			}
		}
	}

	public void setRightText1(String text) {
		if (rightText1 != null) {
			if (!TextUtils.isEmpty(text)) {
				rightText1.setVisibility(View.VISIBLE);
				rightText1.setText(text);
			}
		}
	}

	public void showLeft() {
		if (leftContainer != null) {
			leftContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the view's space in the bar's layout; every hide method
	 * here does the same.
	 */
	public void hideLeft() {
		if (leftContainer != null) {
			leftContainer.setVisibility(View.INVISIBLE);
		}
	}

	public void showRightImage1() {
		if (rightImage1 != null) {
			rightImage1.setVisibility(View.VISIBLE);
		}
	}

	public void hideRightImage1() {
		if (rightImage1 != null) {
			rightImage1.setVisibility(View.INVISIBLE);
		}
	}

	public void showRightImage2() {
		if (rightImage2 != null) {
			rightImage2.setVisibility(View.VISIBLE);
		}
	}

	public void hideRightImage2() {
		if (rightImage2 != null) {
			rightImage2.setVisibility(View.INVISIBLE);
		}
	}

	public void hideRightText2() {
		if (rightText2 != null) {
			rightText2.setVisibility(View.INVISIBLE);
		}
	}

	public void showRightText2() {
		if (rightText2 != null) {
			rightText2.setVisibility(View.VISIBLE);
		}
	}

	public void hideRightText1() {
		if (rightText1 != null) {
			rightText1.setVisibility(View.INVISIBLE);
		}
	}

	public void showRightText1() {
		if (rightText1 != null) {
			rightText1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The default back action for the left container; override it to intercept back taps.
	 */
	public void goBack() {
		this.finish();
	}

	public void onRightImage2Click() {

	}

	public void onRightImage1Click() {

	}

	public void onRightText2Click() {

	}

	public void onRightText1Click() {

	}

	public void onTitleClick() {

	}

	/**
	 * Called by the analysis pages' WebViewClient for comment links and for any other link it
	 * lets the WebView load; empty by default, like the title-bar hooks.
	 */
	public void onCommentUrlLoading() {

	}

	public void onDefaultUrlLoading() {

	}

	/**
	 * Hides all four right-side views but leaves their images and text in place, so the matching
	 * show methods bring them back unchanged.
	 */
	public void hideRightViews() {
		this.hideRightImage1();
		this.hideRightImage2();
		this.hideRightText1();
		this.hideRightText2();
	}

	public void showMessage(String title, String message) {
		showPrompt(title, message, null, null, null, null, true);
	}

	public void showPrompt(String title, String message, View.OnClickListener positiveListener,
			View.OnClickListener negativeListener) {
		// Supplies the default button labels "OK" (确定) and "Cancel" (取消), and makes the prompt
		// cancelable.
		showPrompt(title, message, "确定", "取消", positiveListener, negativeListener, true);
	}

	public void showPrompt(String title, String message, String positiveString, String negativeString,
			View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
		showPrompt(title, message, positiveString, negativeString, positiveListener, negativeListener, true);
	}

	public void showPrompt(String title, String message, String positiveString, String negativeString,
			View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean cancelable) {
		// A new fragment is built on every call, and promptDialog always points to it, even if an
		// older prompt is still on screen.
		promptDialog = PromptDialogFragment.newInstance(title, message, positiveString, negativeString);
		Fragment prev = getSupportFragmentManager().findFragmentByTag(PROMPT_DIALOG_TAG);
		if (prev != null) {
			getSupportFragmentManager().beginTransaction().remove(prev).commit();
		}
		promptDialog.setPositiveListener(positiveListener);
		promptDialog.setNegativeListener(negativeListener);
		// With false, DialogFragment keeps the dialog open on back presses and outside taps, so
		// only the buttons can close it.
		promptDialog.setCancelable(cancelable);
		promptDialog.show(fragmentManager, PROMPT_DIALOG_TAG);
	}

	/**
	 * Does nothing if no prompt has been shown yet.
	 */
	public void dismissPrompt() {
		if (promptDialog != null)
			promptDialog.dismiss();
	}

	public void showLoading() {
		// Each call makes a new Dialog and replaces loadingDialog, so one still showing is
		// dismissed first; onDestroy dismisses the last.
		hideLoading();
		View loadingView = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
		loadingDialog = new Dialog(this, R.style.loading_dialog);
		// The back key can close the loading dialog, so the loading state may end before
		// hideLoading is called.
		loadingDialog.setCancelable(true);
		loadingDialog.setContentView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		loadingDialog.show();
	}

	/**
	 * Does nothing when no dialog exists or it is already closed; the reference is kept, so this
	 * can be called again without effect.
	 */
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
