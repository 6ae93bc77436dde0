/*
 * Handles clicks for several screens with one listener class: the type given at construction picks
 * a switch branch and decides what the owner object is cast to. Branches on a detail screen check
 * the login id in the shared MMKV store before creating or fetching. Others open the agreement
 * page or the profile page, save the selected images on background threads, edit the nickname, or
 * toggle the parameter list. The rest reset search choices, pass an item change on, or forward a
 * title-bar right click. A type and owner that don't match fail with ClassCastException at the
 * cast.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.Links;
import com.telvonor.ai.databinding.ActivityMineInfoBinding;
import com.telvonor.ai.databinding.ActivityParameterBinding;
import com.telvonor.ai.ui.create.CreateActivity;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.detail.DetailViewModel;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.mine.MineActivity;
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.parame.ParameterActivity;
import com.telvonor.ai.ui.parame.ParameterSetPopWindow;
import com.telvonor.ai.ui.search.SearchPopupWindow;
import com.telvonor.ai.ui.search.SearchRvMoreAdapter;
import com.telvonor.ai.ui.web.BrowserActivity;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.telvonor.ai.bean.UpdateUserName;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;

import titlebar.ActivityActions;
import config.AppConfig;
import gallery.SaveTask;
import items.ItemHolder;
import app.oss.ImageLoader;
import app.mine.DownloadProgressListener;
import app.mine.UserInfoObserver;
import app.painter.ModelObserver;
import app.storage.AppLogStore;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 8 have their own cases, and any other value, negatives
     * included, falls to the title-bar branch.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so the caller must pair it with the matching type;
     * the constructor checks neither value.
     */
    public final Object owner;

    public ActionClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Runs only the branch for this listener's type and then returns; the View argument is not
     * read.
     */
    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) this.owner;
                // A null owner passes the cast but stops here before any field is read.
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // Creates the shared default MMKV instance on first use; DetailClickListener fills
                // the same static field the same way.
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV kvStore = AppLogStore.kvStore;
                // -101 is the default getInt returns when no "id" has been stored, and the check
                // below reads that value as not logged in.
                Integer userId = kvStore != null ? Integer.valueOf(kvStore.getInt("id", -101)) : null;
                Intrinsics.checkNotNull(userId);
                if (userId.intValue() == -101) {
                    // Not logged in yet: show the login popup
                    PopupInfo confirmOptions = new PopupInfo();
                    LoginPopWindow loginPopWindow = new LoginPopWindow(detailActivity, detailActivity, detailActivity);
                    loginPopWindow.popupInfo = confirmOptions;
                    loginPopWindow.show();
                    return;
                }
                // Set only on the logged-in path, so a click that opens the login popup leaves
                // index unchanged.
                detailActivity.index = 1;
                // An owner of the item is sent to CreateActivity and no fetch is made.
                if (detailActivity.isOwner) {
                    detailActivity.startActivity(new Intent(detailActivity, CreateActivity.class));
                    return;
                }
                DetailViewModel detailViewModel = detailActivity.viewModel;
                Intrinsics.checkNotNull(detailViewModel);
                String generationId = detailActivity.generationId;
                if (generationId != null) {
                    // The observer is bound to the activity and handles the result in
                    // ModelObserver mode 2.
                    detailViewModel.fetchSame(generationId).observe(detailActivity, new ModelObserver(detailActivity, 2));
                    return;
                } else {
                    // Reached when generationId was never set; this call always throws, so the
                    // throw below never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("generationId");
                    throw null;
                }
            case 1:
                LoginPopWindow loginPopWindow2 = (LoginPopWindow) this.owner;
                Intrinsics.checkNotNullParameter(loginPopWindow2, "this$0");
                // Opens the agreement page; AppConfig.parameter and its links must be loaded
                // first, or the checkNotNull check on links is reached with null.
                Intent intent = new Intent(loginPopWindow2.context, BrowserActivity.class);
                AppParameter appParameter = AppConfig.parameter;
                Links links = appParameter != null ? appParameter.getLinks() : null;
                Intrinsics.checkNotNull(links);
                intent.putExtra("url", links.getAgreement());
                // Started through the popup's stored context, not through an activity owner.
                loginPopWindow2.context.startActivity(intent);
                return;
            case 2:
                MineActivity mineActivity = (MineActivity) this.owner;
                Intrinsics.checkNotNullParameter(mineActivity, "this$0");
                mineActivity.startActivity(new Intent(mineActivity, MineInfoActivity.class));
                return;
            case 3:
                MineCreateActivity mineCreateActivity = (MineCreateActivity) this.owner;
                Intrinsics.checkNotNullParameter(mineCreateActivity, "this$0");
                SearchRvMoreAdapter searchRvMoreAdapter = mineCreateActivity.adapter;
                // Null when the adapter is missing, in which case no save task is started.
                List<String> downChoiceItem = searchRvMoreAdapter == null ? null : searchRvMoreAdapter.downChoiceItem();
                // loadView must already be set, or the branch ends by throwing for "loadView".
                BasePopupView basePopupView = mineCreateActivity.loadView;
                if (basePopupView != null) {
                    basePopupView.show();
                    // Built with the whole list so it can report on every index that the save
                    // tasks finish.
                    DownloadProgressListener listener = new DownloadProgressListener(mineCreateActivity, downChoiceItem);
                    if (downChoiceItem != null) {
                        // One ImageLoader is shared by all save tasks started in this click.
                        ImageLoader saveWorker = new ImageLoader();
                        if (downChoiceItem.size() > 0) {
                            // The size check before the do-while makes the loop run exactly size
                            // times; for 3 items it uses indexes 0, 1 and 2 and starts 3
                            // executors.
                            int nextIndex = 0;
                            do {
                                int index = nextIndex;
                                nextIndex++;
                                // Progress for an index is reported before that index's task is
                                // submitted.
                                listener.showDownloadProgress(index);
                                // Each image is saved on its own background thread
                                ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
                                saveExecutor.execute(new SaveTask(saveWorker, mineCreateActivity, downChoiceItem, index, listener));
                                // The thread ends once its task is done.
                                saveExecutor.shutdown();
                            } while (nextIndex < downChoiceItem.size());
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadView");
                throw null;
            case 4:
                MineInfoActivity mineInfoActivity = (MineInfoActivity) this.owner;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                PopupInfo confirmOptions2 = new PopupInfo();
                ActivityMineInfoBinding activityMineInfoBinding = mineInfoActivity.binding;
                // The binding must exist, since the dialog is prefilled from its nickname view.
                Intrinsics.checkNotNull(activityMineInfoBinding);
                // The dialog opens prefilled with the current nickname; confirming sends a
                // non-empty new name and shows the updated profile (UserInfoObserver 0).
                CharSequence text = activityMineInfoBinding.userNickName.getText();
                OnInputConfirmListener confirmListener = name -> {
                    // TextUtils.isEmpty treats null and "" as empty; a name of only spaces is not
                    // empty and is still sent.
                    if (!android.text.TextUtils.isEmpty(name)) {
                        mineInfoActivity.viewModel.updateUserInfo(new UpdateUserName(name)).observe(mineInfoActivity, new UserInfoObserver(mineInfoActivity, 0));
                    }
                };
                InputConfirmPopupView inputConfirmPopupView = new InputConfirmPopupView(mineInfoActivity, 0);
                inputConfirmPopupView.setTitleContent("修改用户昵称", "", "");
                inputConfirmPopupView.inputContent = text;
                // No cancel listener is given, so dismissing the dialog does nothing more.
                inputConfirmPopupView.setListener(confirmListener, null);
                inputConfirmPopupView.popupInfo = confirmOptions2;
                inputConfirmPopupView.show();
                return;
            case 5:
                ParameterActivity parameterActivity = (ParameterActivity) this.owner;
                Intrinsics.checkNotNullParameter(parameterActivity, "this$0");
                // A null binding skips the toggle and ends by throwing for "binding".
                ActivityParameterBinding activityParameterBinding = parameterActivity.binding;
                if (activityParameterBinding != null) {
                    // Each click flips the list between shown and gone.
                    activityParameterBinding.listNono.setVisibility(activityParameterBinding.listNono.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    ActivityParameterBinding activityParameterBinding2 = parameterActivity.binding;
                    if (activityParameterBinding2 != null) {
                        // Reads visibility after the toggle: a list just shown sets the arrow to
                        // 180 degrees, a list just hidden sets it back to 0.
                        activityParameterBinding2.showOrHide.setRotation(activityParameterBinding2.listNono.getVisibility() == View.VISIBLE ? 180.0f : 0.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                ParameterSetPopWindow parameterSetPopWindow = (ParameterSetPopWindow) this.owner;
                Intrinsics.checkNotNullParameter(parameterSetPopWindow, "this$0");
                CollectionsKt.collectionSizeOrDefault(null, 10);
                throw null;
            case 7:
                SearchPopupWindow searchPopupWindow = (SearchPopupWindow) this.owner;
                Intrinsics.checkNotNullParameter(searchPopupWindow, "this$0");
                SearchRvMoreAdapter searchRvMoreAdapter2 = searchPopupWindow.adapter;
                // The adapter must exist before its choices can be cleared.
                Intrinsics.checkNotNull(searchRvMoreAdapter2);
                searchRvMoreAdapter2.resetChoiceStatus();
                // The counter is reset after the adapter, so the label below shows 0 to match the
                // cleared choices.
                searchPopupWindow.selectedCount = 0;
                TextView textView = searchPopupWindow.choiceNumberTv;
                // The count label is optional; without it only the adapter and counter are reset.
                if (textView != null) {
                    textView.setText("已选 " + searchPopupWindow.selectedCount + " 项");
                }
                return;
            case 8:
                // This branch has no null check, so a null owner fails when the listener field is
                // read.
                ItemHolder itemHolder = (ItemHolder) this.owner;
                ItemHolder.ItemChangeListener listener2 = itemHolder.itemChangeListener;
                // Passes the holder's current item on only when a change listener was set.
                if (listener2 != null) {
                    listener2.onItemChanged(itemHolder.item);
                    return;
                }
                return;
            default:
                // Reached by every type not listed above.
                TitleBarView titleBarView = (TitleBarView) this.owner;
                Intrinsics.checkNotNullParameter(titleBarView, "this$0");
                ActivityActions activityActions = titleBarView.listener;
                // The right click is dropped when the title bar has no listener.
                if (activityActions != null) {
                    activityActions.onRightClick();
                    return;
                }
                return;
        }
    }
}
