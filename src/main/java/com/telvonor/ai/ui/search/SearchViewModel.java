/*
 * Starts search and delete requests through the shared ApiClient and hands each caller a fresh
 * LiveData that its callback fills once. Each request carries the client's token; the two
 * bean-based calls convert their beans with toBody, while the page search sends the page string as
 * is. Nothing is stored in the ViewModel.
 */
package com.telvonor.ai.ui.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvonor.ai.bean.DeleteBean;
import com.telvonor.ai.bean.SearchBean;
import com.telvonor.ai.data.create.Normal;
import com.telvonor.ai.data.create.search.SearchModel;

import network.ApiClient;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {
    /**
     * Each call sends a new request and returns a new LiveData. It receives the reply's body, or null
     * on failure.
     */
    public final MutableLiveData<Normal> deleteItem(DeleteBean deleteBean) {
        MutableLiveData<Normal> data = new MutableLiveData<>();
        ApiClient client = ApiClient.INSTANCE;
        client.getRetrofit()
                .create(ApiService.class)
                .delete(client.getToken(), client.toBody(deleteBean))
                .enqueue(new DeleteCallback(data));
        return data;
    }

    /**
     * page is checked before the request is built, so a null throws NullPointerException at once.
     */
    public final MutableLiveData<SearchModel> searchByPage(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
        MutableLiveData<SearchModel> data = new MutableLiveData<>();
        ApiClient client = ApiClient.INSTANCE;
        client.getRetrofit()
                .create(ApiService.class)
                .searchPage(client.getToken(), page)
                .enqueue(new SearchCallback(data));
        return data;
    }

    /**
     * Same flow as searchByPage, but BeanSearchCallback fills the LiveData.
     */
    public final MutableLiveData<SearchModel> searchByBean(SearchBean searchBean) {
        MutableLiveData<SearchModel> data = new MutableLiveData<>();
        ApiClient client = ApiClient.INSTANCE;
        client.getRetrofit()
                .create(ApiService.class)
                .search(client.getToken(), client.toBody(searchBean))
                .enqueue(new BeanSearchCallback(data));
        return data;
    }
}
