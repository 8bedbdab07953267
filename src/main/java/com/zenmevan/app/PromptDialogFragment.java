/*
 * DialogFragment showing an optional title, a message as a plain text view and up to two buttons,
 * each part hidden unless its text is non-empty. newInstance packs the four texts into the
 * arguments Bundle. onCreate reads them back, onViewCreated fills the inflated layout, and
 * onSaveInstanceState writes out the non-empty ones. Click listeners live only in fields, so they
 * must be set before the view is created and are not restored after the fragment is recreated.
 */
package com.zenmevan.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmeria.common.R;

/**
 * 通知类对话框，可以实现标题、内容、双重按键（左右两个按键）。
 */
public class PromptDialogFragment extends DialogFragment {
	/**
	 * Each key names the same value in both the arguments Bundle and the saved state Bundle.
	 */
	private static final String TITLE_KEY = "arg_title";
	private static final String MESSAGE_KEY = "arg_message";
	private static final String POSITIVE_KEY = "arg_positive";
	private static final String NEGATIVE_KEY = "arg_negative";
	private static final String DEFAULT_POSITIVE_TEXT = "确认";
	private static final String DEFAULT_NEGATIVE_TEXT = "取消";

	private String title;
	private String message;
	private String positiveText;
	private String negativeText;

	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;

	private TextView titleView;
	private LinearLayout contentLayout;
	private Button negativeButton;
	private Button positiveButton;

	/**
	 * 官方推荐使用Fragment的static方法来设置Fragment创建时候的参数。因为可以采用Bundle机制防止运行时参数丢失。
	 * 
	 * @param title
	 *            标题文字，传入null即可实现不显示标题。
	 * @param message
	 *            内容文字，传入null即可实现不显示内容。
	 * @param positiveText
	 *            确认按钮的文字内容，传入null即可实现不显示按键。
	 * @param negativeText
	 *            取消按钮的文字内容，传入null即可实现不显示按键。
	 * @return 返回创建好的PromptDialogFragment。
	 */
	public static PromptDialogFragment newInstance(String title, String message, String positiveText,
			String negativeText) {
		PromptDialogFragment fragment = new PromptDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(TITLE_KEY, title);
		bundle.putString(MESSAGE_KEY, message);
		bundle.putString(POSITIVE_KEY, positiveText);
		bundle.putString(NEGATIVE_KEY, negativeText);
		// The framework keeps the arguments Bundle across recreation, unlike fields.
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// The two-argument getString returns "" for a missing key or a stored null, so a null
			// passed to newInstance ends up empty and that part is hidden.
			title = getArguments().getString(TITLE_KEY, "");
			message = getArguments().getString(MESSAGE_KEY, "");
			positiveText = getArguments().getString(POSITIVE_KEY, "");
			negativeText = getArguments().getString(NEGATIVE_KEY, "");
		}
		// 静止后重新激活界面
		if (savedInstanceState != null) {
			// Only non-empty values were saved, so a missing key gives null here, which
			// TextUtils.isEmpty treats like empty. The button texts are read again from the
			// arguments.
			title = savedInstanceState.getString(TITLE_KEY);
			message = savedInstanceState.getString(MESSAGE_KEY);
			positiveText = getArguments().getString(POSITIVE_KEY, "");
			negativeText = getArguments().getString(NEGATIVE_KEY, "");
		}
		// Drops the window title bar; the layout's own title view is used instead.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Not attached here; DialogFragment places the returned view in the dialog.
		View view = inflater.inflate(R.layout.dialog_prompt, container, false);

		titleView = (TextView) view.findViewById(R.id.prompt_dialog_title);
		contentLayout = (LinearLayout) view.findViewById(R.id.prompt_dialog_content);
		negativeButton = (Button) view.findViewById(R.id.prompt_dialog_negative_button);
		positiveButton = (Button) view.findViewById(R.id.prompt_dialog_positive_button);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// When the title is empty, the title view keeps whatever visibility the layout gives it.
		if (!TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
		// 直接填充TextView
		if (!TextUtils.isEmpty(message)) {
			TextView messageView = new TextView(getActivity());
			messageView.setText(message);
			contentLayout.addView(messageView);
		}
		if (!TextUtils.isEmpty(positiveText)) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setText(positiveText);
			// Listeners are applied only here, so one set after the view exists is not attached
			// until the view is created again.
			if (positiveListener != null) {
				positiveButton.setOnClickListener(positiveListener);
			}
		}
		if (!TextUtils.isEmpty(negativeText)) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setText(negativeText);
			if (negativeListener != null) {
				negativeButton.setOnClickListener(negativeListener);
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Empty values are left out, so restoring reads null for them.
		if (!TextUtils.isEmpty(title)) {
			outState.putString(TITLE_KEY, title);
		}
		if (!TextUtils.isEmpty(message)) {
			outState.putString(MESSAGE_KEY, message);
		}
		if (!TextUtils.isEmpty(positiveText)) {
			outState.putString(POSITIVE_KEY, positiveText);
		}
		if (!TextUtils.isEmpty(negativeText)) {
			outState.putString(NEGATIVE_KEY, negativeText);
		}
	}

	/**
	 * 设置正按键的点击事件监听器。
	 * 
	 * @param listener
	 *            监听器。
	 */
	public void setPositiveListener(View.OnClickListener listener) {
		this.positiveListener = listener;
	}

	/**
	 * 设置负按键的点击事件监听器。
	 * 
	 * @param listener
	 *            监听器。
	 */
	public void setNegativeListener(View.OnClickListener listener) {
		this.negativeListener = listener;
	}

}
