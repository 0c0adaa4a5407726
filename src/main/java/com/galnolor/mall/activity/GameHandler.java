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
      GameActivtiy.access$3800(this.activity);
    if (message.what == 1)
      GameActivtiy.access$4100(this.activity);
    // Start once both loads have finished
    if ((this.activity.dataLoaded) && (this.activity.resourcesLoaded))
    {
      this.activity.loadingDialog.dismiss();
      this.activity.showLevel();
      this.activity.gameTimer.start();
    }
  }
}
