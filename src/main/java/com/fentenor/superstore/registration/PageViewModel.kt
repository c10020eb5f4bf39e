package com.fentenor.superstore.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

/**
 * A simple [ViewModel] that holds the page index of a registration section and text derived from it.
 */
class PageViewModel : ViewModel() {

    private val _index = MutableLiveData<Int>()
    val text: LiveData<String> = _index.map {
        "Hello world from section: $it"
    }
    /**
     * Identity map so observers get a read-only LiveData that only emits values passed to
     * setIndex.
     */
    val index : LiveData<Int> = _index.map {
        it
    }

    fun setIndex(index: Int) {
        // LiveData.setValue must run on the main thread; use postValue from elsewhere.
        _index.value = index
    }
}
