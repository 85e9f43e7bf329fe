// Stand-in for the Facebook SDK's GraphResponse: the request and its error, if any.
package com.facebook

class GraphResponse(val request: GraphRequest, val error: FacebookException?)
