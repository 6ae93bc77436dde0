/*
 * Callback contract with one method for a result and one for a possibly null error.
 */
package app.request.coordinate;

import androidx.annotation.Nullable;

import app.error.RequestError;

public interface ResultCallback<R> {

    void onResult(Object data);

    /**
     * 出错时回调，error 可能为 null。
     */
    void onError(@Nullable RequestError error);

}
