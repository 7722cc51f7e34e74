/*
 * The companies tab's state as the friends store builds it: empty and idle unless given.
 */
package app.core

class CompanyStatus(
    items: List<Attributes> = emptyList(),
    current: Attributes? = null,
    loading: Boolean = false,
    message: Int? = null,
) : DetailState(items, current, loading, message)
