/*
 * Shows a list of type names, filters it as the user types, and hands the tapped name back to the
 * calling activity. initData creates the presenter. The options menu builds an already expanded
 * SearchView whose text changes drive the adapter's filter. When the list is empty, the launch key
 * decides between an error state and an offer to create a new type in AddTypeActivity. A name
 * created there is added to the adapter, and the current query is applied again.
 */
package com.calnorel.jianwei.module.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.view.MenuItemCompat
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseRecyclerFragment
import com.calnorel.jianwei.module.add.AddTypeActivity
import com.calnorel.jianwei.ui.adapter.TypeListAdapter
import com.fenvobex.emptylayout.EmptyLayout
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter

class SearchTypeFragment : BaseRecyclerFragment<String, SearchTypeContract.Presenter>(), SearchTypeContract.View {
    private var imm: InputMethodManager? = null
    private var mSearchView: SearchView? = null
    private var searchTextView: SearchView.SearchAutoComplete? = null
    private var key: String? = null
    var mAdapter: TypeListAdapter? = null

    /**
     * Returns the tapped name under "KEY_TYPE" with RESULT_OK and closes the host activity; item
     * is asserted non-null, so a null item throws here.
     */
    override fun onClick(item: String?, position: Int) {
        super.onClick(item, position)
        val intent = Intent()
        intent.putExtra("KEY_TYPE", item!!)
        activity!!.setResult(Activity.RESULT_OK, intent)
        activity!!.finish()
    }

    override fun getAdapter(): BaseRecyclerAdapter<String>? {
        // Keeps the adapter in mAdapter so the search listeners and onActivityResult can filter it
        // and add to it.
        mAdapter = TypeListAdapter(this)
        return mAdapter
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Pull to refresh is off, and setHasOptionsMenu is required for onCreateOptionsMenu to be
        // called at all.
        pullAble = false
        setHasOptionsMenu(true)
        val intent = activity?.intent
        // The launching intent's extra, keyed by this class's full name, is stored in key, which
        // showNoMore uses to choose the empty state.
        key = intent?.getStringExtra(SearchTypeFragment::class.java.name)

        imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun initData() {
        super.initData()
        // SearchTypePresenter's init calls setPresenter on this view, so constructing it is enough
        // to link the two.
        mPresenter = SearchTypePresenter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_search, menu)
        val item = menu?.findItem(R.id.action_search)
        // Expanding the item shows the search field open at once, without the user tapping the
        // icon.
        MenuItemCompat.expandActionView(item)
        mSearchView = MenuItemCompat.getActionView(item) as SearchView

        // initSearch relies on mSearchView being assigned on the line above.
        initSearch()

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initSearch() {
        searchTextView = mSearchView?.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        searchTextView?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action hides the keyboard, but true is returned for every
                // action, marking each one as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && null != imm) {
                    imm!!.hideSoftInputFromWindow(activity!!.window.decorView.windowToken, 0)
                }
                return true
            }
        })

        mSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on each change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null or empty text clears the filter so the full list shows again; any other
                // text becomes the filter.
                if (TextUtils.isEmpty(newText)) {
                    mAdapter?.clearTextFilter()
                } else {
                    mAdapter?.setFilterText(newText.toString())
                }
                return true
            }
        })
    }

    override fun showNoMore() {
        // A "KEY_REQUEST_SEARCH_FROM_BUY" launch gets an error state with no action; any other
        // key, including null, gets a no-data state whose action opens AddTypeActivity.
        if (key == "KEY_REQUEST_SEARCH_FROM_BUY") {
            mEmptyLayout?.setState(EmptyLayout.STATE_ERROR_FULL)
        } else {
            mEmptyLayout?.setState(EmptyLayout.STATE_NO_DATA_FULL)
            mEmptyLayout?.setOnActionClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context!!, AddTypeActivity::class.java)
                    // Request code 4103 is matched in onActivityResult.
                    startActivityForResult(intent, 4103)

                }
            })
        }
    }


    /**
     * No paging is done here; the presenter's onLoadMore is empty as well.
     */
    override fun onLoadMore() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4103 && resultCode == Activity.RESULT_OK) {
            // The new name comes from the "AddTypeFragment" extra, and the assertion throws if
            // data or that extra is missing.
            mAdapter?.addName(data?.getStringExtra("AddTypeFragment")!!)
            // Clearing and then setting the current query again reruns the filter, so the added
            // name shows only if it matches what is typed.
            mAdapter?.clearTextFilter()
            mAdapter?.setFilterText(searchTextView?.text.toString())
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
