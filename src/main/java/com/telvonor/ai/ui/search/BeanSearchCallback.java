package com.telvonor.ai.ui.search;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.create.search.SearchModel;

import s.c;

/**
 * Same as SearchCallback. A failure shows up only as a null value to observers.
 */
public final class BeanSearchCallback implements d_2<SearchModel> {
    public final MutableLiveData<SearchModel> data;

    public BeanSearchCallback(MutableLiveData<SearchModel> data2) {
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
