package com.tt.miniapp.page

/** A page move of the router: the target page's path and query, or how many pages to go back. */
class RouteParams(val path: String, val query: String, val delta: Int)
