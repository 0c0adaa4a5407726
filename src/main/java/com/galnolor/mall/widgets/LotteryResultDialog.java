/*
 * Shows a lottery result in a dialog with no title and a transparent window background. The
 * four-argument constructor or updateValues fills headline, value and footer for the plain layout.
 * The five-argument constructor or updatePrize fills subtitle, headline, prize and chance count
 * for the prize layout. onCreateView binds whichever set dialogType selects. All seven fields pass
 * through a Bundle, because a recreated fragment comes back through the no-argument constructor.
 */
package com.galnolor.mall.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galnolor.mall.R;

public final class LotteryResultDialog extends DialogFragment {

	/**
	 * onCreateView compares dialogType with these. MODE_PRIZE and MODE_EMPTY bind the prize layout
	 * and MODE_PLAIN binds the plain one. Any other value, such as the default 0 left by the
	 * no-argument constructor, binds neither.
	 */
	public static int MODE_PLAIN = -1;
	public static int MODE_PRIZE = 0x1;
	public static int MODE_EMPTY = -2;
	private int dialogType;
	private String subtitle;
	private String prize;
	private String headline;
	private String footer;
	private String value;
	private int chanceCount;
	private TextView titleText;
	private TextView detailText;
	private TextView hintText;
	private TextView valueText;
	private View rootView;

	public LotteryResultDialog() {
		super();
	}

	public LotteryResultDialog(int type, String top, String content, String footer) {
		super();
		this.dialogType = type;
		this.headline = top;
		this.value = content;
		this.footer = footer;
	}

	public LotteryResultDialog(int type, String title, String headline, String prize, int count) {
		super();
		this.dialogType = type;
		this.subtitle = title;
		this.prize = prize;
		this.headline = headline;
		this.chanceCount = count;
	}

	/**
	 * Puts the headline in titleText and the value, large and orange, in valueText, and hides the
	 * chance hint.
	 */
	private void bindValues() {
		this.titleText.setTextColor(Color.parseColor("#555555"));
		this.titleText.setTextSize(12.0f);
		this.titleText.setText(this.headline);
		this.valueText.setTextColor(Color.parseColor("#ff9900"));
		this.valueText.setTextSize(28.0f);
		this.valueText.setText(this.value);
		this.hintText.setVisibility(View.GONE);
		this.detailText.setText(this.footer);
	}

	/**
	 * A null field leaves that view's existing text in place. The detail line depends on how the
	 * prize ends. The first suffix adds a trailing phrase, the second suffix shows the prize
	 * unchanged, and any other prize gets only the two-character prefix, coloured up to the end.
	 */
	private void bindPrize() {
		if (null != this.headline) {
			this.valueText.setText(this.headline);
		}
		if (null != this.prize) {
			if (this.prize.endsWith("优惠券")) {
				final SpannableString ss = new SpannableString("摇得" + this.prize + "已存入账户");
				final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff9900"));
				// Colours characters 2 to 6, which are the first five characters of the prize.
				// 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE. The prize ends in a three-character suffix and
				// five characters follow it, so the string has at least 10 characters and end 7
				// stays in range.
				ss.setSpan(colorSpan, 2, 7, 0x21);
				this.detailText.setText(ss);
			} else {
				if (this.prize.endsWith("没有摇得")) {
					this.detailText.setText(this.prize);
				} else {
					final SpannableString ss = new SpannableString("摇得" + this.prize);
					final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff9900"));
					ss.setSpan(colorSpan, 2, ss.length(), 0x21);
					this.detailText.setText(ss);
				}
			}
		}
		if (null != this.subtitle) {
			this.titleText.setText(this.subtitle);
		}
		this.hintText.setText("你还有" + this.chanceCount + "次机会");
	}

	/**
	 * Rebinds at once, so it must be called only after onCreateView has found the text views. The
	 * type passed in is stored but not checked.
	 */
	public void updateValues(int type, String top, String content, String footer) {
		this.dialogType = type;
		this.headline = top;
		this.value = content;
		this.footer = footer;
		this.bindValues();
	}

	/**
	 * Like updateValues, it needs the views from onCreateView. It binds the prize layout whatever
	 * type is passed.
	 */
	public void updatePrize(int type, String title, String headline, String prize, int count) {
		this.dialogType = type;
		this.subtitle = title;
		this.prize = prize;
		this.headline = headline;
		this.chanceCount = count;
		this.bindPrize();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// Restores the fields written by onSaveInstanceState. On first creation, the constructor's
		// values stand.
		if (savedInstanceState != null) {
			this.dialogType = savedInstanceState.getInt("dialogType");
			this.subtitle = savedInstanceState.getString("subtitle");
			this.prize = savedInstanceState.getString("prize");
			this.headline = savedInstanceState.getString("headline");
			this.footer = savedInstanceState.getString("footer");
			this.value = savedInstanceState.getString("value");
			this.chanceCount = savedInstanceState.getInt("chanceCount");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("dialogType", this.dialogType);
		outState.putString("subtitle", this.subtitle);
		outState.putString("prize", this.prize);
		outState.putString("headline", this.headline);
		outState.putString("footer", this.footer);
		outState.putString("value", this.value);
		outState.putInt("chanceCount", this.chanceCount);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// The views are looked up here, so the text view fields are null until this runs.
		this.rootView = inflater.inflate(R.layout.dialog_lottery_thumbup, (ViewGroup) null);
		this.valueText = (TextView) this.rootView.findViewById(R.id.txt_thup_title);
		this.titleText = (TextView) this.rootView.findViewById(R.id.txt_thup_content);
		this.detailText = (TextView) this.rootView.findViewById(R.id.txt_thup_footer);
		this.hintText = (TextView) this.rootView.findViewById(R.id.txt_warn_chance);
		final TextView thupOkBtn = (TextView) this.rootView.findViewById(R.id.txt_thup_okbtn);
		thupOkBtn.setOnClickListener(new DismissClickListener(this));
		if (this.dialogType == MODE_PRIZE || this.dialogType == MODE_EMPTY) {
			this.bindPrize();
		} else {
			if (this.dialogType == MODE_PLAIN) {
				this.bindValues();
			}
		}
		return this.rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
