/*
 * Calls the API's logout and returns its result unchanged.
 */
package app.task

import app.api.ApiService

suspend fun suspendInvokeTask(api: ApiService) = api.logout()
