/*
 * Runs a levelled mini-game for the game id in the intent. onCreate shows a loading dialog, binds
 * the views, creates the countdown timer and asks GameRequest to start the game. showGameInfo
 * stores the prize texts, title and level count, then loads two images, or only dismisses the
 * loading dialog when there are no levels. Start resets to level 1 and runs the timer, and each
 * onAction advances one level until maxLevel is passed. showResult then shows the prize for the
 * last cleared level, which the claim button sends through overGame.
 */
package com.galnolor.mall.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.model.ProductDetail2;
import com.galnolor.mall.request.GameRequest;
import com.galnolor.mall.ui.TransparentDialogFragment;
import com.galnolor.mall.widgets.ActionListener;
import com.galnolor.mall.widgets.GameView;

public class GameActivtiy extends BaseActivity implements View.OnClickListener,ActionListener {
	
	GameView gameView;
	
	private TextView levelLabel;
	
	private TextView resultTitle;
	
	private TextView resultSubtitle;
	
	private TextView prizeText;
	
	private TextView claimButton;
	
	private TextView startButton;
	
	private LinearLayout gamePanel;
	
	private LinearLayout resultPanel;
	
	TextView titleText;
	
	TextView countText;
	
	private String gameId;
	
	/**
	 * Holds the level being played, starting at 1. After showResult it holds the number of levels
	 * cleared instead.
	 */
	private int level = 1;
	
	/**
	 * Taken from the info's sales field; levels 1 through maxLevel are playable.
	 */
	int maxLevel;
	
	/**
	 * showResult indexes this array directly by level, so it needs at least maxLevel + 1 entries.
	 * Index 0 is never read there.
	 */
	String[] prizes;
	
	GameCountDownTimer gameTimer;
	
	private GameRequest gameRequest = new GameRequest();
	
	TransparentDialogFragment loadingDialog;
	
	boolean dataLoaded;
	
	boolean resourcesLoaded;
	
	void markDataLoaded(){
		dataLoaded = true;
	}
	
	void showGameInfo(ProductDetail2 info){
		prizes = info.images;
		titleText.setText(info.description);
		maxLevel = info.sales;
		// With zero or negative levels, only the loading dialog is dismissed and no images are
		// requested.
		if(maxLevel <= 0){
			loadingDialog.dismiss();
		}else{
			// The title and subtitle strings are used as image addresses, and each is loaded with
			// its own listener.
			ImageLoader.getInstance().loadImage(info.title, new GameFirstImageLoadListener(this));
			ImageLoader.getInstance().loadImage(info.subtitle, new GameSecondImageLoadListener(this));
		}
	}
	
	void showTipDialog(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("友情提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new GameExitDialogListener(this));
		builder.setNegativeButton("立即花掉", new GameHomeDialogListener(this));
		builder.create().show();
	}
	
	final void showLevel(){
		// The column count grows with the level: level 1 shows 2 columns and level 3 shows 4.
		gameView.setColumnsNum(level+1);
		levelLabel.setText("第"+level +"关");
	}
	
	void markResourcesLoaded(){
		resourcesLoaded = true;
	}
	
	final void showResult(){
		gamePanel.setVisibility(View.GONE);
		resultPanel.setVisibility(View.VISIBLE);
		// Decrementing first turns the level in play into the last level cleared. With maxLevel 3,
		// clearing level 3 makes onAction raise level to 4, and this step brings it back to 3.
		// That equals maxLevel, so the top prize prizes[3] is shown. If showResult runs while
		// level is 1, level becomes 0, and no prize or claim button is shown.
		--level;
		if(level == 0){
			resultTitle.setText("小菜鸟！");
			resultSubtitle.setText("加油哦！");
			prizeText.setText("");
			claimButton.setVisibility(View.GONE);
		}else if(level == maxLevel){
			resultTitle.setText("恭喜您，通关了！");
			resultSubtitle.setText("最高奖赏");
			prizeText.setText(prizes[level]);
			claimButton.setVisibility(View.VISIBLE);
		}else{
			resultTitle.setText("恭喜您！");
			resultSubtitle.setText("获得");
			prizeText.setText(prizes[level]);
			claimButton.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public final void onAction(){
		++level;
		// Passing the last level shows the result and stops the countdown. Otherwise the next
		// level is drawn.
		if(level <= maxLevel){
			showLevel();
		}else{
			showResult();
			gameTimer.cancel();
		}
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ivc_back_game){
			finish();
		}
		if(v.getId() == R.id.game_start){
			// Starting always goes back to level 1, swaps the panels and starts the timer from
			// this call.
			level = 1;
			gamePanel.setVisibility(View.VISIBLE);
			resultPanel.setVisibility(View.GONE);
			showLevel();
			gameTimer.start();
		}else if(v.getId() == R.id.game_claim){
			// The level sent is the value left by showResult, which is the cleared level count, as
			// a decimal string.
			gameRequest.overGame(gameId, String.valueOf(level), new GameDataCallback(this ));
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamelayout);
		loadingDialog = new TransparentDialogFragment();
		loadingDialog.show(getSupportFragmentManager(), "");
		gameTimer = new GameCountDownTimer(this);
		findViewById(R.id.ivc_back_game).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.game_title_text);
		gamePanel = (LinearLayout) findViewById(R.id.game_panel);
		resultPanel = (LinearLayout) findViewById(R.id.game_result_panel);
		gamePanel.setVisibility(View.VISIBLE);
		resultPanel.setVisibility(View.GONE);
		countText = (TextView) findViewById(R.id.game_countdown);
		gameView = (GameView) findViewById(R.id.skiing_layout);
		levelLabel = (TextView) findViewById(R.id.game_level_label);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gameView.getLayoutParams();
		// setMargins takes pixels. The params are changed before the first layout pass, so they
		// take effect without a separate requestLayout.
		params.setMargins(10, 0, 10, 0);
		resultTitle = (TextView) findViewById(R.id.game_result_title); 
		resultSubtitle = (TextView) findViewById(R.id.game_result_subtitle);
		prizeText = (TextView) findViewById(R.id.game_prize_text);
		claimButton = (TextView) findViewById(R.id.game_claim);
		startButton = (TextView) findViewById(R.id.game_start);
		claimButton.setOnClickListener(this);
		startButton.setOnClickListener(this);
		Intent intent = getIntent();
		gameId = intent.getStringExtra("gameid");
		gameRequest.startGame(gameId, new GameCallback(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any running countdown is cancelled when the activity is destroyed.
		gameTimer.cancel();
	}
	Handler handler = new GameHandler(this);
}
