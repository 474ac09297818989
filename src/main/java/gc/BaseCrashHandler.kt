package gc

/** An uncaught-exception handler of the logger (so that it is installed once only). */
abstract class BaseCrashHandler : Thread.UncaughtExceptionHandler
