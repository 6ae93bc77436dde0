/*
 * Opens DetailActivity for a chosen gallery item. It passes the item's generation id, user id and
 * index as extras, and sets progress to false.
 */
package app.home.callbacks;

import android.content.Intent;

import com.telvonor.ai.data.home.Data;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.main.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DetailNavigator implements ItemOpenListener {
    public final HomeFragment fragment;

    public DetailNavigator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void openItem(Data info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // The fragment must be attached, since getContext() returns null otherwise.
        Intent intent = new Intent(this.fragment.getContext(), DetailActivity.class);
        intent.putExtra("progress", false);
        intent.putExtra("generation_id", info.getGeneration_id());
        intent.putExtra("user_id", info.getUser_id());
        intent.putExtra("index", info.getIndex());
        this.fragment.startActivity(intent);
    }
}
