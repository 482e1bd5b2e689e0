package com.zaldanor.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import com.zaldanor.network.model.Resource;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives each response type one observable: the results of every {@link #request} of a type reach
 * the observers of {@link #getObservable} for that type.
 */
public class BaseViewModel extends ViewModel {

    private final Map<Class<?>, MediatorLiveData<?>> observables = new HashMap<>();
    private final Map<Class<?>, LiveData<?>> sources = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> LiveData<Resource<T>> getObservable(Class<T> clazz) {
        MediatorLiveData<Resource<T>> observable = (MediatorLiveData<Resource<T>>) observables.get(clazz);
        if (observable == null) {
            observable = new MediatorLiveData<>();
            observables.put(clazz, observable);
        }
        return observable;
    }

    /**
     * Sends the results of {@code source} to the observable of {@code clazz}, in place of those of
     * the previous request of that type; returns {@code source}.
     */
    @SuppressWarnings("unchecked")
    public <T> LiveData<Resource<T>> request(Class<T> clazz, LiveData<Resource<T>> source) {
        MediatorLiveData<Resource<T>> observable = (MediatorLiveData<Resource<T>>) getObservable(clazz);
        LiveData<?> previous = sources.put(clazz, source);
        if (previous != null) {
            observable.removeSource(previous);
        }
        observable.addSource(source, observable::setValue);
        return source;
    }

    /**
     * Forgets the observable of {@code clazz} with its last result; later observers get a new one.
     */
    public void clearObservable(Class<?> clazz) {
        MediatorLiveData<?> observable = observables.remove(clazz);
        LiveData<?> source = sources.remove(clazz);
        if (observable != null && source != null) {
            observable.removeSource(source);
        }
    }
}
