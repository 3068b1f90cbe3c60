/*
 * Shows the wallet transaction history, fetched in one request and paged locally ten rows at a
 * time. fetchHistory loads everything into allItems, resets to page 1 and calls renderPage.
 * renderPage copies the current slice into pageItems, the list the adapter was given. The previous
 * and next buttons go through goToPage, which ignores pages outside 1..totalPages(). Refresh
 * repeats the fetch. A failed request or unparsable response leaves the earlier list on screen.
 */
package mh.matka.screen

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.PassbookAdepter
import mh.matka.databinding.ActivityPassbookBinding
import mh.matka.models.TransactionModel
import org.json.JSONException
import org.json.JSONObject
import android.os.Bundle
import kotlin.math.max
import kotlin.math.min

class Passbook : BaseActivity() {

	private lateinit var binding: ActivityPassbookBinding
	private val allItems = ArrayList<TransactionModel>()
	/**
	 * Only this list is given to the adapter; it holds the current page's rows, while allItems
	 * holds the full history.
	 */
	private val pageItems = ArrayList<TransactionModel>()
	private lateinit var adapter: PassbookAdepter

	/**
	 * One-based page index, kept within 1..totalPages() by goToPage and the reset after each
	 * fetch.
	 */
	private var currentPage = 1
	private val pageSize = 10

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityPassbookBinding.inflate(layoutInflater)
		setContentView(binding.root)
		supportActionBar?.hide()

		adapter = PassbookAdepter(pageItems, this)
		binding.recyclerview.layoutManager = LinearLayoutManager(this)
		binding.recyclerview.adapter = adapter

		binding.backBt.setOnClickListener { finish() }
		binding.refreshBt.setOnClickListener { fetchHistory() }
		binding.btPrev.setOnClickListener { goToPage(currentPage - 1) }
		binding.btNext.setOnClickListener { goToPage(currentPage + 1) }

		fetchHistory()
	}

	private fun totalPages(): Int {
		// Example: 23 items divided by 10 is 2.3, rounded up to 3 pages.
		val pages = Math.ceil(allItems.size.toDouble() / pageSize.toDouble()).toInt()
		// An empty history still counts as one page, so page 1 stays valid.
		return max(1, pages)
	}

	private fun goToPage(target: Int) {
		// With 23 items, next from page 3 asks for 4 and prev from page 1 asks for 0; both calls
		// are ignored.
		if (target < 1 || target > totalPages()) return
		currentPage = target
		renderPage()
	}

	// Shows the slice of allItems belonging to currentPage
	private fun renderPage() {
		pageItems.clear()
		val from = (currentPage - 1) * pageSize
		// Example: page 3 of 23 items gives from 20 and to min(30, 23) = 23, so three rows; with
		// no items both are 0 and nothing is added.
		val to = min(from + pageSize, allItems.size)
		if (from < to) pageItems.addAll(allItems.subList(from, to))
		adapter.notifyDataSetChanged()

		binding.pageNumber.text = currentPage.toString()
		// Visibility depends on the whole history, not the current page, so the not-found label
		// appears only when nothing was loaded.
		val hasData = allItems.isNotEmpty()
		binding.recyclerview.visibility = if (hasData) View.VISIBLE else View.GONE
		binding.notFound.visibility = if (hasData) View.GONE else View.VISIBLE
	}

	private fun fetchHistory() {
		val viewDialog = ViewDialog(this)
		viewDialog.showDialog()
		val url = Common.baseUrl + "api/wallet/history"
		val stringRequest = object : StringRequest(Request.Method.GET, url, { response ->
			viewDialog.hideDialog()
			try {
				Common.logApi("GET", Common.baseUrl + "api/wallet/history", null, null, response)
				val obj = JSONObject(response)
				// Falls back to a "result" array when "data" is absent; if neither is present, the
				// history becomes empty.
				val arr = obj.optJSONArray("data") ?: obj.optJSONArray("result")
				allItems.clear()
				if (arr != null) {
					for (i in 0 until arr.length()) {
						val o = arr.optJSONObject(i)
						val m = TransactionModel()
						m.amount = o.optString("amount")
						m.date = o.optString("date")
						m.time = o.optString("time")
						m.status = o.optString("status")
						m.remarks = o.optString("remark")
						m.updated_amount = o.optString("updated_amount")
						allItems.add(m)
					}
				}
				// A reload returns to the first page, because the old page number may exceed the
				// new page count.
				currentPage = 1
				renderPage()
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}, { error ->
			viewDialog.hideDialog()
			error.printStackTrace()
		}) {
			override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
		}
		stringRequest.retryPolicy = DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
		Common.requestQueue(this).add(stringRequest)
	}
}
