package app.detail.callbacks;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.create.progress.GenerationProgress;

/**
 * Posts the GenerationProgress result, or null on failure, into liveData.
 */
public final class ProgressCallback implements d_2<GenerationProgress> {
    public final MutableLiveData<GenerationProgress> liveData;

    @Override // c6.d_2
    public final void b(b_2<GenerationProgress> call, a0_2<GenerationProgress> response) {
        s.c.g(call, "call");
        s.c.g(response, "response");
        // postValue allows this to run off the main thread; observers receive the value on the
        // main thread.
        this.liveData.postValue(response.b);
    }

    @Override // c6.d_2
    public final void a(b_2<GenerationProgress> call, Throwable t) {
        s.c.g(call, "call");
        s.c.g(t, "t");
        // Null tells ProgressObserver to stop scheduling further polls.
        this.liveData.postValue(null);
    }

    public ProgressCallback(MutableLiveData<GenerationProgress> mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
