/*
 * How the app signs in: the server accounts live on (app) and the HTTP client of its services,
 * which talks to that server.
 */
package app.core

class AuthConfig(@JvmField val app: AccountKey) : AppSettings(app) {
    @JvmField val service = HttpClient(this)
}
