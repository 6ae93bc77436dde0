package com.telvonor.ai.ui.main.home;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.home.HomeGalleryModel;

import s.c;

/**
 * postValue lets both callbacks run off the main thread. Observers must accept null, which a
 * failed request posts. If two values post before dispatch, only the later one reaches them.
 */
public final class HomeGalleryCallback implements d_2<HomeGalleryModel> {
    public final MutableLiveData<HomeGalleryModel> liveData;

    public HomeGalleryCallback(MutableLiveData<HomeGalleryModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    // Request failed: publish null
    @Override
    public void a(b_2<HomeGalleryModel> call, Throwable th) {
        c.g(call, "call");
        c.g(th, "t");
        liveData.postValue(null);
    }

    // Request answered: publish the response body
    @Override
    public void b(b_2<HomeGalleryModel> call, a0_2<HomeGalleryModel> response) {
        c.g(call, "call");
        c.g(response, "response");
        liveData.postValue(response.b);
    }
}
