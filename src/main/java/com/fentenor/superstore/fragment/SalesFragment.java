/*
 * Lets the user pick a customer from an autocomplete field and open the pricing list for that
 * customer. On view creation, searchCustomer fills the suggestions at once from the activity's
 * stored customer list and also asks the server for customers. The server result replaces the
 * suggestions, and is stored through the activity, only when the stored list was empty. Tapping a
 * suggestion sets selection, and go_btn passes it to the activity's callPricingList. setupParent
 * makes touches anywhere outside a text field hide the soft keyboard.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_Customer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.CustomerAutoCompleteAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.widget.AutocompleteTextview_SourceSansProSemiBold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SalesFragment extends Fragment implements View.OnClickListener{

    private String TAG = "SalesFragment";
    private AutocompleteTextview_SourceSansProSemiBold search_name;
    private Button createOrderBtn, go_btn;
    private Cache cache;
    /**
     * Kept so onDestroy can cancel the customer request if it is still running.
     */
    private Call<Onres_Customer> call;
    private CustomerAutoCompleteAdapter customerAdapter;
    /**
     * Stays null until a suggestion is tapped; the go button refuses to continue while it is null.
     */
    private Customer selection;
    private InputMethodManager inputMethodManager;

    Context context;
    View rootView;

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sales, container, false);
        context = container.getContext();

        cache = Cache.getInstance(getActivity());
        search_name = rootView.findViewById(R.id.search_name);
        createOrderBtn = rootView.findViewById(R.id.createOrderBtn);
        go_btn = rootView.findViewById(R.id.go_btn);

        // A single space passes the non-empty check in searchCustomer; the text itself is never
        // sent, so this just loads all customers.
        searchCustomer(" ");

        search_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // customerAdapter is set by appendToList, which runs before any suggestion can be
                // shown, so it exists by the time an item is tapped.
                selection = customerAdapter.getItem(position);
                fillUpForm(selection);
            }
        });

        createOrderBtn.setOnClickListener(this);
        go_btn.setOnClickListener(this);

        setupParent(rootView);

        return rootView;
    }

    /**
     * Walks the whole view tree recursively, so every container and leaf except EditTexts gets the
     * keyboard-hiding listener.
     */
    protected void setupParent(View view){
        // Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(v);
                    // Returning false leaves the touch unconsumed, so buttons and lists still
                    // react normally after the keyboard is hidden.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.go_btn:
                // Go works only once a customer has been picked from the suggestions; typed text
                // alone is not enough.
                if(selection != null ){
                    ((Main2Activity)getContext()).hideKeyboard(getView());
                    ((Main2Activity)getContext()).callPricingList(selection, "");
                 }else{
                    Toast.makeText(context,"No Selected Customer", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns early for a null view or context, since the window token and system service are
     * needed to hide the keyboard.
     */
    private void hideKeyboard(View view){
        if (view == null)
            return;

        if (view.getContext() == null)
            return;

        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    private void fillUpForm(Customer customer){
        search_name.clearFocus();
        // The chosen customer's first and last names are joined with one space.
        search_name.setText(customer.getFirstname() +" "+ customer.getLastname());
        hideKeyboard(rootView);
    }


    private void searchCustomer(String name){
        // A null or empty name skips both the local fill and the server request.
        if(name != null && !name.equals("")){

            // The host must be a Main2Activity, and the list it returns must be non-null for
            // size() to work.
            List<Customer> customers = ((Main2Activity)getContext()).getCustomerList();
            // Local customers are shown straight away, but the server is still queried.
            if(customers.size() != 0){
                appendToList(customers);
            }

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", cache.getString("user_id"));
            params.put("token",cache.getString("mobile_token"));
            params.put("db_identifier", Constants.getDbIdentifier());
            Timber.d( "hashmap >>> :"+params);

            call = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class).getCustomer(params);
            call.enqueue(new Callback<Onres_Customer>() {
                @Override
                public void onResponse(Call<Onres_Customer> call, Response<Onres_Customer> response) {

                    // isVisible stops toasts and logout once the fragment is hidden; with a null
                    // body, only the HTTP message is shown, and only while visible.
                    if(response.body() != null && isVisible() ){
                        if (response.body().getAlert() != null && !response.body().getAlert().equals("")){
                            Toast.makeText(context,response.body().getAlert(),Toast.LENGTH_SHORT).show();
                            ((Main2Activity)getContext()).forceLogout();
                        }else{
                            if(response.body().getResult() != null){
                                // The server result is used only when the local list was empty.
                                // For example, on a first run with no stored customers, 30 fetched
                                // customers fill the adapter and are inserted locally; on the next
                                // open, the 30 stored ones are shown and the server's list is
                                // ignored.
                                if(customers.size() == 0){
                                    if(response.body().getResult() != null){
                                        ArrayList<Customer> customer = response.body().getResult();
                                                appendToList(customer);
                                        // Store the fetched customers locally
                                        ((Main2Activity)getContext()).insertCustomerToDB(customer);
                                    }else{
                                        Toast.makeText(context, "Error on Response.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else{
                                Toast.makeText(context, "Error on Response.", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }else{
                        if(response.message() != null &&  isVisible()){
                            Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Onres_Customer> call, Throwable t) {
                    // Failures are logged; any local list already shown stays in place, otherwise
                    // the user is told the fetch failed.
                    Timber.d( "|FAILED| >> " + t.toString());
                    if (customers.size() == 0 && isVisible()) {
                        Toast.makeText(context, "Unable to load customers.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void appendToList(List<Customer> list){
        // Builds a new adapter each time, so this replaces the suggestions rather than adding to
        // them.
        customerAdapter = new CustomerAutoCompleteAdapter(context, R.layout.list_customer, R.id.tvName, list);
        // A threshold of 1 shows suggestions after the first typed character.
        search_name.setThreshold(1);
        search_name.setAdapter(customerAdapter);
    }


}
