/*
 * Routes each emitted category Resource to one of three view-model LiveData fields, chosen by the
 * request's "actionFlag" entry: "category", "category_sub" or "prod_type".
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.category.Category
import kotlinx.coroutines.flow.FlowCollector

class CategoryCollector(
    private val hash: HashMap<String, String>,
    private val viewModel: SalesEntryViewModel,
): FlowCollector<Resource<List<Category>>> {

    override suspend fun emit(value: Resource<List<Category>>) {
        // Any other or missing flag matches no branch, so the value is dropped silently.
        when(hash["actionFlag"]) {
            "category" -> { viewModel.categoryLiveDataPrivate.value = value }
            "category_sub" -> { viewModel.categorySubLiveDataPrivate.value = value }
            "prod_type" -> { viewModel.prodTypeLiveDataPrivate.value = value }
        }
    }
}
