/*
 * The companies tab's search: the signed-in user's companies (workspaces) from the social API,
 * each item checked by the workspace reader (DispatchLambda kind 20: a bad item or a repeated id
 * rejects the list), with the company whose key is query opened as the current one.
 */
package app.core

@Suppress("UNCHECKED_CAST")
suspend fun SocialApi.search(query: String?): CompanyStatus {
    val reader = DispatchLambda(1, WorkspaceRules.INSTANCE, WorkspaceRules::class.java, "readCompanies",
        "readCompanies(Lkotlinx/serialization/json/JsonObject;)Ljava/util/List;", 0, 20)
    val items = getMapped("/companies") { reader.transform(it) } as List<Attributes>
    return CompanyStatus(items, items.firstOrNull { it.key == query })
}
