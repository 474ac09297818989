/*
 * Final subclass of BaseAppComponent with no members of its own, so all of its behaviour comes
 * from the base class.
 */
package app.ads2;

public final class AppComponent extends BaseAppComponent {}
