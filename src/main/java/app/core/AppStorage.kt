/*
 * The object graph as TorderelApplication's lazy component makes it, from the application
 * itself.
 */
package app.core

import com.torderel.app.TorderelApplication

class AppStorage(app: TorderelApplication) : AppComponent(app)
