/*
 * Declares storage operations for SearchVideo records: insert, list, delete one and delete all.
 */
package com.dalnenor.greendb.searchvideo;

import com.dalnenor.model.SearchVideo;

import java.util.List;

/**
 * Search video storage
 */
public interface SearchVideoDataBase {

    void insertSearchVideo(SearchVideo bean);

    List<SearchVideo> getSearchVideoList();

    void deleteSearchVideo(SearchVideo bean);

    void deleteAll();
}
