package hu.braderio.digicsekk.utils.retroauth

/**
 * Marks a Retrofit call that carries the stored access token (Bearer) and, on 401/403, refreshes
 * it and calls again. The call adapter factory records the marked calls for AuthorizeInterceptor.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TokenNeeded
