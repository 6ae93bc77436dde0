package app.painter;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;

import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;

/**
 * Moves the style and parameter response body into LiveData through postValue.
 */
public final class CreatorStyleCallback implements c6.d_2<CreatorStyleAndParameterModel> {
    public final MutableLiveData<CreatorStyleAndParameterModel> data;

    public CreatorStyleCallback(MutableLiveData<CreatorStyleAndParameterModel> mutableLiveData) {
        this.data = mutableLiveData;
    }

    @Override
    public final void a(c6.b_2<CreatorStyleAndParameterModel> call, Throwable t) {
        // Unlike GenerationCallback2, a failure posts nothing, so observers keep their previous
        // value or are never called.
        s.c.g(call, "call");
        s.c.g(t, "t");
    }

    @Override
    public final void b(c6.b_2<CreatorStyleAndParameterModel> call, a0_2<CreatorStyleAndParameterModel> response) {
        s.c.g(call, "call");
        s.c.g(response, "response");
        this.data.postValue(response.b);
    }
}
