// Readable name of the purchases SDK's device cache stand-in, s7.e_2.
package cache

typealias PurchasesCache = s7.e_2
