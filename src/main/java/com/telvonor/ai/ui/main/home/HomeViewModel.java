/*
 * Starts gallery requests for a category and page and returns their results as LiveData.
 */
package com.telvonor.ai.ui.main.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvonor.ai.data.home.HomeGalleryModel;

import network.ApiClient;

import api.ApiService;

public final class HomeViewModel extends ViewModel {
    /**
     * Each call enqueues a new request and returns a fresh MutableLiveData that later receives one
     * value, either the response body or null. Observers of one page therefore never see another
     * page's result.
     */
    public MutableLiveData<HomeGalleryModel> fetchGallery(int categoryId, int page) {
        MutableLiveData<HomeGalleryModel> mutableLiveData = new MutableLiveData<>();
        ApiClient.INSTANCE.getRetrofit().create(ApiService.class).getGallery(categoryId, page).enqueue(new HomeGalleryCallback(mutableLiveData));
        return mutableLiveData;
    }
}
