package app.detail.callbacks;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.detail.de.DetailInfoModel;

/**
 * Posts the parsed DetailInfoModel, or null on failure, into liveData.
 */
public final class DetailInfoCallback implements d_2<DetailInfoModel> {
    public final MutableLiveData<DetailInfoModel> liveData;

    @Override // c6.d_2
    public final void b(b_2<DetailInfoModel> call, a0_2<DetailInfoModel> response) {
        s.c.g(call, "call");
        s.c.g(response, "response");
        // postValue allows this to run off the main thread; observers receive the value on the
        // main thread.
        this.liveData.postValue(response.b);
    }

    @Override // c6.d_2
    public final void a(b_2<DetailInfoModel> call, Throwable t) {
        s.c.g(call, "call");
        s.c.g(t, "t");
        // Failure is signalled to observers as a null value.
        this.liveData.postValue(null);
    }

    public DetailInfoCallback(MutableLiveData<DetailInfoModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
