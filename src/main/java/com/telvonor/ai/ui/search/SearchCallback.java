package com.telvonor.ai.ui.search;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.create.search.SearchModel;

import s.c;

/**
 * Posts the response's b on success and null on failure. It uses postValue, so it works from any
 * thread.
 */
public final class SearchCallback implements d_2<SearchModel> {
    public final MutableLiveData<SearchModel> data;

    public SearchCallback(MutableLiveData<SearchModel> data2) {
        this.data = data2;
    }

    @Override
    public final void b(b_2<SearchModel> call, a0_2<SearchModel> apiResponse) {
        c.g(call, "call");
        c.g(apiResponse, "response");
        this.data.postValue(apiResponse.b);
    }

    @Override
    public final void a(b_2<SearchModel> call, Throwable th) {
        c.g(call, "call");
        c.g(th, "t");
        this.data.postValue(null);
    }
}
