package com.telvonor.ai.ui.search;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.create.Normal;

import s.c;

/**
 * b posts the response's b and a posts null, so observers cannot tell a failure from a null b.
 */
public final class DeleteCallback implements d_2<Normal> {
    public final MutableLiveData<Normal> data;

    public DeleteCallback(MutableLiveData<Normal> data2) {
        this.data = data2;
    }

    @Override
    public final void b(b_2<Normal> call, a0_2<Normal> apiResponse) {
        c.g(call, "call");
        c.g(apiResponse, "response");
        this.data.postValue(apiResponse.b);
    }

    @Override
    public final void a(b_2<Normal> call, Throwable th) {
        c.g(call, "call");
        c.g(th, "t");
        this.data.postValue(null);
    }
}
