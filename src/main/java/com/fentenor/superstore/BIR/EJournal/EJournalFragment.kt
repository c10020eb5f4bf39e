/*
 * Shows the electronic journal files in a list and lets the user share the ticked ones.
 * onViewCreated builds the list adapter and stores it in a companion-object field shared by every
 * instance. It then wires the share row and loads the file names from BIRPrinterUtils through
 * appendList. Sharing turns each selected file into a content URI and sends them together through
 * a chooser. onDestroyView clears the shared adapter field, so appendList works only between
 * onViewCreated and that point.
 */
package com.fentenor.superstore.BIR.EJournal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.superstore.BIR.BIRPrinterUtils
import com.fentenor.superstore.R

import java.io.File

import timber.log.Timber

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EJournalFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment is built through newInstance; otherwise both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ejournal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        // The adapter goes into the companion field so appendList, a static member, can reach it;
        // the click callback is empty because selection is tracked inside the adapter itself.
        ejournalFragmentAdapter = EjournalFragmentAdapter(context) {
            // item clicks need no handling here
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = ejournalFragmentAdapter
        view.findViewById<LinearLayout>(R.id.lin_share).setOnClickListener {
            // Reads the adapter's own selection list; with nothing ticked, only a short toast
            // appears.
            if (ejournalFragmentAdapter!!.selectedFiles.size > 0) {
                showOptionsForShare(ejournalFragmentAdapter!!.selectedFiles)
            } else {
                Toast.makeText(context, "No Selected Files.", Toast.LENGTH_SHORT).show()
            }
        }

        // Must come after the adapter is assigned above, since appendList dereferences the adapter
        // with !!.
        appendList(BIRPrinterUtils(requireContext()).getAllFilenames())
    }

    private fun showOptionsForShare(selectedFiles: ArrayList<File>) {

        val files: ArrayList<Uri> = arrayListOf()
        selectedFiles.forEach {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app; getUriForFile throws IllegalArgumentException for files
            // outside its configured paths.
            val currentFile = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", it)
            files.add(currentFile)
        }

        val photoMIMEtype = "text/*"

        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        shareIntent.type = photoMIMEtype
        val chooserTitle = requireContext().getString(R.string.share_with)
        val chosenIntent = Intent.createChooser(shareIntent, chooserTitle)

        // Checks the plain send intent rather than the chooser; if no app can take it, only a log
        // line is written.
        if (shareIntent.resolveActivity(requireContext().packageManager) != null) {
            Timber.d("should open")
            requireContext().startActivity(chosenIntent)
        } else {
            Timber.d("no found apps")
        }
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onDestroyView() {
        // Clears the shared field only when it still points at this view's adapter, so an adapter
        // set by a newer instance is left alone.
        if (ejournalFragmentAdapter === view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter) {
            ejournalFragmentAdapter = null
        }
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {

        private var ejournalFragmentAdapter: EjournalFragmentAdapter? = null
        val PICK_TEXT_CODE = 10
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                EJournalFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }

        /**
         * Puts the given files first and the adapter's current items after them, then assigns the
         * combined list, which triggers the adapter's change notification. Example: current items
         * [a] and given [b] become [b, a]. The passed list itself is modified.
         */
        fun appendList(fileList: ArrayList<File>) {
            fileList.addAll(ejournalFragmentAdapter!!.items)
            ejournalFragmentAdapter!!.items = fileList
        }
    }
}
