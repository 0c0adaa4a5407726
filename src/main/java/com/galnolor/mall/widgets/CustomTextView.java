/*
 * Text view that opens DetailedSolutionActivity when tapped, since every constructor registers the
 * view as its own click listener. onClick looks up the displayed text in the names string array,
 * then sends the title and content at the same index of two parallel arrays as the intent extras
 * keyed by EXTRA_TITLE and EXTRA_CONTENT.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.DetailedSolutionActivity;

public class CustomTextView extends TextView implements View.OnClickListener {

	private Context context;
	public static String EXTRA_TITLE = "title";
	public static String EXTRA_CONTENT = "content";

	public CustomTextView(Context context) {
		super(context);
		this.context = context;
		setOnClickListener(this);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOnClickListener(this);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String title = "", content = "";
		Intent i = new Intent(context, DetailedSolutionActivity.class);
		String[] names = context.getResources().getStringArray(R.array.hint_array_names);
		String[] titles = context.getResources().getStringArray(R.array.hint_array_titles);
		String[] contents = context.getResources().getStringArray(R.array.hint_array_contents);
		String text = (String) this.getText();
		// The search stops at the first equal name; when none matches, both extras go out as the
		// empty strings set above.
		for (int j=0; j<names.length; j++) {
			if (text.equals(names[j])) {
				title = titles[j];
				content = contents[j];
				break;
			}
		}
		i.putExtra(EXTRA_TITLE, title);
		i.putExtra(EXTRA_CONTENT, content);
		context.startActivity(i);
	}
}
