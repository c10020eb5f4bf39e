package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.view.View
import android.widget.AdapterView

// Reloads promos for the principal picked in the spinner, starting from the first page.
internal class PrincipalSelectedListener(
    private val adapter: PrincipalSpinnerAdapter,
    private val page: KabisigPromoPage,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null item is ignored. Otherwise paging restarts at page one before the filtered fetch.
        adapter.getItem(position)?.let {
            page.PAGE = 1
            page.fetchKabisigPromo(it.principal_id)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
