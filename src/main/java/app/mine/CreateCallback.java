package app.mine;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.create.Normal;

/**
 * Bridges a request callback into LiveData. postValue lets the result be delivered from a
 * background thread.
 */
public final class CreateCallback implements d_2<Normal> {
    public final MutableLiveData<Normal> liveData;

    public CreateCallback(MutableLiveData<Normal> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void a(b_2<Normal> call, Throwable th) {
        s.c.g(call, "call");
        s.c.g(th, "t");
        // A failure posts null, so observers have to treat null as an error.
        this.liveData.postValue(null);
    }

    @Override
    public final void b(b_2<Normal> call, a0_2<Normal> response) {
        s.c.g(call, "call");
        s.c.g(response, "response");
        MutableLiveData<Normal> liveData;
        liveData = this.liveData;
        liveData.postValue(response.b);
    }
}
