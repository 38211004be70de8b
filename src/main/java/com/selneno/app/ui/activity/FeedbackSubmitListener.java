/*
 * Feedback submit button: copies the content and email fields onto the activity, checks them in
 * order, and only then sends an act=feedback request with the user's credentials through
 * RequestManager under the activity's requestTag. Each failed check shows a toast and stops, so
 * only the first problem is reported.
 */
package com.selneno.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;

import java.util.HashMap;
import java.util.Map;

class FeedbackSubmitListener implements View.OnClickListener
{
	final FeedbackActivity activity;

	FeedbackSubmitListener(final FeedbackActivity activity)
	{
		this.activity = activity;
	}

	private void validateAndSubmit()
	{
		activity.feedbackContent = activity.contentEdit.getText().toString();
		activity.email = activity.emailEdit.getText().toString();

		if (TextUtils.isEmpty(activity.feedbackContent))
		{
			activity.showToast("请输入您的反馈意见");
			return;
		}
		if (TextUtils.isEmpty(activity.email))
		{
			activity.showToast("请输入邮箱");
			return;
		}
		else if (!activity.email.matches("(?i)^[0-9a-z][a-z0-9\\._-]*@[a-z0-9-]{1,}[a-z0-9]\\.[a-z\\.]{1,}[a-z]$"))
		{
			activity.showToast("邮箱格式错误");
			return;
		}

		submitFeedback();
	}

	private void submitFeedback()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("act", "feedback");
		map.put("username", activity.getUserInfo().getUser_name());
		map.put("password", activity.getUserInfo().getPwd());
		map.put("advice", activity.feedbackContent);
		map.put("email", activity.email);

		RequestMode mode = new ActivityRequestMode(activity);
		mode.tag = activity.requestTag;
		mode.params = map;
		RequestManager.sendFeedbackRequest(mode);
	}

	@Override
	public void onClick(View view)
	{
		validateAndSubmit();
	}
}
