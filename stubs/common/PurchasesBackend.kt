// Readable name of the purchases SDK's backend stand-in, q7.f_2.
package common

typealias PurchasesBackend = q7.f_2
