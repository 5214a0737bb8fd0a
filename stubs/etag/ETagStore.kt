// Readable name of the purchases SDK's ETag store stand-in, t7.a_2.
package etag

typealias ETagStore = t7.a_2
