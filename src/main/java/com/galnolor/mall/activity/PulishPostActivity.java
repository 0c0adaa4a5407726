/*
 * Builds a forum post from a title, a body, one of four category tabs and a column of photo-entry
 * rows, then submits it through ForumRequest. The "plateId" intent extra picks the starting tab.
 * selectedType is shared by every handler and decides which label each PhotoEditLayout row shows
 * and which "type" is sent. Rows are added by the add button up to ten and removed through
 * onIndexChanged, which renumbers the rows that remain. On submit the body must not be blank, and
 * category 0 also needs a photo in some row; then a loading dialog is shown and buildPostParams
 * gathers every row's content for the request.
 */
package com.galnolor.mall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.request.ForumRequest;
import com.galnolor.mall.ui.ConfirmDialogFragment;
import com.galnolor.mall.ui.TransparentDialogFragment;
import com.galnolor.mall.widgets.OnIndexChangedListener;
import com.galnolor.mall.widgets.PhotoEditLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class PulishPostActivity extends BaseActivity implements
		View.OnClickListener, OnIndexChangedListener {

	private TextView tabCategory0;
	private TextView tabCategory1;
	private TextView tabCategory3;
	private TextView tabCategory2;
	private TextView addItemButton;

	private TextView submitButton;
	private LinearLayout imageContainer;

	private EditText titleEdit;
	private EditText contentEdit;

	/**
	 * Row labels indexed by selectedType: only index 0 reads as required and indexes 1 to 3 read
	 * as optional, so a row's label depends only on whether selectedType is 0.
	 */
	private String[] categoryLabels = { "(必选)", "(可选)", "(可选)", "(可选)" };
	private LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Id for the next row. Ids run 0, 1, 2 as rows are added, and onIndexChanged decrements this
	 * and renumbers rows from 0, so it tracks the row count: three rows give 3, and removing one
	 * leaves rows 0 and 1 with this at 2.
	 */
	private int nextItemId = 0;

	private LinearLayout backLayout;

	/**
	 * Index of the chosen tab, 0 to 3; it indexes categoryLabels and is sent to the server as
	 * selectedType + 2.
	 */
	int selectedType = 0;

	public static void setPublishCallback(PositionCallback publishCallback) {
		PulishPostActivity.publishCallback = publishCallback;
	}

	/**
	 * Static, so one callback is shared by every instance and set through setPublishCallback
	 * rather than per activity.
	 */
	static PositionCallback publishCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_post);
		this.tabCategory0 = (TextView) findViewById(R.id.tv_category_0);
		this.tabCategory1 = (TextView) findViewById(R.id.tv_category_1);
		this.tabCategory3 = (TextView) findViewById(R.id.tv_category_3);
		this.tabCategory2 = (TextView) findViewById(R.id.tv_category_2);
		this.addItemButton = (TextView) findViewById(R.id.tv_add_photo);
		this.submitButton = (TextView) findViewById(R.id.tv_client_submit);
		this.tabCategory0.setOnClickListener(this);
		this.tabCategory3.setOnClickListener(this);
		this.tabCategory1.setOnClickListener(this);
		this.addItemButton.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		this.tabCategory2.setOnClickListener(this);

		// Plate ids 1 and 2 both open on tab 0, and 3, 4 and 5 open tabs 1, 2 and 3; any other id
		// leaves selectedType at 0 with no tab highlighted.
		int plate = getIntent().getIntExtra("plateId", 1);
		switch (plate) {
		case 1:
			selectedType = 0;
			this.tabCategory0.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory0
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		case 2:
			selectedType = 0;
			this.tabCategory0.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory0
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		case 3:
			selectedType = 1;
			this.tabCategory1.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory1
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		case 4:
			selectedType = 2;
			this.tabCategory2.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory2
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		case 5:
			selectedType = 3;
			this.tabCategory3.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory3
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;

		}
		this.titleEdit = (EditText) findViewById(R.id.et_title);
		this.contentEdit = (EditText) findViewById(R.id.et_content);

		// One params object is shared by every row, so all rows get full width, wrapped height and
		// the same margins.
		this.itemLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.itemLayoutParams.setMargins(10, 20, 10, 0);

		// The first row is made after the starting tab is chosen, so under category 0 it gets the
		// required label.
		PhotoEditLayout photoEditLayout = createItemView();
		imageContainer = (LinearLayout) findViewById(R.id.image_containter);
		imageContainer.addView(photoEditLayout);
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
	}

	/**
	 * Builds a row with the next id and the label for selectedType; the add handler then switches
	 * that label to optional whenever a row already exists.
	 */
	private PhotoEditLayout createItemView() {
		PhotoEditLayout layout = new PhotoEditLayout(this);
		layout.setItemId(this.nextItemId++);
		layout.setCategory(this.categoryLabels[this.selectedType]);
		layout.setLayoutParams(this.itemLayoutParams);
		return layout;
	}

	/**
	 * Greys out all four tabs; each tab handler calls this before highlighting its own tab, so
	 * only one tab looks selected.
	 */
	private void resetTabColors() {
		this.tabCategory0.setTextColor(Color.parseColor("#555555"));
		this.tabCategory3.setTextColor(Color.parseColor("#555555"));
		this.tabCategory1.setTextColor(Color.parseColor("#555555"));
		this.tabCategory2.setTextColor(Color.parseColor("#555555"));
		this.tabCategory0
				.setBackgroundResource(R.drawable.shape_publish_disabled);
		this.tabCategory3
				.setBackgroundResource(R.drawable.shape_publish_disabled);
		this.tabCategory1
				.setBackgroundResource(R.drawable.shape_publish_disabled);
		this.tabCategory2
				.setBackgroundResource(R.drawable.shape_publish_disabled);
	}

	/**
	 * Relabels all rows for the current tab: only row 0 under category 0 is required, and every
	 * other row is optional.
	 */
	private void updateItemCategories() {
		int childCount = this.imageContainer.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			PhotoEditLayout layout = (PhotoEditLayout) this.imageContainer
					.getChildAt(i);

			if (this.selectedType == 0 && i == 0) {
				layout.setCategory(this.categoryLabels[this.selectedType]);
				
			} else {
				layout.setCategory(this.categoryLabels[1]);
				
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_add_photo: {
			PhotoEditLayout layout = createItemView();
			// Only the first row can be required, so any later row is labelled optional whatever
			// the tab.
			if (imageContainer.getChildCount() > 0) {
				layout.setCategory(this.categoryLabels[1]);
			}
			imageContainer.addView(layout);
			// At ten rows the add button hides; onIndexChanged makes it visible again after any
			// removal.
			if (imageContainer.getChildCount() == 10) {
				this.addItemButton.setVisibility(View.GONE);
			}
			break;
		}
		case R.id.tv_category_0: {
			// selectedType must change before updateItemCategories, which reads it to relabel the
			// rows; the reset then clears all tabs before this one is highlighted.
			this.selectedType = 0;
			this.resetTabColors();
			this.updateItemCategories();
			this.tabCategory0.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory0
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		}
		case R.id.tv_category_1: {
			this.selectedType = 1;
			this.resetTabColors();
			this.updateItemCategories();
			this.tabCategory1.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory1
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		}
		case R.id.tv_category_2: {
			this.selectedType = 2;
			this.resetTabColors();
			this.updateItemCategories();
			this.tabCategory2.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory2
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		}
		case R.id.tv_category_3: {
			this.selectedType = 3;
			this.resetTabColors();
			this.updateItemCategories();
			this.tabCategory3.setTextColor(Color.parseColor("#ffffff"));
			this.tabCategory3
					.setBackgroundResource(R.drawable.shape_publish_enabled);
			break;
		}
		case R.id.tv_client_submit: {
			boolean noPhoto = true;
			boolean isValid = true;
			// Only the body is checked for blank input, after trimming; the title may be empty.
			String cont = this.contentEdit.getText().toString().trim();
			if (TextUtils.isEmpty(cont)) {
				ConfirmDialogFragment dialog = new ConfirmDialogFragment("提交失败",
						"请填写帖子内容！");
				dialog.show(getSupportFragmentManager(), "");
				isValid = false;
			} else if (this.selectedType == 0) {
				// the first category needs at least one item with a photo
				if (this.imageContainer.getChildCount() != 0) {
					int childCount = this.imageContainer.getChildCount();
					for (int i = 0; i < childCount; ++i) {
						PhotoEditLayout layout = (PhotoEditLayout) this.imageContainer
								.getChildAt(i);
						// One row with a photo is enough; with no rows noPhoto stays true and the
						// submit stops with a dialog.
						if (!layout.hasNoPhoto()) {
							noPhoto = false;
							break;
						}
					}
				}
				if (noPhoto) {
					ConfirmDialogFragment dialog = new ConfirmDialogFragment("提交失败",
							"请添加菜品图片！");
					dialog.show(getSupportFragmentManager(), "");
					isValid = false;
				}
			}
			if (isValid) {
				loadingDialog = new TransparentDialogFragment();
				loadingDialog.show(getSupportFragmentManager(), "");

				// Parameters are gathered at the moment of tapping, and PublishPostCallback
				// receives this activity to handle the reply.
				ForumRequest api = new ForumRequest(this.buildPostParams());
				api.postForum(new PublishPostCallback(this));
			}
			break;
		}
		case R.id.back_layout: {
			this.finish();
			break;
		}
		}
	}
