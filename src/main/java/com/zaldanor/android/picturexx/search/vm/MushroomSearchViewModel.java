package com.zaldanor.android.picturexx.search.vm;

import androidx.lifecycle.MutableLiveData;

import com.zaldanor.android.picturexx.search.adapter.SearchResultData;
import com.zaldanor.android.picturexx.search.utils.SearchHistoryUtils;
import com.zaldanor.base.viewmodel.BaseViewModel;
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage;
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.enums.EntranceType;
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.GetNameListMessage;
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.Category;
import com.zaldanor.data.repository.ItemRepository;
import com.zaldanor.data.repository.SearchRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The species search: the keyword, the results on show and the search history. Keyword results come to
 * getObservable(CmsSearchMessage), category lists to getObservable(GetNameListMessage). Java, so that the screens
 * may read keyWord, dataList and historyList as properties or through their getters.
 */
public class MushroomSearchViewModel extends BaseViewModel {

    private final MutableLiveData<String> keyWord = new MutableLiveData<>("");
    private final List<SearchResultData> dataList = new ArrayList<>();
    private final List<String> historyList = new ArrayList<>();

    public MutableLiveData<String> getKeyWord() {
        return keyWord;
    }

    public List<SearchResultData> getDataList() {
        return dataList;
    }

    public List<String> getHistoryList() {
        return historyList;
    }

    public void searchResult(String keyword) {
        request(CmsSearchMessage.class, SearchRepository.Companion.getInstance().searchMethod(keyword, EntranceType.PLANTS));
    }

    public void getMushroomCategoryData(Category category) {
        request(GetNameListMessage.class, ItemRepository.Companion.getInstance().getMushroomCategoryData(category));
    }

    /**
     * Stores keyword as the newest history entry and shows the stored history in historyList.
     */
    public void addHistory(String keyword) {
        SearchHistoryUtils.INSTANCE.addHistoryEntry(keyword);
        historyList.clear();
        historyList.addAll(SearchHistoryUtils.INSTANCE.getHistoryList());
    }

    public void clearHistory() {
        SearchHistoryUtils.INSTANCE.removeHistoryEntries();
        historyList.clear();
    }
}
