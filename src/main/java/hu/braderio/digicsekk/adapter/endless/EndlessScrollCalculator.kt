/*
 * Asks a listener for the next page when a RecyclerView scrolls near its end. State persists
 * across onScrolled calls: loading stays true until the item count grows past
 * previousTotalItemCount, and only then can another request fire. Call clear() when the list is
 * replaced.
 */
package hu.braderio.digicsekk.adapter.endless

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollCalculator(var listener: OnLoadMoreListener?) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 3

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true
    private var startingPageIndex = 0
    private var isEndlessScrollEnabled = true

    fun clear() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount

        // A shrunken list restarts page counting; an empty one waits for its first load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Fires when few items lie beyond the visible ones, e.g. 20 items, 8 children, first
        // visible 9: 20-8=12 <= 9+3.
        if (!loading && totalItemCount - lastVisibleItem <= firstVisibleItemPosition + visibleThreshold) {
            if (isEndlessScrollEnabled) {
                currentPage++
                loading = true
                previousTotalItemCount = layoutManager.itemCount
                listener?.onLoadMore(currentPage, totalItemCount)
            }
        }
    }

}
