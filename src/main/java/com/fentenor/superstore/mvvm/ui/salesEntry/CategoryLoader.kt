/*
 * Loads categories by setting the LiveData picked by "actionFlag" to Loading. It then collects the
 * repository flow through a CategoryCollector built with model, which fills the same LiveData with
 * the later results.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource

suspend fun SalesEntryViewModel.loadCategory(hash: HashMap<String, String>, model: SalesEntryViewModel) {

    when(hash["actionFlag"]) {
        "category" -> { categoryLiveDataPrivate.value = Resource.Loading() }
        "category_sub" -> { categorySubLiveDataPrivate.value = Resource.Loading() }
        "prod_type" -> { prodTypeLiveDataPrivate.value = Resource.Loading() }
    }

    // The idling counter is raised for the whole fetch and lowered in finally, so it is released
    // even if collection throws.
    EspressoIdlingResource.increment()
    try {
        val flow = salesEntryRepository.getCategory(hash)

        flow.collect(CategoryCollector(hash, model))

    } finally {
        EspressoIdlingResource.decrement()
    }
}
