/*
 * Called with the next page number and item count to load more.
 */
package hu.braderio.digicsekk.adapter.endless

interface OnLoadMoreListener {
    fun onLoadMore(currentPage: Int, totalItemCount: Int)
}
