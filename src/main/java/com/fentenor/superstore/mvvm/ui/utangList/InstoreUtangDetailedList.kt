/*
 * A fragment lists the entries the activity-scoped UtangListViewModel holds in selectedUtangList_2
 * in a RecyclerView, and its back button returns to the previous screen. The binding is inflated
 * in onCreateView, used in onViewCreated to wire the button and fill the adapter, and cleared in
 * onDestroy.
 */
package com.fentenor.superstore.mvvm.ui.utangList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fentenor.superstore.databinding.FragmentInstoreUtangDetailedListBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InstoreUtangDetailedList : Hilt_InstoreUtangDetailedList() {

    private var _binding: FragmentInstoreUtangDetailedListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so a list set here by another fragment of the same activity can be
     * read.
     */
    private val instoreUtangListViewModel: UtangListViewModel by activityViewModels()

    private lateinit var adapter: InstoreUtangDetailedlistRvAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstoreUtangDetailedListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initRecyclerView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        adapter = InstoreUtangDetailedlistRvAdapter()
        // The list is read only once, when the view is created, so later changes in the view model
        // do not show until the view is rebuilt, and a null list leaves the adapter as
        // constructed.
        instoreUtangListViewModel.selectedUtangList_2?.let { adapter.updateItems(items = it) }
        binding.recyclerview.adapter = adapter
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            // Pops this fragment's entry from the parent manager's back stack.
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val TAG = "InstoreUtangDetailedList"
    }
}
