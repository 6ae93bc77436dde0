package app.detail.callbacks;

import androidx.lifecycle.MutableLiveData;

import c6.a0_2;
import c6.b_2;
import c6.d_2;

import com.telvonor.ai.data.create.Report;

/**
 * Posts the Report result, or null on failure, into liveData.
 */
public final class ReportCallback implements d_2<Report> {
    public final MutableLiveData<Report> liveData;

    @Override // c6.d_2
    public final void b(b_2<Report> call, a0_2<Report> response) {
        s.c.g(call, "call");
        s.c.g(response, "response");
        // postValue allows this to run off the main thread; observers receive the value on the
        // main thread.
        this.liveData.postValue(response.b);
    }

    @Override // c6.d_2
    public final void a(b_2<Report> call, Throwable t) {
        s.c.g(call, "call");
        s.c.g(t, "t");
        // Failure reaches observers as null, which shows a toast with no message.
        this.liveData.postValue(null);
    }

    public ReportCallback(MutableLiveData<Report> mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
