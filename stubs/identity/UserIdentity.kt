// Readable name of the purchases SDK's identity manager stand-in, v7.b_2.
package identity

typealias UserIdentity = v7.b_2
