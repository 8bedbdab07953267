/*
 * Keeps a process-wide record of open activities in a static Stack, reached through a lazily
 * created singleton from getInstance. Callers push each activity as it is created. The finish
 * methods repeatedly take the most recently pushed entry, finish it and drop it. They stop at an
 * empty stack or, for finishActivitiesUntil, at the first activity whose class equals the one
 * given.
 */
package com.zenmevan;

import android.app.Activity;

import java.util.Stack;

/**
 * @Description: Activity的栈
 */

@SuppressWarnings("unchecked")
public class ActivityStack {
	private static ActivityStack instance;
	private static Stack<Activity> activityStack;

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}

		return instance;
	}

	/** 结束指定的Activity */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}

	/** 获取当前Activity */
	public Activity getTopActivity() {
		return !activityStack.empty() ? activityStack.lastElement() : null;
	}

	/** 将当前Activity推入栈中 */
	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/** 结束指定类名以上的Activity */
	public void finishActivitiesUntil(Class cls) {
		while (true) {
			Activity activity = getTopActivity();
			if (activity == null) {
				break;
			}
			if (activity.getClass().equals(cls)) {
				break;
			}
			// finishActivity removes the entry, so the next pass sees the one below it; that
			// removal is what ends the loop.
			finishActivity(activity);
		}
	}

	/** 结束所有Activity */
	public void finishAllActivities() {
		while (true) {
			Activity activity = getTopActivity();
			if (activity == null) {
				break;
			}
			finishActivity(activity);
		}
	}

	/** 返回当栈的大小 */
	public int size() {
		return (activityStack != null) ? activityStack.size() : 0;
	}
}
