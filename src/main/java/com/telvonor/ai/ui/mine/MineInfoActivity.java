/*
 * Shows the signed-in user's profile. onCreate reads the name, id and avatar URL from AppLogStore,
 * fills the views and loads the avatar with Glide. It then wires the copy, log-out, log-off,
 * nickname and avatar views to listeners that get this activity and an action code. The view model
 * holds profile updates. uploadListener writes upload progress into loadingPopup, which must be
 * assigned before any status 1 or 2 arrives.
 */
package com.telvonor.ai.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.databinding.ActivityMineInfoBinding;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.mine.MineInfoClickListener;
import app.oss.OssUploader;
import app.painter.ActionClickListener;
import app.storage.AppLogStore;
import app.task.TaskRunnable;
import report.ErrorReporter;
import titlebar.ActivityActions;
import ui.adapter.ClickHandler;

public final class MineInfoActivity extends BaseActivity implements ActivityActions {

    public static final int DEFAULT_VALUE = 0;


    public ActivityMineInfoBinding binding;
    public UserViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ViewModelProvider scopes the model to this activity, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        binding.titleBar.configure("我的信息", null, -1, this);
        ViewGroup.LayoutParams titleParams = binding.titleBar.getLayoutParams();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(titleParams);
        lp.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(lp);
        binding.copyButton.setOnClickListener(new MineInfoClickListener(this, 0));
        binding.logOut.setOnClickListener(new ActionClickListener(this, 3));
        binding.logOff.setOnClickListener(new ClickHandler(this, 6));
        binding.userNickName.setText(AppLogStore.getString("name"));
        // The stored id is turned into text as is, so whatever getIntOrNeg101 returns for a
        // missing id is displayed.
        binding.userId.setText(String.valueOf(AppLogStore.getIntOrNeg101("id")));
        // Glide ties the request to this activity's lifecycle.
        Glide.with(this).load(AppLogStore.getString("avatar")).into(binding.userIm);
        binding.userNickName.setOnClickListener(new app.detail.callbacks.ActionClickListener(this, 4));

        binding.userIm.setOnClickListener(new MineInfoClickListener(this, 1));
    }


    public LoadingPopupView loadingPopup;
    /**
     * Gets the status, the amount sent so far, the total and the result URL. Status 1 is progress
     * and 2 is success; any other value is only logged.
     */
    public final OssUploader.UploadCallback uploadListener = (status, current, total, url) -> {
        Log.d("UPLOAD_", "onUpload: " + status);
        switch (status) {
            case 1:
                // Multiplying before dividing keeps integer maths from cutting the result to 0.
                // For example, 300 of 1200 gives 300*100/1200 = 25. A total of 0 throws
                // ArithmeticException.
                loadingPopup.setTitle("上传 " + current * 100 / total + " %");
                break;
            case 2:
                loadingPopup.setTitle("上传成功");
                // After one second the popup closes and then runs a TaskRunnable that carries this
                // activity, the uploaded URL and action code 6.
                loadingPopup.delayDismissWith(1000L, new TaskRunnable(this, url, 6));
                break;
        }
    };


    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
