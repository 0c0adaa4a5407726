/*
 * Collects two load signals: message 0 marks data loaded and message 1 marks resources loaded.
 * Once both flags are set and the activity is not finishing, it closes the loading dialog, shows
 * the level and starts the timer.
 */
package com.galnolor.mall.activity;

import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler
{
  final GameActivtiy activity;

  GameHandler(GameActivtiy activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 0)
      this.activity.markDataLoaded();
    if (message.what == 1)
      this.activity.markResourcesLoaded();
    // Start once both loads have finished
    if ((this.activity.dataLoaded) && (this.activity.resourcesLoaded) && !this.activity.isFinishing())
    {
      this.activity.loadingDialog.dismiss();
      this.activity.showLevel();
      this.activity.gameTimer.start();
    }
  }
}
