/*
 * Handles the game's product detail request for GameActivtiy. Code 1 passes the detail to
 * showGameInfo. Code 0 shows its error text in a long toast and closes the loading dialog if it is
 * visible, and code -1 closes the dialog unconditionally.
 */
package com.galnolor.mall.activity;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ProductDetail2;

final class GameCallback
  implements ResultCallback
{
  final GameActivtiy activity;

  GameCallback(GameActivtiy activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart2()
  {
  }

  @Override
  public final void onResult(int code, Object result)
  {
    if (code == 1)
    {
      // Results of any other type are ignored here.
      if ((result instanceof ProductDetail2))
      {
        ProductDetail2 detail = (ProductDetail2)result;
        this.activity.showGameInfo(detail);
      }
    }
    else if (code == 0)
    {
      if ((result instanceof ProductDetail2))
      {
        ProductDetail2 detail = (ProductDetail2)result;
        Toast.makeText(this.activity, detail.errorDesc, Toast.LENGTH_LONG).show();
        if (this.activity.loadingDialog.isVisible())
          this.activity.loadingDialog.dismiss();
      }
    }
    else if (code == -1)
    {
      this.activity.loadingDialog.dismiss();
    }
  }
}
