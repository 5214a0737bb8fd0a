// Stand-in for the HTTP library's readable names: the same types as the queue v1.o_2 and the request v1.n_2.
package network

typealias HttpRequestQueue = v1.o_2
typealias HttpRequest = v1.n_2
