// Readable name of the purchases SDK's client stand-in, p7.n_2 (so PurchasesClient.sharedInstance is p7.n_2.p()).
package purchases

typealias PurchasesClient = p7.n_2
