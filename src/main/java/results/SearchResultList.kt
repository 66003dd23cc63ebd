package results

import androidx.paging.PagedList

/** The search results, loaded page by page as the list is scrolled. */
typealias SearchResultList<T> = PagedList<T>
