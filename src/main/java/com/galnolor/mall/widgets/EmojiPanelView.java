/*
 * Builds a paged emoji keyboard from two parallel arrays, imageIds and labels. getViewList lays
 * the icons out twenty to a page in three rows and ends each page with a delete icon. The
 * constructor reads the screen size through DeviceInfo's current activity, so that activity must
 * be set before the constructor runs. The pages then go into a HintViewPager. Icon clicks and
 * delete clicks both call the shared listener field, so with a null listener the panel only
 * displays.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class EmojiPanelView extends LinearLayout {
	/**
	 * Drawable ids in display order. Position i must match labels[i], because a click on icon i
	 * inserts labels[i].
	 */
	private int[] imageIds = new int[] { R.drawable.emoji_enjoy, R.drawable.emoji_question, R.drawable.emoji_moon, R.drawable.emoji_shy, R.drawable.emoji_receive_gift, R.drawable.emoji_tongue,
			R.drawable.emoji_fortune_god, R.drawable.emoji_snicker, R.drawable.emoji_crazy, R.drawable.emoji_finger_twiddle, R.drawable.emoji_cry_loud, R.drawable.emoji_wilted, R.drawable.emoji_tough_guy, R.drawable.emoji_sad,
			R.drawable.emoji_tease, R.drawable.emoji_bomb, R.drawable.emoji_comfort, R.drawable.emoji_shut_up, R.drawable.emoji_ok, R.drawable.emoji_horror, R.drawable.emoji_bye, R.drawable.emoji_giggle,
			R.drawable.emoji_heartbreak, R.drawable.emoji_stunned, R.drawable.emoji_daydream, R.drawable.emoji_gorgeous, R.drawable.emoji_dizzy, R.drawable.emoji_flatter, R.drawable.emoji_slap, R.drawable.emoji_welcome,
			R.drawable.emoji_blow_kiss, R.drawable.emoji_good_samaritan, R.drawable.emoji_angry, R.drawable.emoji_cheers, R.drawable.emoji_thrifty, R.drawable.emoji_like, R.drawable.emoji_surrender, R.drawable.emoji_gift,
			R.drawable.emoji_farsighted, R.drawable.emoji_dash_off, R.drawable.emoji_sleep, R.drawable.emoji_wronged, R.drawable.emoji_sweat, R.drawable.emoji_bashful, R.drawable.emoji_rich_now, R.drawable.emoji_ponder,
			R.drawable.emoji_countdown, R.drawable.emoji_yeah, R.drawable.emoji_pat, R.drawable.emoji_hush, R.drawable.emoji_disdain, R.drawable.emoji_handshake, R.drawable.emoji_hehe, R.drawable.emoji_heart,
			R.drawable.emoji_furious, R.drawable.emoji_cheer_on, R.drawable.emoji_think, R.drawable.emoji_what_say, R.drawable.emoji_congrats, R.drawable.emoji_vomit, R.drawable.emoji_helpless, R.drawable.emoji_shield,
			R.drawable.emoji_pain, R.drawable.emoji_nosebleed, R.drawable.emoji_weep, R.drawable.emoji_surprised, R.drawable.emoji_message, R.drawable.emoji_gold_ingot, R.drawable.emoji_tears, R.drawable.emoji_sick,
			R.drawable.emoji_upvote, R.drawable.emoji_lucky_cat, R.drawable.emoji_wrestle, R.drawable.emoji_speechless, R.drawable.emoji_rose, R.drawable.emoji_haha, R.drawable.emoji_applause, R.drawable.emoji_scorn,
			R.drawable.emoji_heart_chilled, R.drawable.emoji_smog, R.drawable.emoji_phone, R.drawable.emoji_domineering, R.drawable.emoji_broadcast, R.drawable.emoji_magnifier, R.drawable.emoji_broke, R.drawable.emoji_awesome };
	private DisplayMetrics metrics;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listeners can reach it; it may be null.
	 */
	InputListener listener;
	private HintViewPager pager;
	/**
	 * Public and static so that PostEditView.deleteLast can check whether trailing bracketed text
	 * is one of these labels.
	 */
	public static String labels[];
	static {
		EmojiPanelView.labels = new String[] { "[享享]", "[疑问]", "[月亮]", "[害羞]", "[收礼]", "[伸舌头]", "[财神]", "[偷笑]",
				"[发狂]", "[对手指]", "[大哭]", "[凋谢]", "[狠角]", "[伤心]", "[逗你]", "[炸你]", "[安慰]", "[闭嘴]", "[ok]", "[恐怖]",
				"[拜拜]", "[傻笑]", "[心碎]", "[惊呆了]", "[幻想]", "[美艳]", "[晕]", "[献殷勤]", "[掴]", "[欢迎]", "[飞吻]", "[雷锋]",
				"[生气]", "[干杯]", "[精打细算]", "[喜欢]", "[投降]", "[礼品]", "[深谋远虑]", "[快闪]", "[睡觉]", "[委屈]", "[汗]", "[羞]",
				"[发达了]", "[想想]", "[倒计时]", "[噢耶]", "[摸摸]", "[嘘]", "[不屑]", "[握手]", "[嘿嘿]", "[爱心]", "[发怒]", "[加油]",
				"[思考]", "[说啥呢]", "[恭喜]", "[吐]", "[无能为力]", "[盾牌]", "[疼痛]", "[流鼻血]", "[痛哭]", "[惊讶]", "[信息]",
				"[大元宝]", "[流泪]", "[生病了]", "[我顶]", "[招财猫]", "[角斗]", "[无语]", "[玫瑰花]", "[哈哈]", "[鼓掌]", "[鄙视]",
				"[拔凉拔凉]", "[雾霾]", "[电话]", "[霸气]", "[广播]", "[放大镜]", "[没钱了]", "[牛气]", };
	}

	public EmojiPanelView(final Context context, InputListener listener) {
		super(context);
		this.listener = listener;
		this.setOrientation(LinearLayout.VERTICAL);
		this.inflater = LayoutInflater.from(context);
		this.metrics = new DisplayMetrics();
		DeviceInfo.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
		this.pager = new HintViewPager(context);
		final ViewListPagerAdapter adapter = new ViewListPagerAdapter(this, this.getViewList());
		this.pager.setAdapter(adapter);
		// Width -1 is MATCH_PARENT. The pager height is a fixed 260 pixels.
		this.addView(this.pager, new LinearLayout.LayoutParams(-1, 260));
	}

	private List getViewList() {
		final List views = new ArrayList();
		// Splits the screen width minus 30 pixels into seven cells, and margin centres a 36-pixel
		// icon in each cell. At 1080 pixels wide, (1080-30)/7 = 150 and (150-36)/2 = 57, so each
		// cell is 57+36+57 = 150.
		final int leftPadding = (this.metrics.widthPixels - 30) / 7;
		final int margin = (leftPadding - 36) / 2;
		final int length = this.imageIds.length;
		// Rounds up. For example, 45 icons give 45/20 = 2 full pages plus a remainder of 5, so 3
		// pages.
		final int pages = (length % 20 > 0) ? (length / 20 + 1) : (length / 20);

		for (int i = 0; i < pages; ++i) {
			final View view = this.inflater.inflate(R.layout.layout_emoji_list, (ViewGroup) null);
			views.add(view);
			LinearLayout layoutlist = null;
			final LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.layout_item_1);
			final LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout_item_2);
			final LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.layout_item_3);
			// The second bound stops the last page at the end of the array. In the 45-icon
			// example, j runs from 0 to 4 on the third page.
			for (int j = 0; j < 20 && j < length - i * 20; ++j) {
				final ImageView img = new ImageView(this.getContext());
				final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(36, 36);
				params.setMargins(margin, 10, margin, 10);
				img.setLayoutParams(params);
				img.setImageResource(this.imageIds[i * 20 + j]);
				img.setTag(i * 20 + j);
				img.setOnClickListener(new EmojiItemClickListener(this));
				// Indices 0 to 6 fill the first row, 7 to 13 the second and 14 to 19 the third. On
				// a full page this leaves room for the delete icon in the third row.
				if (j >= 0 && j < 7) {
					layout1.addView(img);
				}
				if (j >= 7 && j < 14) {
					layout2.addView(img);
				}
				if (j >= 14) {
					layout3.addView(img);
				}
				// Picks the row for the delete icon from the page's last j. A last j of 5 or less
				// keeps it on the first row. A last j of 6 to 12 puts it on the second row, since
				// a first row with seven icons is full. A last j of 13 or more puts it on the
				// third row.
				layoutlist = ((j < 6) ? layout1 : ((j < 13) ? layout2 : layout3));
			}
			// delete button after the last emoji of the page
			final ImageView img2 = new ImageView(this.getContext());
			final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(36, 36);
			params2.setMargins(margin, 10, margin, 10);
			img2.setLayoutParams(params2);
			img2.setImageResource(R.drawable.emoji_delete);
			layoutlist.addView(img2);
			img2.setOnClickListener(new EmojiDeleteClickListener(this));
		}
		return views;
	}
}
