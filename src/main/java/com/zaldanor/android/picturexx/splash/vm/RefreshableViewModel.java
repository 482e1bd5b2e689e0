package com.zaldanor.android.picturexx.splash.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldanor.base.viewmodel.BaseViewModel;
import com.zaldanor.network.model.Resource;
import com.zaldanor.network.model.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A view model whose screen shows one list loaded by one API message. refresh() loads the
 * message, parses it into items, keeps them in dataList and reports the outcome through
 * getListObservable(getItemClass()).
 */
public abstract class RefreshableViewModel<Resp, Item> extends BaseViewModel {
    public final MutableLiveData<List<Item>> dataList = new MutableLiveData<>();
    private final Map<Class<?>, MutableLiveData<Resource<List<Item>>>> listObservables = new HashMap<>();

    public abstract LiveData<Resource<Resp>> loadData();

    public abstract List<Item> parseData(Resp resp);

    public abstract Object getItemId(Item item);

    public abstract Class<Resp> getApiClass();

    public abstract Class<Item> getItemClass();

    public MutableLiveData<Resource<List<Item>>> getListObservable(Class<Item> itemClass) {
        MutableLiveData<Resource<List<Item>>> observable = listObservables.get(itemClass);
        if (observable == null) {
            observable = new MutableLiveData<>();
            listObservables.put(itemClass, observable);
        }
        return observable;
    }

    /**
     * Loads the list again. The returned LiveData carries the parsed list (or the error) once the
     * response arrives; dataList and the list observable are updated at the same time.
     */
    public LiveData<Resource<List<Item>>> refresh() {
        MediatorLiveData<Resource<List<Item>>> result = new MediatorLiveData<>();
        LiveData<Resource<Resp>> source = request(getApiClass(), loadData());
        result.addSource(source, resource -> {
            if (resource == null || resource.getStatus() == Status.LOADING) {
                return;
            }
            result.removeSource(source);
            Resource<List<Item>> listResource;
            if (resource.getStatus() == Status.SUCCESS) {
                List<Item> items = parseData(resource.getData());
                dataList.setValue(items == null ? null : new ArrayList<>(items));
                listResource = Resource.success(dataList.getValue());
            } else {
                listResource = Resource.error(resource.getException(), null);
            }
            getListObservable(getItemClass()).setValue(listResource);
            result.setValue(listResource);
        });
        return result;
    }
}
