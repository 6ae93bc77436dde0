/*
 * Routes a LiveData update to UI work chosen by the type code fixed at construction. Code 0 saves
 * user profile fields and dismisses the login popup. Code 1 hands a login result to
 * LoginPopWindow.onLoginResult. Any other code shows a message on MineCreateActivity. Target and
 * data are cast per case, so a wrong class for the code throws ClassCastException.
 */
package viewmodel;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.storage.AppLogStore;

import com.telvonor.ai.data.create.Normal;
import com.telvonor.ai.data.login.LoginResultModel;
import com.telvonor.ai.data.user.UserInfoModel;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.mine.MineCreateActivity;

public final class ViewObserver implements Observer {
  public final int type;
  public final Object target;

  public ViewObserver(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onChanged(Object data) {
    switch (type) {
      case 0: {
        LoginPopWindow loginPopWindow = (LoginPopWindow) target;
        UserInfoModel model = (UserInfoModel) data;
        // A null profile skips the saves, but the popup is still dismissed below.
        if (model != null) {
          AppLogStore.saveInt("id", model.getId());
          AppLogStore.saveString("phone", model.getPhone());
          AppLogStore.saveString("name", model.getName());
          AppLogStore.saveString("avatar", model.getAvatar());
          AppLogStore.saveInt("is_vip", model.is_vip());
          AppLogStore.saveInt("vip_forever", model.getVip_forever());
          AppLogStore.saveInt("vip_expired_at", model.getVip_expired_at());
          AppLogStore.saveInt("score", model.getScore());
        }
        loginPopWindow.dismiss();
        break;
      }
      case 1: {
        LoginPopWindow.onLoginResult((LoginPopWindow) target, (LoginResultModel) data);
        break;
      }
      default: {
        MineCreateActivity mineCreateActivity = (MineCreateActivity) target;
        Normal it = (Normal) data;
        // Null data leaves the activity untouched. Otherwise the message is toasted and then
        // onRightClick runs.
        if (it != null) {
          Toast.makeText(mineCreateActivity, it.getMessage(), Toast.LENGTH_SHORT).show();
          mineCreateActivity.onRightClick();
        }
        break;
      }
    }
  }
}
