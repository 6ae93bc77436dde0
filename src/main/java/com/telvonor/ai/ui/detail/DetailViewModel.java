/*
 * fetchSame wraps the id in a SameBean request body, enqueues getSame with the stored token and
 * returns LiveData that DetailInfoCallback fills later; the caller must observe it, and null
 * signals failure.
 */
package com.telvonor.ai.ui.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvonor.ai.bean.SameBean;
import com.telvonor.ai.data.detail.de.DetailInfoModel;

import network.ApiClient;

import api.DetailService;

public final class DetailViewModel extends ViewModel {

    public final MutableLiveData<DetailInfoModel> fetchSame(String id) {
        MutableLiveData<DetailInfoModel> result = new MutableLiveData<>();
        ApiClient.INSTANCE.getRetrofit().create(DetailService.class).getSame(ApiClient.INSTANCE.getToken(), ApiClient.INSTANCE.toBody(new SameBean(id))).enqueue(new DetailInfoCallback(result));
        return result;
    }
}