/**
 * Kept in a field rather than a local so the dialog shown before the request stays reachable
 * through this activity after onClick returns.
 */
TransparentDialogFragment loadingDialog;

	/**
	 * Collects the form as string values: title and body untrimmed, type as selectedType + 2 (tab
	 * 0 sends "2", tab 3 sends "5"), and, when rows exist, two JSON array strings.
	 */
	private Map buildPostParams() {
		Map params = new HashMap();
		params.put("title", this.titleEdit.getText().toString());
		params.put("content", this.contentEdit.getText().toString());
		params.put("type", String.valueOf(this.selectedType + 2));
		int childCount = this.imageContainer.getChildCount();
		if (childCount > 0) {
			JSONArray imagesArray = new JSONArray();
			JSONArray mstatementsArray = new JSONArray();
			for (int i = 0; i < childCount; ++i) {
				PhotoEditLayout layout = (PhotoEditLayout) this.imageContainer
						.getChildAt(i);
				Map map = layout.getContentInfo();
				// Rows whose content is null are skipped in both arrays, so image i and
				// description i always come from the same row.
				if (map != null) {
					imagesArray.put(map.get(PhotoEditLayout.KEY_BITMAP));
					mstatementsArray.put(map.get(PhotoEditLayout.KEY_DESCRIBE));
				}
			}
			// With rows present but every content null, "image" and "des" are still sent as empty
			// arrays "[]"; with no rows both keys are left out.
			params.put("image", imagesArray.toString());
			params.put("des", mstatementsArray.toString());
		}
		return params;
	}

	@Override
	public final void onIndexChanged(int upperIndex) {
		this.nextItemId--;
		this.addItemButton.setVisibility(View.VISIBLE);
		this.imageContainer.removeViewAt(upperIndex);
		int childCount = this.imageContainer.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			PhotoEditLayout layout = (PhotoEditLayout) this.imageContainer
					.getChildAt(i);

			layout.setItemId(i);
			if (i == 0 && this.selectedType == 0) {
				layout.setCategory(this.categoryLabels[this.selectedType]);
			} else {
				layout.setCategory(this.categoryLabels[1]);
			}
		}
	}
}
