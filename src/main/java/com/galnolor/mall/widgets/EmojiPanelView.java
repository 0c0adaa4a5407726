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

/**
 * Paged emoji grid. imageIds and labels are parallel arrays, both 86 long: index i is the same
 * emoji in each, so both must keep the same length and order.
 */
public final class EmojiPanelView extends LinearLayout {
	private int[] imageIds = new int[] { 2130837698, 2130837699, 2130837700, 2130837701, 2130837702, 2130837703,
			2130837704, 2130837705, 2130837706, 2130837707, 2130837708, 2130837709, 2130837710, 2130837711,
			2130837712, 2130837713, 2130837714, 2130837715, 2130837716, 2130837717, 2130837718, 2130837719,
			2130837720, 2130837721, 2130837722, 2130837723, 2130837724, 2130837725, 2130837726, 2130837727,
			2130837728, 2130837729, 2130837730, 2130837731, 2130837732, 2130837733, 2130837734, 2130837735,
			2130837736, 2130837737, 2130837738, 2130837739, 2130837740, 2130837741, 2130837742, 2130837743,
			2130837744, 2130837745, 2130837746, 2130837747, 2130837748, 2130837749, 2130837750, 2130837751,
			2130837752, 2130837753, 2130837754, 2130837755, 2130837756, 2130837757, 2130837758, 2130837759,
			2130837760, 2130837761, 2130837762, 2130837763, 2130837764, 2130837765, 2130837766, 2130837767,
			2130837768, 2130837769, 2130837770, 2130837771, 2130837772, 2130837773, 2130837774, 2130837775,
			2130837776, 2130837777, 2130837778, 2130837779, 2130837780, 2130837781, 2130837782, 2130837783 };
	private DisplayMetrics metrics;
	private LayoutInflater inflater;
	InputListener listener;
	private HintViewPager pager;
	/**
	 * Also read by PostEditView.deleteLast to recognise a whole label to delete.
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
		// DeviceInfo must already hold an activity when this view is built.
		DeviceInfo.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
		this.pager = new HintViewPager(context);
		final ViewListPagerAdapter adapter = new ViewListPagerAdapter(this, this.getViewList());
		this.pager.setAdapter(adapter);
		// 260 here, and the 36 and 10 below, are raw pixels, not dp.
		this.addView(this.pager, new LinearLayout.LayoutParams(-1, 260));
	}

	private List getViewList() {
		final List views = new ArrayList();
		// Per-cell width for seven columns. At 720 px wide, (720-30)/7 = 98 and the margin is
		// (98-36)/2 = 31, so each icon plus its margins fills 98 px.
		final int leftPadding = (this.metrics.widthPixels - 30) / 7;
		final int margin = (leftPadding - 36) / 2;
		final int length = this.imageIds.length;
		// Ceiling division: 86 emojis give 4 full pages plus one of 6, so 5 pages.
		final int pages = (length % 20 > 0) ? (length / 20 + 1) : (length / 20);

		for (int i = 0; i < pages; ++i) {
			final View view = this.inflater.inflate(R.layout.layout_emoji_list, (ViewGroup) null);
			views.add(view);
			LinearLayout layoutlist = null;
			final LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.layout_item_1);
			final LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout_item_2);
			final LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.layout_item_3);
			// Stops the last page after its remaining emojis.
			for (int j = 0; j < 20 && j < length - i * 20; ++j) {
				final ImageView img = new ImageView(this.getContext());
				final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(36, 36);
				params.setMargins(margin, 10, margin, 10);
				img.setLayoutParams(params);
				img.setImageResource(this.imageIds[i * 20 + j]);
				// The tag is the absolute index into labels, read back by EmojiItemClickListener.
				img.setTag(i * 20 + j);
				img.setOnClickListener(new EmojiItemClickListener(this));
				if (j >= 0 && j < 7) {
					layout1.addView(img);
				}
				if (j >= 7 && j < 14) {
					layout2.addView(img);
				}
				if (j >= 14) {
					layout3.addView(img);
				}
				// Thresholds sit one below the row splits. When the last emoji completes a row of
				// seven, the delete button starts the next row; with 20 emojis it becomes the
				// seventh item of row three.
				layoutlist = ((j < 6) ? layout1 : ((j < 13) ? layout2 : layout3));
			}
			// delete button after the last emoji of the page
			final ImageView img2 = new ImageView(this.getContext());
			final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(36, 36);
			params2.setMargins(margin, 10, margin, 10);
			img2.setLayoutParams(params2);
			img2.setImageResource(2130837679);
			// Every page counted above has at least one emoji, so layoutlist is set here.
			layoutlist.addView(img2);
			img2.setOnClickListener(new EmojiDeleteClickListener(this));
		}
		return views;
	}
}
