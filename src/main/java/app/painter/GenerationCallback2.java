package app.painter;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;

import com.telvonor.ai.data.create.generration.GenerationModel;

/**
 * Moves the network result into LiveData. postValue may be called from any thread and delivers on
 * the main thread.
 */
public final class GenerationCallback2 implements c6.d_2<GenerationModel> {
    public final MutableLiveData<GenerationModel> data;

    public GenerationCallback2(MutableLiveData<GenerationModel> mutableLiveData) {
        this.data = mutableLiveData;
    }

    @Override
    public final void a(c6.b_2<GenerationModel> call, Throwable t) {
        s.c.g(call, "call");
        s.c.g(t, "t");
        // A failure posts null, so the observer always receives a value.
        this.data.postValue(null);
    }

    @Override
    public final void b(c6.b_2<GenerationModel> call, a0_2<GenerationModel> response) {
        s.c.g(call, "call");
        s.c.g(response, "response");
        this.data.postValue(response.b);
    }
}
