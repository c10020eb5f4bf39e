/*
 * Shows Category items as rows with an icon and a label, filters them by text, and passes a tapped
 * row's label to the screen hosting the list. categoryList is the full list, changed in place by
 * add, addAll, remove and clear, while filteredList is what getItemCount and onBindViewHolder
 * read; they are the same list until a non-empty filter publishes a new one. Which field is shown,
 * searched and turned into a letter icon depends on pageFlag being "category", "subcategory" or
 * "producttype". A tap updates static members of the fragment named by fragmentName, then goes to
 * the optional AdapterCallback.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fentenor.businesspack_db.model.Category;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.fragment.returns_v2.ReturnsFragment;
import com.fentenor.superstore.fragment.salesentry_v2.SalesEntryFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Full backing list, the same object the caller passed in; each filter pass scans it.
     */
    List<Category> categoryList;
    private Context context;
    private String pageFlag;
    private Cache cache;

    /**
     * Either categoryList itself or the list from the last non-empty filter; row positions index
     * into it.
     */
    List<Category> filteredList;
    /**
     * Holds fragment.toString(), matched by substring in onClick; it is null with the two-argument
     * constructor, so taps there reach the final else branch.
     */
    private String fragmentName;
    private Fragment fragment;

    private AdapterCallback callback;
    private static final String TAG = "CategoryAdapter";

    /**
     * With none of the three known flags set, bound rows get no label text and a blank letter
     * icon.
     */
    public void setPageFlag(String pageFlag)
    {
        this.pageFlag = pageFlag;
    }

    /**
     * callback stays null with this constructor, so a tapped row only goes to the static route.
     */
    public CategoryAdapter(Context context, List<Category> categoryList)
    {
        this.context = context;
        this.categoryList = categoryList;
        this.filteredList = categoryList;
    }

    /**
     * The cast runs at construction, so a fragment that does not implement AdapterCallback fails
     * here with this message rather than at the first tap.
     */
    public CategoryAdapter(Context context, List<Category> categoryList, Fragment fragment)
    {
        this.context = context;
        this.categoryList = categoryList;
        this.filteredList = categoryList;
        this.fragmentName = fragment.toString();
        this.fragment = fragment;

        try {
            this.callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_overide, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        cache = Cache.getInstance(context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Category category = filteredList.get(position);

        holder.category_item.setGravity(4);
        holder.category_img_layout.setVisibility(View.VISIBLE);

        String categoryMain = category.getCategory_main();
        // The display key: category_main, or category_name when main is null or empty. add and
        // remove match on the same key.
        if(categoryMain == null || categoryMain.isEmpty()) categoryMain = category.getCategory_name();

        // Only exact names, ignoring case, get a bundled image, and "all" needs the cached company
        // value to match too. Any other name keeps cat_default and falls to the url or
        // letter-badge branch.
        int categoryImageId = R.drawable.cat_default;
        if(categoryMain.toLowerCase().equals("best seller")) {
            categoryImageId = R.drawable.categ_bestseller_500;

        } else if(categoryMain.toLowerCase().equals("new product")) {
            categoryImageId = R.drawable.categ_newproducts_500;

        } else if(categoryMain.toLowerCase().equals("all") && cache.getString("company").toLowerCase().equals("selecta")) {
            categoryImageId = R.drawable.categ_all_selecta_500;
        }

        if(categoryImageId != R.drawable.cat_default)
        {
            // Loads the bundled drawable scaled to the view, showing cat_default while loading and
            // if loading fails.
            Picasso.get().load(categoryImageId).fit()
                    .placeholder(R.drawable.cat_default)
                    .error(R.drawable.cat_default)
                    .into(holder.category_img);
        }
        else
        {
            ColorGenerator generator = ColorGenerator.MATERIAL;
            double t = Math.random();
            int size = ColorTemplate.PASTEL_COLORS.length;

            // A non-empty img_url is loaded as given; with no url, a round letter badge is drawn
            // instead.
            if(category.getImg_url() != null && !category.getImg_url().isEmpty())
            {
                Picasso.get().load(category.getImg_url()).into(holder.category_img);
            }
            else
            {
                // Badge text is the upper-cased first letter of the pageFlag field, trying
                // category_main then category_name for "category". Example: "subcategory" with
                // category_sub "snacks" gives "S"; if no branch applies it stays empty.
                String category_icon = "";
                if(pageFlag == "category" && category.getCategory_main() != null && !category.getCategory_main().isEmpty())
                {
                    category_icon = category.getCategory_main().substring(0,1).toUpperCase();
                }
                else if(pageFlag == "category" && !category.getCategory_name().isEmpty())
                {
                    category_icon = category.getCategory_name().substring(0,1).toUpperCase();
                }
                else if(pageFlag == "subcategory" && !category.getCategory_sub().isEmpty())
                {
                    category_icon = category.getCategory_sub().substring(0,1).toUpperCase();
                }
                else if(pageFlag == "producttype" && !category.getProduct_type().isEmpty())
                {
                    category_icon = category.getProduct_type().substring(0,1).toUpperCase();
                }

                int color = generator.getColor(category_icon);
                TextDrawable drawable = TextDrawable.builder().buildRound(category_icon, color);
                holder.category_img.setImageDrawable(drawable);
            }
        }


        // The label comes from the same pageFlag choice; the click handler reads this text back,
        // so what is shown is what gets sent.
        if(pageFlag == "category")
        {
            holder.category_item.setText(categoryMain);

        }
        else if(pageFlag == "subcategory")
        {
            holder.category_item.setText(category.getCategory_sub());
        }
        else if(pageFlag == "producttype")
        {
            holder.category_item.setText(category.getProduct_type());
        }

        // onclick event
        holder.category_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("onClick>>>");
                // Fragment.toString() starts with the class's simple name, so these substring
                // tests pick the host class.
                if(fragmentName != null && fragmentName.contains("ExtruckSalesEntry"))
                {
                    // Extruck host: the label goes into a static field, then the host's search
                    // view is refreshed.
                    ExtruckSalesEntry2.searchCategoryExtruck = holder.category_item.getText().toString();
                    ExtruckSalesEntry2.showSearchTextView();
                }
                else if(fragmentName != null && fragmentName.contains("SalesEntryFragment"))
                {
                    // This host only gets the label in a static field; no view refresh happens
                    // here.
                    SalesEntryFragment.searchCategoryExtruck = holder.category_item.getText().toString();

                }
                else if(fragmentName != null && fragmentName.contains("ReturnsFragment"))
                {
                    // Returns and order-booking hosts receive the label directly and close their
                    // right-hand category drawer.
                    ReturnsFragment.showSearchTextView(holder.category_item.getText().toString());
                    ReturnsFragment.categoryDrawer.closeDrawer(Gravity.RIGHT);

                }
                else if(fragmentName != null && fragmentName.contains("KabisigOrderBookingFragment"))
                {
                    KabisigOrderBookingFragment.showSearchTextView();
                    KabisigOrderBookingFragment.categoryDrawer.closeDrawer(Gravity.RIGHT);

                }
                else if(fragmentName != null && fragmentName.contains("CategoryProductTypeDialog")) {
                    // only the callback below handles the selection
                }
                else
                {
                    Timber.d("onClick>>>else");
                    OrderBookingFragment.showSearchTextView(holder.category_item.getText().toString());
                    OrderBookingFragment.categoryDrawer.closeDrawer(Gravity.RIGHT);
                }

                // Runs after every branch, so each host gets the selection besides any static view
                // update. An adapter built without a host fragment has no callback.
                if (callback != null) callback.onCategorySelect(holder.category_item.getText().toString());
            }
        });
    }

    /**
     * Fields are package-private because the ViewBinding class assigns them directly; the row view
     * also stores this holder as its tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_item)
        TextView category_item;

        @BindView(R.id.category_item_layout)
        LinearLayout category_item_layout;

        @BindView(R.id.category_img)
        ImageView category_img;

        @BindView(R.id.category_img_layout)
        LinearLayout category_img_layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Empties categoryList in place, which is also the caller's list, and drops any filter result.
     */
    public void clear() {
        categoryList.clear();
        filteredList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * Upserts by display key: a match is replaced at its index, otherwise the item is appended.
     * Example: with "Snacks" at index 2, adding an item with empty main and name "Snacks" replaces
     * index 2. Nothing is notified, so callers refresh afterwards.
     */
    public void add(Category category)
    {
        Gson g = new Gson();
        String categoryJson = g.toJson(category);
        Timber.d("ADDD " + categoryJson);
        int i = 0;
        for(; i < categoryList.size(); ++i)
        {
            String existing = categoryList.get(i).getCategory_main();
            String updated = category.getCategory_main();
            if(existing == null || existing.isEmpty()) existing = categoryList.get(i).getCategory_name();
            if(updated == null || updated.isEmpty()) updated = category.getCategory_name();

            if(existing.equals(updated))
            {
                categoryList.set(i, category);
                break;
            }
        }
        if(i == categoryList.size()) {
            categoryList.add(category);
        }
    }

    /**
     * Builds a new Filter on each call; the lower-cased query is matched as a substring of the
     * lower-cased pageFlag field.
     */
    public Filter getFilter() {
        return new Filter() {
            //run on background thread
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                // An empty query returns categoryList itself, so publishing it restores the full
                // live list.
                if(charString.isEmpty())
                {
                    filterResults.values = categoryList;
                }
                else
                {
                    List<Category> filtered = new ArrayList<>();
                    for(Category cat : categoryList)
                    {
                        // For "category", a row matches on category_main or else category_name;
                        // e.g. query "sn" keeps main "Snacks". With no known flag nothing matches.
                        if(pageFlag == "category")
                        {
                            if( cat.getCategory_main() != null && !cat.getCategory_main().isEmpty() &&
                                    cat.getCategory_main().toLowerCase().contains(charString))
                            {
                                filtered.add(cat);
                            }
                            else if(cat.getCategory_name() != null && !cat.getCategory_name().isEmpty() &&
                                    cat.getCategory_name().toLowerCase().contains(charString))
                            {
                                filtered.add(cat);
                            }
                        }
                        else if (pageFlag == "subcategory")
                        {
                            if(cat.getCategory_sub().toLowerCase().contains(charString)) {
                                filtered.add(cat);
                            }
                        }
                        else if (pageFlag == "producttype")
                        {
                            if(cat.getProduct_type().toLowerCase().contains(charString)) {
                                filtered.add(cat);
                            }
                        }
                    }

                    filterResults.values = filtered;
                }
                filterResults.count = categoryList.size();
                return filterResults;

            }


            //run on ui thread
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredList = (List<Category>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Each item goes through add, so two inputs with the same key leave only the later one.
     */
    public void addAll(List<Category> categoryList)
    {
        for(Category category : categoryList)
        {
            add(category);
        }
    }
    /**
     * Removes only the first item whose display key equals the argument exactly, case included,
     * and notifies that categoryList position.
     */
    public void remove(String category){
        for(int position = 0; position < categoryList.size(); ++position)
        {
            String existing = categoryList.get(position).getCategory_main();
            if(existing == null || existing.isEmpty()) existing = categoryList.get(position).getCategory_name();
            if(existing.equals(category))
            {
                categoryList.remove(position);
                notifyItemRemoved(position);
                return;
            }
        }
    }

    /**
     * Implemented by the host fragment given to the three-argument constructor; receives the
     * tapped row's label text.
     */
    public interface AdapterCallback {
        void onCategorySelect(String category);
    }


}
