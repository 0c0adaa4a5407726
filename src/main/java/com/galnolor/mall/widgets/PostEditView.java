/*
 * Composes a forum post from a text box, an emoji panel and a row of photo slots capped at ten.
 * The int mode picks the request. Mode 0 sends content, a JSON array of the slots' non-empty
 * bitmap strings and the topic id through followForum. Mode 1 sends content with the forum and
 * board ids through replyForum. A Context that implements PostTarget becomes the host, which
 * supplies the ids and receives the new topic id in onResult. The view is its own click, result,
 * emoji-input and photo listener, and onClick switches between the option, emoji and image panels.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.KeyValue;
import com.galnolor.mall.popup.MessageToast;
import com.galnolor.mall.request.ForumRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public final class PostEditView extends LinearLayout implements View.OnClickListener, ResultCallback, InputListener,
		PhotoActionListener {

	private int mode;
	private PostTarget host;
	private LayoutInflater inflater;
	private EditText editText;
	private TextView countText;
	private TextView submitText;
	/**
	 * Set by onPhotoChanged and compared with the cap of 10 in onPhotoRemove.
	 */
	private int selectedCount;
	private LinearLayout imageContainer;
	private InputMethodManager inputMethodManager;
	private PanelState state;
	private ImageView toggleButton;
	private ImageView imageButton;
	private ImageView emojiButton;
	private LinearLayout emojiPanel;
	private LinearLayout optionPanel;
	private LinearLayout imagePanel;

	public PostEditView(Context context, int mode) {
		super(context);
		this.state = PanelState.idle;
		// Without a PostTarget host, requests carry no ids and onResult skips the topic id update.
		if (context instanceof PostTarget) {
			this.host = (PostTarget) context;
		}
		this.mode = mode;
		this.inflater = LayoutInflater.from(getContext());
		final View contextView = this.inflater.inflate(R.layout.layout_post_edittext_panel, null);
		final android.widget.LinearLayout.LayoutParams contextlayout = new LinearLayout.LayoutParams(-1, -2);
		this.addView(contextView, contextlayout);
		this.editText = (EditText) contextView.findViewById(R.id.edit_main);
		this.countText = (TextView) contextView.findViewById(R.id.txt_photo_count);
		this.submitText = (TextView) contextView.findViewById(R.id.txt_submit);
		this.inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		this.countText.setText("共可选10张图片");
		this.toggleButton = (ImageView) contextView.findViewById(R.id.img_toggle);
		this.imageButton = (ImageView) contextView.findViewById(R.id.img_model_images);
		this.emojiButton = (ImageView) contextView.findViewById(R.id.img_model_emoji);
		this.optionPanel = (LinearLayout) contextView.findViewById(R.id.layout_op_model);
		this.imageContainer = (LinearLayout) contextView.findViewById(R.id.layout_images_container);
		this.imagePanel = (LinearLayout) contextView.findViewById(R.id.layout_added_images);
		this.emojiPanel = (LinearLayout) contextView.findViewById(R.id.layout_added_emoji);
		final View emojiContainer = new EmojiPanelView(this.getContext(), this);
		this.emojiPanel.addView(emojiContainer, contextlayout);
		// Starts with one empty photo slot; onPhotoChanged adds each later one.
		this.imageContainer.addView(this.getNewItem());
		this.toggleButton.setOnClickListener(this);
		this.submitText.setOnClickListener(this);
		this.emojiButton.setOnClickListener(this);
		this.imageButton.setOnClickListener(this);
		this.editText.setOnClickListener(this);
	}

	private Map getFollowRequestParams() {
		final Map params = new HashMap();
		params.put("content", this.editText.getText().toString());
		final int length = this.imageContainer.getChildCount();
		final JSONArray jsArray = new JSONArray();
		for (int i = 0; i < length; ++i) {
			// Each child of imageContainer must be a PhotoSelectView. getNewItem creates every
			// child this class adds.
			final PhotoSelectView sv = (PhotoSelectView) this.imageContainer.getChildAt(i);
			final String ps = sv.getBitmapString();
			// Empty slots are skipped, so the array lists only chosen photos.
			if (!TextUtils.isEmpty(ps)) {
				jsArray.put(ps);
			}
		}
		params.put("image", jsArray.toString());
		if (this.host != null) {
			params.put("tid", this.host.getTopicId());
		}
		return params;
	}

	private LinearLayout getNewItem() {
		return new PhotoSelectView(this.getContext(), this);
	}

	private Map getReplyRequestParams() {
		final Map params = new HashMap();
		params.put("content", this.editText.getText().toString());
		if (this.host != null) {
			params.put("fid", this.host.getForumId());
			params.put("bid", this.host.getBoardId());
		}
		return params;
	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onResult(int state, Object result) {
		if (null != this.host) {
			// Mode 0 takes the new topic id from the result's key, and mode 1 takes it from the
			// result's value.
			if (0 == this.mode) {
				if (result instanceof KeyValue) {
					final KeyValue kv = (KeyValue) result;
					this.host.setTopicId(kv.key);
				}
			} else {
				if (1 == this.mode) {
					if (result instanceof KeyValue) {
						final KeyValue kv = (KeyValue) result;
						this.host.setTopicId(kv.value);
					}
				}
			}
		}
		// State 1 means success. State 0 with a BaseResponse shows its errorDesc, and any other
		// case shows the generic failure text.
		if (0x1 == state) {
			final String desc = "发表成功！";
			new MessageToast(this.getContext(), desc);
			MessageToast.toast.show();
		} else {
			String desc = "发表失败！";
			if (0 == state && result instanceof BaseResponse) {
				desc = ((BaseResponse) result).errorDesc;
			}
			new MessageToast(this.getContext(), desc);
			MessageToast.toast.show();
		}
	}

	public void hidePanels() {
		this.optionPanel.setVisibility(View.GONE);
		this.emojiPanel.setVisibility(View.GONE);
		this.imagePanel.setVisibility(View.GONE);
	}

	public EditText getEdittext() {
		return this.editText;
	}

	public PanelState getState() {
		return this.state;
	}

	@Override
	public void onClick(View view) {
		// Resets state to idle. Opening the option panel hides the soft keyboard and closes the
		// emoji and image panels, and in mode 1 it also hides the image button.
		if (view.getId() == R.id.img_toggle) {
			this.state = PanelState.idle;
			final boolean visible = this.optionPanel.getVisibility() == View.VISIBLE;
			if (visible) {
				this.optionPanel.setVisibility(View.GONE);
			} else {
				this.optionPanel.setVisibility(View.VISIBLE);
				this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
				if (0 == this.mode) {
					this.emojiButton.setVisibility(View.VISIBLE);
					this.imageButton.setVisibility(View.VISIBLE);
				}
				if (1 == this.mode) {
					this.imageButton.setVisibility(View.GONE);
				}
				if (this.emojiPanel.getVisibility() == View.VISIBLE) {
					this.emojiPanel.setVisibility(View.GONE);
				}
				if (this.imagePanel.getVisibility() == View.VISIBLE) {
					this.imagePanel.setVisibility(View.GONE);
				}
			}
		}
		if (view.getId() == R.id.img_model_emoji) {
			this.state = PanelState.idle;
			this.optionPanel.setVisibility(View.GONE);
			this.emojiPanel.setVisibility(View.VISIBLE);
		}
		if (view.getId() == R.id.img_model_images) {
			// Only this branch sets addImg, which getState reports.
			this.state = PanelState.addImg;
			this.optionPanel.setVisibility(View.GONE);
			this.imagePanel.setVisibility(View.VISIBLE);
		}
		if (view.getId() == R.id.txt_submit) {
			final String poststr = this.editText.getText().toString();
			// Empty text passes only if some slot holds a bitmap string. Whitespace-only text
			// counts as non-empty and is sent.
			if (TextUtils.isEmpty(poststr)) {
				boolean hasImage = false;
				final int length = this.imageContainer.getChildCount();
				for (int i = 0; i < length; ++i) {
					final PhotoSelectView ps = (PhotoSelectView) this.imageContainer.getChildAt(i);
					if (!TextUtils.isEmpty(ps.getBitmapString())) {
						hasImage = true;
						break;
					}
				}
				// nothing to post: neither text nor image
				if (!hasImage) {
					return;
				}
			}
			if (0 == this.mode) {
				new ForumRequest(this.getFollowRequestParams()).followForum(this);
			}
			if (1 == this.mode) {
				new ForumRequest(this.getReplyRequestParams()).replyForum(this);
			}
		}
		if (view.getId() == R.id.edit_main) {
			this.state = PanelState.idle;
			this.optionPanel.setVisibility(View.GONE);
			this.emojiPanel.setVisibility(View.GONE);
			this.imagePanel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPhotoRemove(View view) {
		// At 10 there is no empty slot, so one is added before the removal. For example, 10 photos
		// become 9 plus an empty slot, and the hint shows 9 selected with 1 more allowed.
		if (this.selectedCount == 10) {
			this.imageContainer.addView(this.getNewItem());
		}
		this.imageContainer.removeView(view);
		--this.selectedCount;
		if (0 < this.selectedCount) {
			this.countText.setText("已选" + this.selectedCount + "张，还可以添加" + (10 - this.selectedCount) + "张");
		} else {
			if (0 == this.selectedCount) {
				this.countText.setText("共可选10张图片");
			}
		}
	}

	@Override
	public void insertText(String str) {
		// Appends at the end of the text wherever the cursor is, then moves the cursor to the end.
		String orgin = this.editText.getText().toString();
		orgin += str;
		this.editText.setText(orgin);
		final Editable ea = this.editText.getText();
		if (ea instanceof Spannable) {
			final Spannable sp = (Spannable) ea;
			Selection.setSelection(sp, ea.length());
		}
	}

	@Override
	public void deleteLast() {
		final String orgin2 = this.editText.getText().toString();
		if (!TextUtils.isEmpty(orgin2)) {
			// A trailing "]" may close an emoji label. The text from the last "[" to the end is
			// compared with EmojiPanelView.labels and is removed whole on a match, so "hi[ok]"
			// becomes "hi". With no match, or no "[", only one character is removed, so "a]"
			// becomes "a".
			if (orgin2.endsWith("]")) {
				final int dePos = orgin2.lastIndexOf("[");
				final String dest = dePos >= 0 ? orgin2.substring(dePos, orgin2.lastIndexOf("]") + 1) : "";
				boolean match = false;
				final String[] labels = EmojiPanelView.labels;
				final int count = labels.length;
				for (int index = 0; index < count; ++index) {
					final String label = labels[index];
					if (label.equals(dest)) {
						match = true;
						break;
					}
				}
				if (match) {
					this.editText.setText(orgin2.subSequence(0, dePos));
				} else {
					this.editText.setText(orgin2.subSequence(0, orgin2.length() - 1));
				}
			} else {
				this.editText.setText(orgin2.subSequence(0, orgin2.length() - 1));
			}
			// Puts the cursor back after the last character, since setText replaced the content.
			final Editable ea2 = this.editText.getText();
			if (ea2 instanceof Spannable) {
				final Spannable sp2 = (Spannable) ea2;
				Selection.setSelection(sp2, ea2.length());
			}
		}
	}

	@Override
	public void onPhotoChanged() {
		// When this runs after the empty last slot is filled, the child count equals the photo
		// count. After the first pick it is 1, so a new empty slot is added and the hint reads 1
		// selected with 9 more allowed. At 10, no slot is added.
		this.selectedCount = this.imageContainer.getChildCount();
		if (this.selectedCount < 10) {
			this.imageContainer.addView(this.getNewItem());
		}
		this.countText.setText("已选" + this.selectedCount + "张，还可以添加" + (10 - this.selectedCount) + "张");
	}
}
